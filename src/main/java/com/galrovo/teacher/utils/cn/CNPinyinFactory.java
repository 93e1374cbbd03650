/*
 * Wraps each item of a list with the pinyin of its chinese() text, produced by pinyin4j as
 * uppercase, toneless pinyin with 'v' for ü. The shared FORMAT is configured once in the static
 * block before any conversion runs. The result keeps input order and is not sorted here.
 */
package com.galrovo.teacher.utils.cn;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 生成拼音列表
 */
public class CNPinyinFactory {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static <T extends CN> List<CNPinyin<T>> createCNPinyinList(List<T> list) {
        List<CNPinyin<T>> result = new ArrayList<>();
        // A null list gives an empty list, not null.
        if (list == null) {
            return result;
        }
        for (T item : list) {
            result.add(new CNPinyin<>(item, toPinyin(item.chinese())));
        }
        return result;
    }

    /**
     * 中文转全拼(多音字取第一个读音)，非中文字符原样保留(字母转大写)
     */
    private static String toPinyin(String chinese) {
        StringBuilder sb = new StringBuilder();
        if (chinese == null) {
            return "";
        }
        // The text is trimmed, then converted one char at a time and concatenated, so "王a1"
        // becomes "WANGA1".
        for (char c : chinese.trim().toCharArray()) {
            String[] pinyins = null;
            try {
                // Characters pinyin4j has no reading for come back null and fall through to the
                // uppercase branch.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else {
                sb.append(String.valueOf(c).toUpperCase(Locale.ROOT));
            }
        }
        return sb.toString();
    }
}
