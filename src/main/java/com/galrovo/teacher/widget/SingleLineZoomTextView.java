/*
 * Shrinks the text size one pixel at a time during measuring until the single line fits the
 * measured width, restarting each time from the size read at construction, then measures again
 * with the chosen size.
 */
package com.galrovo.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行文字，放不下时缩小字号以显示完整
 */
public class SingleLineZoomTextView extends AppCompatTextView {

    private float maxTextSize;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // Because shrinking always restarts from this value, a text size set after construction is
        // replaced on the next measure.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        getPaint().setTextSize(size);
        // Stops at 1px or when the width is not yet known; 300px of text at 30px in 240px
        // available keeps shrinking until measureText is at most 240.
        while (size > 1 && available > 0 && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Measured a second time so the dimensions reflect the new size's line height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
