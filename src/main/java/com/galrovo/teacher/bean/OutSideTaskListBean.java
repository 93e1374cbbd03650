/*
 * Describes one category of out-of-class task, tagged by a numeric type, with its cover,
 * description, book, volume and grade. The full constructor fills every field in one call. The
 * no-argument one leaves references null and numbers zero, and the text getters hide those nulls
 * by returning empty strings. Being Serializable, the whole object, with all nine fields, can pass
 * through Java serialization.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 课外任务分类实体类（整书系列、课外阅读、练字小助手、学霸学习计划）
 */
public class OutSideTaskListBean implements Serializable {

    /**
     * id
     */
    private String id;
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
     * 书本id
     */
    private String bookId;
    /**
     * 类型(4:整书系列 5:课外阅读 6:练字小助手 7:学霸学习计划)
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

    public OutSideTaskListBean() {
    }

    /**
     * Stores each argument in its field with no checks. For example, type 5 with a null volume is
     * accepted, and getVolume later reads it back as an empty string.
     */
    public OutSideTaskListBean(String id, String name, String image, String describes, String bookId,
                               int type, String volume, long gradeId, String gradeName) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.describes = describes;
        this.bookId = bookId;
        this.type = type;
        this.volume = volume;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
    }

    /**
     * id, image and bookId are returned raw and may be null, unlike name, describes, volume and
     * gradeName.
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

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Stays 0 when never set, which matches none of the documented category codes.
     */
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
