/*
 * Holds a student's avatar and name for a class roster, and both getters return an empty string
 * instead of null.
 */
package com.galrovo.teacher.bean;

/**
 * 班级学生实体类
 */
public class ClassStudentBean {

    /**
     * 头像
     */
    private String avatar;
    /**
     * 姓名
     */
    private String name;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
