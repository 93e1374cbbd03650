/*
 * Computes the overlay colour for eye-protection mode.
 */
package com.galrovo.teacher.utils;

import android.graphics.Color;

/**
 * 护眼模式：在页面上覆盖一层偏黄的半透明颜色，过滤蓝光
 */
public class ShieldEyesModeUtils {

    /**
     * @param blueFilterPercent 过滤强度(10~80)
     * @return 覆盖层颜色
     */
    public static int getFilterColor(int blueFilterPercent) {
        // The input is clamped to 10..80 and scaled to a ratio, so stronger filtering means more
        // alpha and lower RGB. For example, 40 gives ratio 0.5 and argb(90, 105, 95, 30).
        int percent = Math.max(10, Math.min(80, blueFilterPercent));
        float ratio = percent / 80f;
        int a = (int) (ratio * 180);
        int r = (int) (200 - ratio * 190);
        int g = (int) (180 - ratio * 170);
        int b = (int) (60 - ratio * 60);
        return Color.argb(a, r, g, b);
    }
}
