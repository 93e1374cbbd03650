/*
 * Debounces clicks with one shared, synchronized record of the last id and time, so only the most
 * recent control is remembered.
 */
package com.galrovo.teacher.utils.clickCheck;

/**
 * 防抖：同一控件 1 秒内的重复点击视为无效
 */
public class AntiShake {

    private static final long DIFF = 1000;
    private static Object lastId;
    private static long lastTime;

    /**
     * @param id 控件 id
     * @return true 表示是重复点击，应忽略
     */
    public static synchronized boolean check(Object id) {
        long time = System.currentTimeMillis();
        // A rejected repeat does not move lastTime, so the window counts from the accepted click:
        // clicks at 0, 900 and 1100 ms give accept, reject, accept. A null id never counts as a
        // repeat.
        if (id != null && id.equals(lastId) && time - lastTime >= 0 && time - lastTime < DIFF) {
            return true;
        }
        lastId = id;
        lastTime = time;
        return false;
    }
}
