/*
 * Gathers everything the teacher entered for a custom task so the whole form can be passed to a
 * preview screen as one Serializable object. It can be built empty and filled through setters, or
 * built in one step with the all-fields constructor. Unlike most beans here, its getters return
 * fields as they are, so any unset String or Integer comes back as null.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 自定义任务(预览)实体类
 */
public class CustomTaskBean implements Serializable {

    /**
     * 任务表类型
     */
    private int taskType;
    /**
     * 班级id(多个用逗号隔开)
     */
    private String classIds;
    /**
     * 班级名称(多个用逗号隔开)
     */
    private String classNames;
    /**
     * 任务名称
     */
    private String taskName;
    /**
     * 任务内容
     */
    private String content;
    /**
     * 作业图片(多张用逗号隔开)或视频地址
     */
    private String images;
    /**
     * 作业类型(0:图片，1:视频)
     */
    private Integer contentType;
    /**
     * 提交方式(0:上传图片，1:上传视频)
     */
    private Integer submitType;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 开始时间(显示文字)
     */
    private String startDateStr;
    /**
     * 结束时间(显示文字)
     */
    private String endDateStr;

    public CustomTaskBean() {
    }

    /**
     * The twelve arguments are assigned in the same order they are declared; several share type
     * String, so swapping two of them at a call site compiles but stores the wrong values.
     */
    public CustomTaskBean(int taskType, String classIds, String classNames, String taskName, String content,
                          String images, Integer contentType, Integer submitType, String startDate, String endDate,
                          String startDateStr, String endDateStr) {
        this.taskType = taskType;
        this.classIds = classIds;
        this.classNames = classNames;
        this.taskName = taskName;
        this.content = content;
        this.images = images;
        this.contentType = contentType;
        this.submitType = submitType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startDateStr = startDateStr;
        this.endDateStr = endDateStr;
    }

    /**
     * A primitive int, so it reads 0 when never set.
     */
    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * The ids are one comma-joined string, for example "12,15" for two classes; it is kept in step
     * with classNames only by the caller.
     */
    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Whether this holds comma-joined image paths or one video address depends on contentType (0
     * for images, 1 for video), so read the two together.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Nullable: a form that never chose a content type yields null here, not 0.
     */
    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getSubmitType() {
        return submitType;
    }

    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Display text kept apart from startDate, so changing one does not update the other.
     */
    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }
}
