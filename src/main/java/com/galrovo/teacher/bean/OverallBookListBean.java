/*
 * Describes one book in the whole-book series, with display text, reading statistics, a task cycle
 * and a must-read flag. Text fields other than id and image fall back to empty strings, and the
 * counters default to 0 when absent. Being Serializable, instances can be passed as one unit
 * through Java serialization.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 整书系列-书本实体类
 */
public class OverallBookListBean implements Serializable {

    /**
     * 书本id
     */
    private String id;
    /**
     * 书名
     */
    private String name;
    /**
     * 封面图片
     */
    private String image;
    /**
     * 作者
     */
    private String author;
    /**
     * 简介
     */
    private String description;
    /**
     * 字数
     */
    private int wordCount;
    /**
     * 已阅读人数
     */
    private int readNum;
    /**
     * 预计阅读时长（小时）
     */
    private int readExpectTime;
    /**
     * 任务周期
     */
    private String cycle;
    /**
     * 是否必读(1:必读)
     */
    private int must;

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

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The counts are ints and default to 0 when never set.
     */
    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    /**
     * Holds whole hours as an int, so a value such as 1.5 hours cannot be represented; only 1 or 2
     * could be stored.
     */
    public int getReadExpectTime() {
        return readExpectTime;
    }

    public void setReadExpectTime(int readExpectTime) {
        this.readExpectTime = readExpectTime;
    }

    public String getCycle() {
        return cycle == null ? "" : cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    /**
     * Only 1 is documented as must-read; any other value, including the default 0, has no
     * documented meaning here.
     */
    public int getMust() {
        return must;
    }

    public void setMust(int must) {
        this.must = must;
    }
}
