/*
 * Caps the height a LinearLayout may take by rewriting the height MeasureSpec before normal
 * measuring. readMaxHeight and limit are package-level so MaxHeightRecyclerView reuses them. The
 * cap is read once at construction, so later screen changes do not update it.
 */
package com.galrovo.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose height never exceeds a maximum: android:maxHeight when the layout gives it,
 * otherwise 60% of the screen height.
 */
public class MaxHeightLinearLayout extends LinearLayout {

    private static final float DEFAULT_SCREEN_RATIO = 0.6f;

    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = readMaxHeight(context, attrs);
    }

    static int readMaxHeight(Context context, AttributeSet attrs) {
        int value = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            // A missing attribute gives 0, which falls through to the screen-ratio default below.
            value = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        if (value <= 0) {
            // A 2000px-tall screen gives a 1200px cap.
            value = (int) (context.getResources().getDisplayMetrics().heightPixels * DEFAULT_SCREEN_RATIO);
        }
        return value;
    }

    static int limit(int heightMeasureSpec, int maxHeight) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // An unbounded spec, or any spec larger than the cap, becomes AT_MOST cap, so even an
        // exact height is reduced: EXACTLY 1500 with a 1200 cap becomes AT_MOST 1200.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            return MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        // Specs already within the cap pass through unchanged, keeping EXACTLY or AT_MOST as
        // given, so AT_MOST 800 stays.
        return heightMeasureSpec;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, limit(heightMeasureSpec, maxHeight));
    }
}
