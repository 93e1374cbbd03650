/*
 * Holds one study plan in a plan list: id, title, image, description, a sample shown as a web
 * address or html, length in days, minutes a day, how many have finished and how many items are
 * studied. Text getters map null to "" and counts map null to 0.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 学习计划列表实体类
 */
public class DayTaskListBean implements Serializable {

    /**
     * 学习计划id
     */
    private long id;
    /**
     * 名称
     */
    private String name;
    /**
     * 图片
     */
    private String imag;
    /**
     * 简介
     */
    private String description;
    /**
     * 示例(网页地址或html)
     */
    private String examples;
    /**
     * 任务周期(天)
     */
    private Integer dayNum;
    /**
     * 每天预计时长(分钟)
     */
    private Integer expectTime;
    /**
     * 已完成人数
     */
    private Integer finishNum;
    /**
     * 学习个数
     */
    private Integer studyNum;

    /**
     * The id is a primitive long, so a plan parsed without an id reads 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the image field under its stored name, turning null into "".
     */
    public String getImag() {
        return imag == null ? "" : imag;
    }

    public void setImag(String imag) {
        this.imag = imag;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The value may be either a web address or raw html, so the screen showing it has to handle
     * both forms.
     */
    public String getExamples() {
        return examples == null ? "" : examples;
    }

    public void setExamples(String examples) {
        this.examples = examples;
    }

    /**
     * Null maps to 0, so a plan with no length shows a 0-day cycle.
     */
    public Integer getDayNum() {
        return dayNum == null ? 0 : dayNum;
    }

    public void setDayNum(Integer dayNum) {
        this.dayNum = dayNum;
    }

    /**
     * In minutes, unlike ExerciseBean and DefaultTaskBean, whose expectTime is in seconds.
     */
    public Integer getExpectTime() {
        return expectTime == null ? 0 : expectTime;
    }

    public void setExpectTime(Integer expectTime) {
        this.expectTime = expectTime;
    }

    public Integer getFinishNum() {
        return finishNum == null ? 0 : finishNum;
    }

    public void setFinishNum(Integer finishNum) {
        this.finishNum = finishNum;
    }

    public Integer getStudyNum() {
        return studyNum == null ? 0 : studyNum;
    }

    public void setStudyNum(Integer studyNum) {
        this.studyNum = studyNum;
    }
}
