/*
 * Describes one day of a study plan: its label and how many items are learned and reviewed that
 * day, with counts defaulting to 0.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 学习计划--每天的学习内容实体类
 */
public class DayListBean implements Serializable {

    /**
     * 名称(如 "第一天")
     */
    private String name;
    /**
     * 学习个数
     */
    private Integer studyNum;
    /**
     * 复习个数
     */
    private Integer reviewNum;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null count returns 0, so adding the study and review counts for a day never throws.
     */
    public Integer getStudyNum() {
        return studyNum == null ? 0 : studyNum;
    }

    public void setStudyNum(Integer studyNum) {
        this.studyNum = studyNum;
    }

    public Integer getReviewNum() {
        return reviewNum == null ? 0 : reviewNum;
    }

    public void setReviewNum(Integer reviewNum) {
        this.reviewNum = reviewNum;
    }
}
