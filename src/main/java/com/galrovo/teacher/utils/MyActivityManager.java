/*
 * Keeps a process-wide list of open activities so that logout or account deletion can finish them
 * all at once. Pages register with addActivity and unregister with removeActivity, and
 * finishAllActivity empties the list.
 */
package com.galrovo.teacher.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，退出登录、注销账号时统一关闭
 */
public class MyActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void finishAllActivity() {
        // The loop runs over a copy so it is not disturbed if removeActivity runs while an
        // activity is being finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
