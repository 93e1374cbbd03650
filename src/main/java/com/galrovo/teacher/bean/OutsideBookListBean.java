/*
 * Holds one switchable book for out-of-class reading: the task id and the book id kept apart, plus
 * display name, cover, description, type, volume and grade. It has no explicit constructor, so
 * every instance starts empty and is filled through setters. Unlike the category bean with the
 * same fields, it is not Serializable.
 */
package com.galrovo.teacher.bean;

/**
 * 课外阅读-可切换的书本实体类
 */
public class OutsideBookListBean {

    /**
     * id（课外任务id）
     */
    private String id;
    /**
     * 书本id
     */
    private String bookId;
    /**
     * 名称
     */
    private String name;
    /**
     * 封面图片
     */
    private String image;
    /**
     * 描述
     */
    private String describes;
    /**
     * 类型
     */
    private int type;
    /**
     * 册次
     */
    private String volume;
    /**
     * 年级id
     */
    private long gradeId;
    /**
     * 年级名称
     */
    private String gradeName;

    /**
     * id and bookId hold different identifiers, and both may be null; neither getter substitutes a
     * default.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * The text getters map null to an empty string so callers always get a non-null value; image
     * is the exception and is returned as stored.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVolume() {
        return volume == null ? "" : volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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
}
