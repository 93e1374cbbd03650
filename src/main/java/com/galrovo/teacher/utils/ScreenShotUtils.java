/*
 * Renders the full content of a NestedScrollView, including the part scrolled off screen, into a
 * single bitmap.
 */
package com.galrovo.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.widget.NestedScrollView;

/**
 * 截图
 */
public class ScreenShotUtils {

    /**
     * 截取滚动视图的全部内容（含屏幕外部分），失败返回null
     */
    public static Bitmap shotScreenLongBitmap(NestedScrollView scrollView) {
        // The height is the sum of the child heights, not the view height, so the bitmap covers
        // all scrollable content.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Before layout, the width or height is 0, and createBitmap rejects non-positive sizes, so
        // null is returned.
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (scrollView.getBackground() != null) {
                scrollView.getBackground().setBounds(0, 0, scrollView.getWidth(), height);
                scrollView.getBackground().draw(canvas);
            }
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                scrollView.getChildAt(i).draw(canvas);
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            // An ARGB_8888 bitmap takes width × height × 4 bytes; for example 1080 × 10000 is
            // about 43 MB. Running out of memory therefore yields null.
            return null;
        }
    }
}
