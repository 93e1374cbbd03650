/*
 * Pairs a data item with its uppercase pinyin and orders items so that A–Z come first
 * alphabetically and everything else, grouped as '#', comes last, with ties settled by the full
 * pinyin string.
 */
package com.galrovo.teacher.utils.cn;

/**
 * 数据及其拼音，按拼音排序(字母开头的在前，其它归到 '#' 排在最后)
 */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>> {

    public final T data;
    /**
     * 全拼(大写)，用于排序
     */
    final String pinyin;
    /**
     * 拼音首字母 A-Z，非字母为 '#'
     */
    final char firstChar;

    CNPinyin(T data, String pinyin) {
        this.data = data;
        this.pinyin = pinyin;
        char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        // Empty pinyin and any first character outside A–Z, such as a digit or a lowercase letter,
        // map to '#'.
        this.firstChar = first >= 'A' && first <= 'Z' ? first : '#';
    }

    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        if (firstChar != other.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (other.firstChar == '#') {
                return -1;
            }
            // Both are A–Z here, so the char difference sorts alphabetically.
            return firstChar - other.firstChar;
        }
        return pinyin.compareTo(other.pinyin);
    }
}
