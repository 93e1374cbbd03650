/*
 * Serializable record of one lesson unit with its task list, dates and flags, built by one of two
 * constructors and then changed through setters. The getters return fields exactly as stored, with
 * no null defaults, so lessonName, the dates, singleList and score may be null.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class TaskUnitListBean implements Serializable {
    private long lessonId;
    private String lessonName;
    private int unit;
    private int recommend;
    private long finishTime;
    private String releaseDate;
    private String checkDate;

    /**
     * Neither constructor sets days, select or score. They start at 0, false and null until their
     * setters run.
     */
    private int days;
    /**
     * Java serialization of this object also writes every element of singleList, so it throws
     * NotSerializableException if an element's class is not Serializable.
     */
    private List<DefaultTaskBean> singleList;

    private boolean select;

    private Double score;//总成绩

    /**
     * Short form: unit, recommend and finishTime stay 0, and releaseDate and checkDate stay null.
     */
    public TaskUnitListBean(long lessonId, String lessonName, List<DefaultTaskBean> singleList) {
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.singleList = singleList;
    }

    /**
     * Full form. The parameter order puts singleList before the two date strings, which differs
     * from the field order.
     */
    public TaskUnitListBean(long lessonId, String lessonName, int unit, int recommend,
                            long finishTime, List<DefaultTaskBean> singleList, String releaseDate,
                            String checkDate) {
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.unit = unit;
        this.recommend = recommend;
        this.finishTime = finishTime;
        this.singleList = singleList;
        this.releaseDate = releaseDate;
        this.checkDate = checkDate;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<DefaultTaskBean> getSingleList() {
        return singleList;
    }

    public void setSingleList(List<DefaultTaskBean> singleList) {
        this.singleList = singleList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * A boxed Double, so a score that was never set returns null and not 0.0, unlike the
     * defaulting getters in TaskDetailBean.
     */
    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }
}
