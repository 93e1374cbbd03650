/*
 * Pairs a title with content. Its getters return "" for null, so an item built with the no-arg
 * constructor shows empty text.
 */
package com.galrovo.teacher.bean;

public class AccumulationMultiItemBean {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;

    public AccumulationMultiItemBean() {
    }

    public AccumulationMultiItemBean(String title, String content) {
        this.title = title;
        this.content = content;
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
}
