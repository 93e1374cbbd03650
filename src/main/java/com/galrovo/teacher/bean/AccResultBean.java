/*
 * Holds one search result item. Its String getters return "" instead of null and getDifficultLevel
 * returns 0, so display code can use them without null checks. getId and getSource return the
 * stored value as it is.
 */
package com.galrovo.teacher.bean;

/**
 * 古诗词/优美文段/名言名句 搜索返回参数实体类
 */
public class AccResultBean {

    /**
     * id
     */
    private String id;
    /**
     * 内容
     */
    private String describe;
    /**
     * 内容
     */
    private String content;
    /**
     * 显示拼音(0:否，1:是)
     */
    private String pinyin;
    /**
     * 难度
     */
    private Integer difficultLevel;
    /**
     * 来源(0:其它,1:教材)
     */
    private Integer source;
    /**
     * 简介
     */
    private String introduce;
    /**
     * 作者
     */
    private String author;
    /**
     * 图片
     */
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Pinyin display is a string flag ("0" or "1" per the field comment), so callers compare it
     * with "1", not with 1.
     */
    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public Integer getDifficultLevel() {
        // Returns 0 when the level is absent, so an unset level and level 0 look the same.
        return difficultLevel == null ? 0 : difficultLevel;
    }

    public void setDifficultLevel(Integer difficultLevel) {
        this.difficultLevel = difficultLevel;
    }

    public Integer getSource() {
        // May return null; assigning it to an int unboxes it and throws NullPointerException when
        // the source is missing.
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getIntroduce() {
        return introduce == null ? "" : introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
