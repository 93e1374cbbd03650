/*
 * Per-student completion row for daily accumulation. It is Serializable, which lets it be put into
 * a Bundle or Intent extra.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 每日积累-学生完成情况
 */
public class UserListBean implements Serializable {

    /**
     * 学生姓名
     */
    private String name;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 学习次数
     */
    private int studyNum;
    /**
     * 是否达到完成标准(0:未达到 1:达到)
     */
    private int finish;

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
     * studyNum is a primitive and reads 0 when absent.
     */
    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    /**
     * finish is 1 when the student met the completion standard; a missing value defaults to 0, not
     * met.
     */
    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }
}
