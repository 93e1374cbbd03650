/*
 * Holds one message: its type code (3 system, 4 reminder, 5 class report), its text, when it was
 * created and a read flag.
 */
package com.galrovo.teacher.bean;

/**
 * 消息列表实体类
 */
public class MessageListBean {

    /**
     * 消息类型(3:系统消息，4:消息提醒，5:班级报告)
     */
    private int type;
    /**
     * 内容
     */
    private String content;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 是否已读(0:未读，1:已读)
     */
    private int isRead;

    /**
     * A primitive int, so a missing type reads 0, which is none of the listed codes.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the field as is, so the date may be null.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * An int flag, 1 for read and 0 otherwise; a missing value reads 0, the same as unread.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
