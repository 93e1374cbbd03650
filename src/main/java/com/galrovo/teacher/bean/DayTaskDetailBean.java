/*
 * Holds a study plan's detail: the expected number of days and its weeks, with getters that never
 * return null.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习计划详情实体类
 */
public class DayTaskDetailBean implements Serializable {

    /**
     * 预计完成天数
     */
    private Integer expectDay;
    /**
     * 每周的学习内容
     */
    private List<WeekListBean> weekList;

    public Integer getExpectDay() {
        return expectDay == null ? 0 : expectDay;
    }

    public void setExpectDay(Integer expectDay) {
        this.expectDay = expectDay;
    }

    /**
     * A null field yields a new empty list that is not stored, so adding to it has no lasting
     * effect.
     */
    public List<WeekListBean> getWeekList() {
        return weekList == null ? new ArrayList<>() : weekList;
    }

    public void setWeekList(List<WeekListBean> weekList) {
        this.weekList = weekList;
    }
}
