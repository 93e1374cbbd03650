/*
 * One phoneme or symbol of a word with its score. The score is stored as a double so fractional
 * values are kept.
 */
package com.galrovo.teacher.bean.audio;

/**
 * 单词的一个音素（或音标符号）及其得分
 */
public class WordCode {
    private String charText;
    private double score;

    public String getCharText() {
        return charText;
    }

    public void setCharText(String charText) {
        this.charText = charText;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
