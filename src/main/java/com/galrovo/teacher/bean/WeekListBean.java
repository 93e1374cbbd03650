/*
 * One week of a study plan: a name plus its per-day arrangements. It is Serializable so it can
 * travel in a Bundle or Intent extra.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习计划-周实体类
 */
public class WeekListBean implements Serializable {

    /**
     * 周名称
     */
    private String name;
    /**
     * 每天的学习安排
     */
    private List<DayListBean> dayList;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Lazily creates and stores an empty list when none is set. Callers therefore always get a
     * non-null list, and items they add are kept in this bean.
     */
    public List<DayListBean> getDayList() {
        if (dayList == null) {
            dayList = new ArrayList<>();
        }
        return dayList;
    }

    public void setDayList(List<DayListBean> dayList) {
        this.dayList = dayList;
    }
}
