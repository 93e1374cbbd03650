/*
 * Draws a grey ring, a progress arc and a percentage label, all from one centre and radius worked
 * out in onDraw from the padded content area. Progress is kept clamped to 0..100 under the
 * object's lock, and postInvalidate schedules the redraw on the UI thread, so setProgress may be
 * called from a worker thread.
 */
package com.galrovo.teacher.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Circular progress: a grey ring, a coloured arc for the progress (clockwise from 12 o'clock)
 * and the percentage in the middle.
 */
public class RoundProgressBar extends View {

    /**
     * Progress scale; the arc sweeps 360 × progress / MAX degrees.
     */
    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw so drawing allocates no rectangle.
     */
    private final RectF oval = new RectF();

    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Track and arc share this 4dp width, so the arc lies exactly over the grey ring.
        float ringWidth = 4 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(0xFFEEEEEE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF01AF66);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /** @param progress percentage 0..100 (clamped) */
    public synchronized void setProgress(int progress) {
        // 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Colour of the progress arc. Accepts a colour value; a colour resource id
     * (some callers pass R.color.x) is resolved to its colour.
     */
    public void setCricleProgressColor(int color) {
        // Values whose top byte is 0x7f are looked up as colour resources, so 0x7f060012 is
        // resolved while 0xFF01AF66 is used as is.
        if ((color >>> 24) == 0x7f) {
            try {
                color = ContextCompat.getColor(getContext(), color);
            } catch (Resources.NotFoundException ignored) {
                // a real ARGB value whose alpha happens to be 0x7f
            }
        }
        progressPaint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke comes off the radius so the ring's outer edge meets the content bounds
        // instead of being cut off.
        float half = ringPaint.getStrokeWidth() / 2f;
        // The smaller padded side keeps the ring circular in a non-square view: 200×120 content
        // with an 8px stroke gives radius 60 − 4 = 56.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn before layout or when padding leaves no room.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - half;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // Read once through the synchronized getter so the arc and the label show the same value.
        int current = getProgress();
        if (current > 0) {
            // -90 starts at 12 o'clock and a positive sweep runs clockwise, so 25% sweeps 90
            // degrees; zero progress draws no arc.
            canvas.drawArc(oval, -90, 360f * current / MAX, false, progressPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline offset centres the label vertically on the ring centre.
        float baseline = cy - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(current + "%", cx, baseline, textPaint);
    }
}
