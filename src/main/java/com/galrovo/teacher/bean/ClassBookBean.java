/*
 * Textbook assigned to a class, with id, name, grade, volume and cover; text getters return "" for
 * null.
 */
package com.galrovo.teacher.bean;

/**
 * 本班教材实体类
 */
public class ClassBookBean {

    /**
     * 教材id
     */
    private long bookId;
    /**
     * 教材名称
     */
    private String name;
    /**
     * 年级名称
     */
    private String gradeName;
    /**
     * 册次(上册/下册)
     */
    private String level;
    /**
     * 封面
     */
    private String image;

    /**
     * A primitive long, so an absent id reads as 0 and cannot be told apart from a real 0.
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

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
