/*
 * Holds the speech-assessment SDK credentials, read once from system properties when the class
 * loads, plus a mutable user id.
 */
package com.galrovo.teacher.utils;

/**
 * 语音评测SDK的账号：由评测服务发放，不写在代码里，由设置 voice.appid / voice.appsecret 给出（未设置时为空，SDK不能初始化）
 */
public class VoiceAssessConfig {
    public static String appid = System.getProperty("voice.appid", "");
    public static String appsecret = System.getProperty("voice.appsecret", "");
    public static String userId = "";
}
