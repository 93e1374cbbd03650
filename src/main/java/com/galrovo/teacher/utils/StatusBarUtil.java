/*
 * Switches the status bar text and icons between dark and light on Android 6.0 and above. The
 * one-argument method applies dark mode and returns the supported type. Callers keep that type and
 * pass it back to the three-argument method to switch later. Below 6.0 it returns TYPE_NONE, and
 * later calls with that type do nothing.
 */
package com.galrovo.teacher.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字/图标颜色
 */
public class StatusBarUtil {

    /**
     * 不支持设置状态栏文字颜色
     */
    private static final int TYPE_NONE = 0;
    /**
     * Android 6.0 及以上，系统方式设置
     */
    private static final int TYPE_M = 3;

    /**
     * 设置状态栏黑色文字/图标
     *
     * @return 支持的设置方式，传给 {@link #StatusBarLightMode(Activity, int, boolean)}
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarLightMode(activity, TYPE_M, true);
            return TYPE_M;
        }
        return TYPE_NONE;
    }

    /**
     * @param type 由 {@link #StatusBarLightMode(Activity)} 返回
     * @param dark true 黑色文字/图标，false 白色
     */
    public static void StatusBarLightMode(Activity activity, int type, boolean dark) {
        if (type != TYPE_M || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are the starting point, so other system UI flags on the decor view are
        // kept and only the light-status-bar bit is set or cleared.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
