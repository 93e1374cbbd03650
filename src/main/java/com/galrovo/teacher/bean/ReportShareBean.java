/*
 * Summarizes a shared task report: two counts, plus name lists for grades A, B and C and for
 * students who need correction.
 */
package com.galrovo.teacher.bean;

import java.util.List;

/**
 * 分享报告实体类
 */
public class ReportShareBean {

    /**
     * 已完成学生数
     */
    private int finishNum;
    /**
     * 待订正学生数
     */
    private int correctNum;
    /**
     * 获得A的学生（姓名）
     */
    private List<String> ratingA;
    /**
     * 获得B的学生（姓名）
     */
    private List<String> ratingB;
    /**
     * 获得C的学生（姓名）
     */
    private List<String> ratingC;
    /**
     * 待订正学生（姓名）
     */
    private List<String> correctList;

    /**
     * finishNum is not computed from the lists. A report whose grade lists hold 10, 12 and 8 names
     * still returns whatever finishNum was set.
     */
    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    /**
     * All four list getters return the stored reference with no null fallback, so a missing list
     * comes back null.
     */
    public List<String> getRatingA() {
        return ratingA;
    }

    public void setRatingA(List<String> ratingA) {
        this.ratingA = ratingA;
    }

    public List<String> getRatingB() {
        return ratingB;
    }

    public void setRatingB(List<String> ratingB) {
        this.ratingB = ratingB;
    }

    public List<String> getRatingC() {
        return ratingC;
    }

    public void setRatingC(List<String> ratingC) {
        this.ratingC = ratingC;
    }

    public List<String> getCorrectList() {
        return correctList;
    }

    public void setCorrectList(List<String> correctList) {
        this.correctList = correctList;
    }
}
