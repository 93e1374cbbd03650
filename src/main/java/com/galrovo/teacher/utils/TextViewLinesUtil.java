/*
 * Predicts how many lines a TextView's current text will take at a given width, without laying out
 * the view itself.
 */
package com.galrovo.teacher.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class TextViewLinesUtil {

    /**
     * 计算文字在指定宽度内显示的行数
     *
     * @param maxWidth 可用宽度(px)
     */
    @SuppressWarnings("deprecation")
    public static int getTextViewLines(TextView textView, int maxWidth) {
        // Compound padding covers both the padding and any compound drawables, so the text area is
        // narrower than maxWidth. A non-positive remainder yields 0 lines.
        int width = maxWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (width <= 0) {
            return 0;
        }
        // The view's own paint, line spacing and font padding are used so that the count matches
        // what the TextView would draw.
        StaticLayout layout = new StaticLayout(textView.getText(), textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        return layout.getLineCount();
    }
}
