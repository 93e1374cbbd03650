/*
 * Read-only small-style rating bar: setIsIndicator blocks user input, and setStar only forwards to
 * setRating.
 */
package com.galrovo.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 难度星级(只显示)
 */
public class MRatingBar extends RatingBar {

    public MRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
