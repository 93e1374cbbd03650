/*
 * Groups students' completion records for one week of a study plan under a week label such as
 * "第一周".
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习计划(每日积累)完成情况实体类，按周分组
 */
public class DayAccumulationCompletionBean implements Serializable {

    /**
     * 周名称(如 "第一周")
     */
    private String weekName;
    /**
     * 学生完成情况
     */
    private List<UserListBean> userList;

    public String getWeekName() {
        return weekName == null ? "" : weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    /**
     * Returns the field as is, so a week with no user list yields null rather than an empty list.
     */
    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }
}
