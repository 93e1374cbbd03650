/*
 * Immutable pair of left and right content for one row of a matching question; values are fixed by
 * the constructor and the getters return "" for null.
 */
package com.galrovo.teacher.bean;

/**
 * 连线题-一行（左侧内容与对应的右侧答案）
 */
public class TaskItemLinkBean {

    /**
     * 左侧内容（文字或图片地址）
     */
    private String leftContent;
    /**
     * 右侧内容
     */
    private String rightContent;

    public TaskItemLinkBean(String leftContent, String rightContent) {
        this.leftContent = leftContent;
        this.rightContent = rightContent;
    }

    public String getLeftContent() {
        return leftContent == null ? "" : leftContent;
    }

    public String getRightContent() {
        return rightContent == null ? "" : rightContent;
    }
}
