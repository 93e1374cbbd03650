/*
 * Carries one class notice for display: title, body, the class it went to, when it was created and
 * whether it has been published. Most text getters turn null into an empty string so views can
 * bind them directly.
 */
package com.galrovo.teacher.bean;

/**
 * 班级通知实体类
 */
public class ClassNoticeBean {

    /**
     * 通知id
     */
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 图片(多张用逗号隔开)
     */
    private String images;
    /**
     * 班级名称
     */
    private String className;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 是否已发布
     */
    private boolean publish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the field as is, so a caller that splits the comma-separated image list must first
     * handle null.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getClassName() {
        return className == null ? "" : className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Being a primitive, the flag reads false until a setter or a parser sets it, so a missing
     * value looks the same as "not published".
     */
    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }
}
