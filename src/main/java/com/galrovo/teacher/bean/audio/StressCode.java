/*
 * Stress result for one symbol of a word, holding its text, an integer score and an integer ref
 * flag for the reference stressed syllable.
 */
package com.galrovo.teacher.bean.audio;

/**
 * 单词重音：音素（或符号）、得分、是否为重读音节（ref）
 */
public class StressCode {
    private String charText;
    private int score;
    private int ref;

    public String getCharText() {
        return charText;
    }

    public void setCharText(String charText) {
        this.charText = charText;
    }

    /**
     * The score here is an int, unlike the double score in WordCode.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setRef(int ref) {
        this.ref = ref;
    }
}
