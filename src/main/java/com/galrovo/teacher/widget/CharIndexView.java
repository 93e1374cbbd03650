/*
 * Draws a column of index letters and maps the finger position back to a letter. onMeasure asks
 * for one square cell per letter; itemHeight and top recompute cell size and vertical offset from
 * the actual height, and both onDraw and onTouchEvent use them, so hits line up with the drawn
 * letters. currentIndex is the shared pressed state: -1 when idle, otherwise the highlighted cell,
 * reset by setCHARS and on release.
 */
package com.galrovo.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index bar (A–Z, #) beside a list. Touching or dragging over a letter reports it
 * through {@link OnCharIndexChangedListener}; releasing reports {@code onCharIndexSelected(null)}.
 */
public class CharIndexView extends View {

    public interface OnCharIndexChangedListener {
        /** The finger moved onto another letter. */
        void onCharIndexChanged(char index);

        /** The letter under the finger, or null when the finger is lifted. */
        void onCharIndexSelected(String index);
    }

    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF4B70EF;
    private static final int PRESSED_BACKGROUND = 0x1A000000;

    /**
     * Default letters; setCHARS can replace them, and an empty array turns off drawing and touch
     * handling.
     */
    private char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Upper bound for one letter cell, 20dp in pixels, which also sets the desired width.
     */
    private final float maxItemHeight;
    private int currentIndex = -1;
    private OnCharIndexChangedListener listener;

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        maxItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    /** Replaces the letters shown (e.g. only the first letters present in the list). */
    public void setCHARS(char[] chars) {
        // A null array is stored as empty so the length checks below stay valid; requestLayout
        // follows because the desired height depends on the letter count.
        this.chars = chars == null ? new char[0] : chars;
        currentIndex = -1;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, 27 letters want 40px × 27 = 1080px of height plus padding; resolveSize
        // then fits this to the parent's spec.
        int desiredWidth = (int) maxItemHeight + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (maxItemHeight * chars.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float itemHeight() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        if (chars.length == 0) {
            return maxItemHeight;
        }
        // Cells shrink when the view is shorter than needed but never grow beyond maxItemHeight:
        // 540px available for 27 letters gives 20px cells even when maxItemHeight is 40.
        return Math.min(maxItemHeight, available / (float) chars.length);
    }

    /** Letters are centred vertically; this is the y of the first letter cell's top. */
    private float top() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Leftover space is split evenly above and below: with 600px available and 27 cells of
        // 20px, the first cell starts 30px below the top padding.
        return getPaddingTop() + (available - itemHeight() * chars.length) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chars.length == 0) {
            return;
        }
        if (currentIndex >= 0) {
            // A faint overlay across the whole view shows that it is being touched.
            canvas.drawColor(PRESSED_BACKGROUND);
        }
        float itemHeight = itemHeight();
        float top = top();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < chars.length; i++) {
            paint.setColor(i == currentIndex ? SELECTED_COLOR : NORMAL_COLOR);
            // Bold is set for every letter because the paint is shared across iterations and must
            // be switched back off.
            paint.setFakeBoldText(i == currentIndex);
            float centerY = top + itemHeight * i + itemHeight / 2f;
            // Subtracting the mean of ascent and descent places the baseline so the glyph is
            // centred on centerY.
            canvas.drawText(String.valueOf(chars[i]), cx, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chars.length == 0) {
            // With no letters, touches go to the default View handling instead of being consumed.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture once the drag has
                    // begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // With top 30 and 20px cells, y = 75 gives 2.25, truncated to index 2 ('C');
                // touches above the first cell or below the last are clamped to the ends.
                int index = (int) ((event.getY() - top()) / itemHeight());
                index = Math.max(0, Math.min(chars.length - 1, index));
                // Listeners hear only when the finger enters a different cell, so a drag within
                // one letter fires once, and both callbacks go out together.
                if (index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onCharIndexChanged(chars[index]);
                        listener.onCharIndexSelected(String.valueOf(chars[index]));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                if (listener != null) {
                    listener.onCharIndexSelected(null);
                }
                // performClick runs only on a real lift, so click listeners and accessibility
                // events fire for taps but not for cancelled gestures.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }
}
