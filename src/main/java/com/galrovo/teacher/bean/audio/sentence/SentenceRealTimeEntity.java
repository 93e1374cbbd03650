/*
 * One character of a real-time evaluation together with its integer mispronunciation type.
 */
package com.galrovo.teacher.bean.audio.sentence;

/**
 * 实时评测结果中的一个字（词）及其读错类型
 */
public class SentenceRealTimeEntity {
    public String charStr;
    public int dp_type;
}
