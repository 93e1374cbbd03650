/*
 * Attaches two filters to an EditText: one strips emoji-like characters from typed or pasted text,
 * and the other caps the length.
 */
package com.galrovo.teacher.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditUtils {

    /**
     * 输入框禁止输入表情，并限制最大长度
     */
    public static void setEtEmojiFilter(EditText editText, int maxLength) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    // Drops surrogate halves (every character outside the Basic Multilingual
                    // Plane, which covers most emoji), OTHER_SYMBOL characters, the zero-width
                    // joiner and variation selector 16.
                    if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL && c != '\u200D' && c != '\uFE0F') {
                        sb.append(c);
                    }
                }
                // Returning null accepts the input unchanged; otherwise the cleaned text replaces
                // it, so "hi😀" becomes "hi".
                return sb.length() == end - start ? null : sb.toString();
            }
        };
        // setFilters replaces any filters already on the field, including a maxLength set in XML.
        // The emoji filter comes first, so the length limit counts the cleaned text.
        editText.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)});
    }
}
