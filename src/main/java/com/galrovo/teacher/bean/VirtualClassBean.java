/*
 * Trial class record. Getters default a null name, student id and password to "" and a null
 * gradeId to "0". id is returned as stored and may be null.
 */
package com.galrovo.teacher.bean;

/**
 * 虚拟体验班级
 */
public class VirtualClassBean {

    /**
     * 班级id
     */
    private String id;
    /**
     * 班级名称
     */
    private String name;
    /**
     * 年级id
     */
    private String gradeId;
    /**
     * 学生人数
     */
    private int studentNum;
    /**
     * 教师人数
     */
    private int teacherNum;
    /**
     * 体验学生账号
     */
    private String studentId;
    /**
     * 体验学生密码
     */
    private String studentPassword;
    /**
     * 是否真实班级
     */
    private boolean realClass;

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

    /**
     * gradeId falls back to "0" rather than "", so a caller parsing it with Integer.parseInt gets
     * 0 instead of a NumberFormatException on an empty string.
     */
    public String getGradeId() {
        return gradeId == null ? "0" : gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * The counts are primitives and read 0 when the field is absent.
     */
    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(int teacherNum) {
        this.teacherNum = teacherNum;
    }

    public String getStudentId() {
        return studentId == null ? "" : studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentPassword() {
        return studentPassword == null ? "" : studentPassword;
    }

    public void setStudentPassword(String studentPassword) {
        this.studentPassword = studentPassword;
    }

    /**
     * realClass is a primitive, so when absent it reads false, which marks the class as virtual.
     */
    public boolean isRealClass() {
        return realClass;
    }

    public void setRealClass(boolean realClass) {
        this.realClass = realClass;
    }
}
