/*
 * Teacher profile model. Its string getters turn null into "" except for avatar, which may come
 * back null.
 */
package com.galrovo.teacher.bean;

/**
 * 教师个人信息
 */
public class UserInfoBean {

    /**
     * 姓名
     */
    private String name;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 性别(0:女 1:男)
     */
    private int sex;
    /**
     * 学校名称
     */
    private String schoolName;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 消息推送开关(0:关 1:开)
     */
    private Integer notification;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * sex is a primitive int, so a missing value reads as 0, which the field comment maps to
     * female.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * notification is boxed, but the getter still reports null as 0 (off), so callers cannot tell
     * an unset switch from a disabled one.
     */
    public Integer getNotification() {
        return notification == null ? 0 : notification;
    }

    public void setNotification(Integer notification) {
        this.notification = notification;
    }
}
