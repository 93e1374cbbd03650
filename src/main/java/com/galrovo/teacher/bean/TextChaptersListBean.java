/*
 * Holds one unit of a textbook's table of contents and the lessons in it.
 */
package com.galrovo.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本目录-单元实体类
 */
public class TextChaptersListBean {

    /**
     * 单元
     */
    private int unit;
    /**
     * 单元下的课程
     */
    private List<LessonListBean> lessonList;

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Creates and keeps an empty list on the first call, so lessons added to the result stay with
     * this unit.
     */
    public List<LessonListBean> getLessonList() {
        if (lessonList == null) {
            lessonList = new ArrayList<>();
        }
        return lessonList;
    }

    public void setLessonList(List<LessonListBean> lessonList) {
        this.lessonList = lessonList;
    }
}
