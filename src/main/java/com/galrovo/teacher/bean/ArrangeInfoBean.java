/*
 * Carries the book, unit, lesson and grade details for one assignment item. It is Serializable, so
 * it can travel in an Intent extra or a Bundle. The only constructor takes all nine values, and
 * the getters return them without null defaults.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 语文，识字，学布置习显示详细实体类
 */
public class ArrangeInfoBean implements Serializable {

    /**
     * 图片
     */
    private String image;
    /**
     * 册次-名称
     */
    private String bookName;
    /**
     * 册次
     */
    private String volume;
    /**
     * 单元
     */
    private String unit;
    /**
     * 课程名称
     */
    private String lessonName;
    /**
     * 册次-关联id
     */
    private long bookId;
    /**
     * 课程id
     */
    private long lessonId;
    /**
     * 年级-名称
     */
    private String gradeName;
    /**
     * 年级-关联id
     */
    private long gradeId;

    /**
     * bookId and lessonId are adjacent long parameters, so swapping them compiles silently;
     * gradeName and gradeId come after both, not beside bookName.
     */
    public ArrangeInfoBean(String image, String bookName, String volume, String unit, String lessonName, long bookId, long lessonId, String gradeName, long gradeId) {
        this.image = image;
        this.bookName = bookName;
        this.volume = volume;
        this.unit = unit;
        this.lessonName = lessonName;
        this.bookId = bookId;
        this.lessonId = lessonId;
        this.gradeName = gradeName;
        this.gradeId = gradeId;
    }

    /**
     * The String getters may return null, because the constructor accepts null and nothing
     * substitutes "".
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    /**
     * Ids are primitive long, so a missing id reads as 0 rather than null.
     */
    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }
}
