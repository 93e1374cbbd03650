/*
 * Keeps the pressed darkening of MLImageView and makes the view square by copying the measured
 * width into the height after normal measuring.
 */
package com.galrovo.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link MLImageView} whose height always equals its width (square grid cells).
 */
public class SquaredMLImageView extends MLImageView {

    public SquaredMLImageView(Context context) {
        super(context);
    }

    public SquaredMLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredMLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height spec is ignored, so a parent's exact or maximum height is not respected: a
        // 300px-wide cell becomes 300×300.
        setMeasuredDimension(width, width);
    }
}
