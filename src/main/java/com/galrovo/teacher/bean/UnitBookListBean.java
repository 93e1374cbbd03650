/*
 * Describes one textbook a unit test can be chosen from, with its grade, cover and volume; string
 * getters return "" for null, except getImage.
 */
package com.galrovo.teacher.bean;

/**
 * 单元测试-可选课本实体类
 */
public class UnitBookListBean {

    /**
     * 课本id
     */
    private long bookId;
    /**
     * 课本名称
     */
    private String name;
    /**
     * 年级id
     */
    private long gradeId;
    /**
     * 年级名称
     */
    private String gradeName;
    /**
     * 封面图片
     */
    private String image;
    /**
     * 册次(上册、下册)
     */
    private String level;

    /**
     * bookId and gradeId are primitive longs, so an absent value reads as 0 rather than null.
     */
    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Returned as is and may be null when no cover is set.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
