/*
 * Half-open text range [start, end) marking an answer; e.g. start 2 and end 5 covers characters 2,
 * 3 and 4, so end minus start is the length.
 */
package com.galrovo.teacher.bean;

/**
 * 文本中答案所在的区间 [start, end)，用于给答案着色
 */
public class AnswerRange {

    /**
     * 起始位置(包含)
     */
    private int start;
    /**
     * 结束位置(不包含)
     */
    private int end;

    public AnswerRange() {
    }

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
