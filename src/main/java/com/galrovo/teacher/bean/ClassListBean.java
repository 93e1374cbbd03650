/*
 * Holds one class's list row on top of BaseSelectBean, with getters that turn a missing name or
 * code into an empty string and missing head counts into 0, so list code can show them without
 * null checks.
 */
package com.galrovo.teacher.bean;

import com.galrovo.teacher.bean.base.BaseSelectBean;

/**
 * 班级列表实体类
 */
public class ClassListBean extends BaseSelectBean {

    /**
     * 班级id
     */
    private String id;
    /**
     * 班级名称
     */
    private String name;
    /**
     * 班级码
     */
    private String code;
    /**
     * 学生人数
     */
    private Integer studentNum;
    /**
     * 教师人数
     */
    private Integer teacherNum;

    /**
     * Unlike the other getters, this one passes a null id straight through, so a caller must check
     * it before use.
     */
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

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getStudentNum() {
        // A null count comes back as 0 rather than null, so unboxing the result into an int cannot
        // throw.
        return studentNum == null ? 0 : studentNum;
    }

    public void setStudentNum(Integer studentNum) {
        this.studentNum = studentNum;
    }

    public Integer getTeacherNum() {
        return teacherNum == null ? 0 : teacherNum;
    }

    public void setTeacherNum(Integer teacherNum) {
        this.teacherNum = teacherNum;
    }
}
