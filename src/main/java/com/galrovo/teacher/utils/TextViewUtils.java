/*
 * Shows an icon before or after a TextView's text. It adds one space character to the text and
 * replaces that space with an ImageSpan.
 */
package com.galrovo.teacher.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 在文字前/后显示一个图标(如播放按钮)，图标与文字间隔 space dp
 */
public class TextViewUtils {

    public static void startImage(Context context, TextView textView, String text, int resId, int space) {
        setImage(context, textView, text, resId, space, false);
    }

    public static void endImage(Context context, TextView textView, String text, int resId, int space) {
        setImage(context, textView, text, resId, space, true);
    }

    private static void setImage(Context context, TextView textView, String text, int resId, int space, boolean atEnd) {
        int gap = CommonUtils.dip2px(context, space);
        int size = (int) textView.getTextSize();
        // The gap becomes an inset on the side facing the text: left for a trailing icon, right
        // for a leading one. The spacing is therefore part of the drawable itself.
        Drawable icon = new InsetDrawable(ContextCompat.getDrawable(context, resId), atEnd ? gap : 0, 0, atEnd ? 0 : gap, 0);
        // The bounds are the text size tall and the text size plus the gap wide; for example, 42
        // px text with a 12 px gap gives 54 × 42.
        icon.setBounds(0, 0, size + gap, size);
        SpannableString span = new SpannableString(atEnd ? text + " " : " " + text);
        // The span covers the added space: index text.length() when it is appended, index 0 when
        // it is prepended.
        int at = atEnd ? text.length() : 0;
        span.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
