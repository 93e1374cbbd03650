/*
 * Html font templates that colour a piece of text, inserted at %s with String.format, in grey, red
 * or green.
 */
package com.galrovo.teacher.utils.audio.config;

/**
 * 评测结果文字的颜色（Html）：未评/一般为灰，差为红，好为绿
 */
public class ColorConfig {
    public static final String mGrayFormat = "<font color='#333333'>%s</font>";
    public static final String mRedFormat = "<font color='#FF4444'>%s</font>";
    public static final String mGreenFormat = "<font color='#2DC76D'>%s</font>";
}
