/*
 * Holds one lesson with its textbook, grade, volume and unit, plus a screen-only selected flag.
 * Text getters map null to "", except the id and the image getters, and the numeric fields are
 * primitives that read 0 when unset.
 */
package com.galrovo.teacher.bean;

/**
 * 课文(章节)实体类
 */
public class LessonListBean {

    /**
     * 课程id
     */
    private String id;
    /**
     * 课程名称
     */
    private String name;
    /**
     * 教材id
     */
    private long bookId;
    /**
     * 教材名称(目录)
     */
    private String bookCatalogue;
    /**
     * 年级id
     */
    private int grade;
    /**
     * 年级名称
     */
    private String gradeName;
    /**
     * 封面
     */
    private String image;
    /**
     * 册次(上册/下册)
     */
    private String level;
    /**
     * 单元
     */
    private int unit;
    /**
     * 是否选中(界面状态)
     */
    private boolean select;

    /**
     * Returns null when no id was set.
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

    /**
     * A primitive long, so 0 when the book id is missing.
     */
    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookCatalogue() {
        return bookCatalogue == null ? "" : bookCatalogue;
    }

    public void setBookCatalogue(String bookCatalogue) {
        this.bookCatalogue = bookCatalogue;
    }

    /**
     * Grade here is an int, while GradeListBean keeps its id as a String, so matching the two
     * needs a conversion.
     */
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Returns the field as is, so a lesson with no cover yields null.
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

    /**
     * A primitive int, so 0 when the unit is missing.
     */
    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
