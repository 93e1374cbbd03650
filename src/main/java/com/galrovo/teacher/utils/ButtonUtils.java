/*
 * Throttles clicks across the app with one shared timestamp.
 */
package com.galrovo.teacher.utils;

/**
 * 防止按钮快速重复点击
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足 1 秒返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Rejected taps leave the timestamp alone, so with taps at 600, 1200, 1800 and 2400 ms the
        // ones at 1200 and 2400 pass. A clock that moved backwards counts as a fresh click.
        if (time - lastClickTime >= 0 && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
