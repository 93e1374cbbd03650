/*
 * Per-character result of a sentence or passage evaluation, exposed as public fields with no
 * accessors.
 */
package com.galrovo.teacher.bean.audio.sentence;

/**
 * 句子/段落评测结果中的一个字（词）
 */
public class SentenceCode {
    public String charStr;
    public int score;
    public int dpType;
    public int isPause;
    public int toneref;
    public int tonescore;
    public int liaisonscore;
}
