/*
 * Window helpers: one makes an activity's status bar transparent with content laid out beneath it,
 * the other reports the screen width in pixels.
 */
package com.galrovo.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void TransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop on, the translucent flag is cleared so that setStatusBarColor takes
        // effect, and LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar;
        // older versions fall back to the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWindowWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
