/*
 * Activity list item; text getters turn null into "" and the Integer getters turn null into 0, so
 * a missing status reads as in progress and a missing recommend flag as not recommended.
 */
package com.galrovo.teacher.bean;

/**
 * 活动列表实体类
 */
public class ActivityListBean {

    /**
     * 活动标题
     */
    private String title;
    /**
     * 活动图片
     */
    private String image;
    /**
     * 活动时间
     */
    private String time;
    /**
     * 状态(0:进行中，1:已结束)
     */
    private Integer type;
    /**
     * 是否已推荐(0:未推荐，1:已推荐)
     */
    private Integer recommend;
    /**
     * 参加的学生人数
     */
    private Integer studentNum;
    /**
     * 活动详情页地址
     */
    private String url;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getRecommend() {
        return recommend == null ? 0 : recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    /**
     * Null becomes 0 so a count can always be shown.
     */
    public Integer getStudentNum() {
        return studentNum == null ? 0 : studentNum;
    }

    public void setStudentNum(Integer studentNum) {
        this.studentNum = studentNum;
    }

    /**
     * No fallback here: may be null, so callers must check it before opening the page.
     */
    public String getUrl() {
        return url;
    }
}
