/*
 * Holds one grade's id and name, with the name defaulting to "".
 */
package com.galrovo.teacher.bean;

/**
 * 年级实体类
 */
public class GradeListBean {

    /**
     * 年级id
     */
    private String id;
    /**
     * 年级名称
     */
    private String gradeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
