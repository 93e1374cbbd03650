/*
 * Draws a translucent black layer over the image while the view is pressed, redrawing on each
 * state change so the layer appears and clears with the press.
 */
package com.galrovo.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that darkens while it is pressed, as feedback for clickable pictures (covers, banners).
 */
public class MLImageView extends ImageView {

    private static final int PRESSED_COLOR = 0x33000000;

    public MLImageView(Context context) {
        super(context);
    }

    public MLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Invalidating on every drawable-state change makes onDraw run again, so the overlay
        // follows press and release.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            // Drawn after super so it covers the image; the view only reaches the pressed state
            // when it is clickable.
            canvas.drawColor(PRESSED_COLOR);
        }
    }
}
