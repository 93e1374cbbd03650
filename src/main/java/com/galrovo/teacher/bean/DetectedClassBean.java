/*
 * Holds a class that can be picked for a one-tap check, with its id, its grade and class label,
 * and a screen-only selected flag.
 */
package com.galrovo.teacher.bean;

/**
 * 待检测(可一键检查)班级实体类
 */
public class DetectedClassBean {

    /**
     * 班级id
     */
    private String classId;
    /**
     * 年级班级名称
     */
    private String gradeClassName;
    /**
     * 是否选中(界面状态)
     */
    private boolean select;

    /**
     * Returns null when no id was set, while the name getter returns "".
     */
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getGradeClassName() {
        return gradeClassName == null ? "" : gradeClassName;
    }

    public void setGradeClassName(String gradeClassName) {
        this.gradeClassName = gradeClassName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
