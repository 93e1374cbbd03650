/*
 * Holds one unit test that can be added to an assignment: data fields such as name, question
 * count, expected time and exercises, and local fields for whether it is picked and its release
 * and due dates. It implements Serializable so it can be passed whole, for example in an Intent or
 * Bundle; serialising succeeds only if every ExerciseBean in exerciseList is serialisable too.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单元测试任务实体类
 */
public class UnitTestingTaskBean implements Serializable {

    /**
     * 单元测试id
     */
    private String id;
    /**
     * 名称
     */
    private String name;
    /**
     * 推荐题数
     */
    private int num;
    /**
     * 单元
     */
    private Integer unit;
    /**
     * 预计时长（秒）
     */
    private int expectTime;
    /**
     * 建议完成天数
     */
    private int expectDays;
    /**
     * 习题
     */
    private List<ExerciseBean> exerciseList;
    /**
     * 是否选入（本地状态）
     */
    private boolean select;
    /**
     * 发布时间（本地状态）
     */
    private String releaseDate;
    /**
     * 截止时间（本地状态）
     */
    private String checkDate;
    /**
     * 分配天数（本地状态）
     */
    private int days;

    public UnitTestingTaskBean() {
    }

    /**
     * Sets only name, num and the two dates; id and unit stay null, exerciseList is created on the
     * first getExerciseList call, and the other int fields stay 0.
     */
    public UnitTestingTaskBean(String name, int num, String releaseDate, String checkDate) {
        this.name = name;
        this.num = num;
        this.releaseDate = releaseDate;
        this.checkDate = checkDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returned without a default, so it may be null; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    /**
     * Value is in seconds, so 1800 means 30 minutes; convert before showing it in minutes.
     */
    public int getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    public int getExpectDays() {
        return expectDays;
    }

    public void setExpectDays(int expectDays) {
        this.expectDays = expectDays;
    }

    public List<ExerciseBean> getExerciseList() {
        // Creates and stores the list on first access, so exercises added to the result stay with
        // this test.
        if (exerciseList == null) {
            exerciseList = new ArrayList<>();
        }
        return exerciseList;
    }

    public void setExerciseList(List<ExerciseBean> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getReleaseDate() {
        return releaseDate == null ? "" : releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getCheckDate() {
        return checkDate == null ? "" : checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * Defaults to 0 and is not derived from releaseDate and checkDate here; callers set it
     * separately.
     */
    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
