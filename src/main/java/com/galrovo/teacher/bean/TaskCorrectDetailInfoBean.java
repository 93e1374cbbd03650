/*
 * Holds the summary figures and per-student results for one item of a checked task, covering
 * several task kinds in one shape. Summary getters turn null into "0", "" or 0, and each list
 * getter returns a new empty list on null without storing it. Student rows share the nested
 * Parcelable type UserBean across three lists, each filled for different task kinds; the outer
 * bean itself is not Parcelable.
 */
package com.galrovo.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项任务完成详情（朗读/背诵/跟读、听写/默写、课后练习、课本测验）
 */
public class TaskCorrectDetailInfoBean {

    /**
     * 任务名称
     */
    private String taskName;
    /**
     * 平均分
     */
    private String avgScore;
    /**
     * 平均用时
     */
    private String avgTime;
    /**
     * 正确率（百分数）
     */
    private String rate;
    /**
     * 字词数量（听写/默写）
     */
    private Integer num;
    /**
     * 题目总数（课后练习）
     */
    private Integer total;
    /**
     * 总段数（朗读/背诵/跟读）
     */
    private Integer totalCount;
    /**
     * 学生总数
     */
    private Integer totalStudent;
    /**
     * 已完成段数（朗读/背诵）
     */
    private Integer completeCount;
    /**
     * 已完成学生数
     */
    private Integer completeStudent;
    /**
     * 学生完成情况（看课文听、识字识词、课文提示清单、译文清单）
     */
    private List<UserBean> userList;
    /**
     * 学生完成情况（听写/默写）
     */
    private List<UserBean> studentList;
    /**
     * 学生得分（朗读/背诵/跟读）
     */
    private List<UserBean> userTaskScoreDetailVoList;
    /**
     * 每道题的答题情况（课后练习、课本测验）
     */
    private List<CheckQuestionsBean> checkQuestions;

    public String getTaskName() {
        return taskName == null ? "" : taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Defaults to "0" while getAvgTime defaults to "", so an absent average time shows blank but
     * an absent score shows zero.
     */
    public String getAvgScore() {
        return avgScore == null ? "0" : avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getAvgTime() {
        return avgTime == null ? "" : avgTime;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }

    public String getRate() {
        return rate == null ? "0" : rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * num, total and totalCount each hold a count for a different task kind per their field
     * comments; whichever is unset reads as 0.
     */
    public Integer getNum() {
        return num == null ? 0 : num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalCount() {
        return totalCount == null ? 0 : totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Paired with getCompleteStudent for a completion ratio; both read 0 when missing, so a caller
     * dividing completeStudent by totalStudent must handle a zero total. For example 18 of 24
     * students gives 0.75.
     */
    public Integer getTotalStudent() {
        return totalStudent == null ? 0 : totalStudent;
    }

    public void setTotalStudent(Integer totalStudent) {
        this.totalStudent = totalStudent;
    }

    public Integer getCompleteCount() {
        return completeCount == null ? 0 : completeCount;
    }

    public void setCompleteCount(Integer completeCount) {
        this.completeCount = completeCount;
    }

    public Integer getCompleteStudent() {
        return completeStudent == null ? 0 : completeStudent;
    }

    public void setCompleteStudent(Integer completeStudent) {
        this.completeStudent = completeStudent;
    }

    /**
     * Returns a new empty list on null without storing it, so adding to the result does not change
     * this bean; the other three list getters behave the same way.
     */
    public List<UserBean> getUserList() {
        return userList == null ? new ArrayList<>() : userList;
    }

    public void setUserList(List<UserBean> userList) {
        this.userList = userList;
    }

    public List<UserBean> getStudentList() {
        return studentList == null ? new ArrayList<>() : studentList;
    }

    public void setStudentList(List<UserBean> studentList) {
        this.studentList = studentList;
    }

    public List<UserBean> getUserTaskScoreDetailVoList() {
        return userTaskScoreDetailVoList == null ? new ArrayList<>() : userTaskScoreDetailVoList;
    }

    public void setUserTaskScoreDetailVoList(List<UserBean> userTaskScoreDetailVoList) {
        this.userTaskScoreDetailVoList = userTaskScoreDetailVoList;
    }

    public List<CheckQuestionsBean> getCheckQuestions() {
        return checkQuestions == null ? new ArrayList<>() : checkQuestions;
    }

    public void setCheckQuestions(List<CheckQuestionsBean> checkQuestions) {
        this.checkQuestions = checkQuestions;
    }

    /**
     * 学生完成情况
     */
    public static class UserBean implements Parcelable {

        /**
         * 学生id
         */
        private String userId;
        /**
         * 学生姓名（听写/默写、朗读/背诵）
         */
        private String userName;
        /**
         * 学生姓名（其他任务）
         */
        private String name;
        /**
         * 头像
         */
        private String avatar;
        /**
         * 正确率（百分数，不带%）
         */
        private String rate;
        /**
         * 得分
         */
        private String score;

        public UserBean() {
        }

        /**
         * Reads the six strings in the same order writeToParcel writes them; changing one side
         * alone shifts every later field.
         */
        protected UserBean(Parcel in) {
            userId = in.readString();
            userName = in.readString();
            name = in.readString();
            avatar = in.readString();
            rate = in.readString();
            score = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(userName);
            dest.writeString(name);
            dest.writeString(avatar);
            dest.writeString(rate);
            dest.writeString(score);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * userName and name are separate fields filled for different task kinds; each getter
         * returns "" when its own field is null, so a caller showing a name must read the field
         * its task kind fills.
         */
        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as is and may be null.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Defaults to "0", as does getScore, so a student with no result shows zero rather than
         * blank.
         */
        public String getRate() {
            return rate == null ? "0" : rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getScore() {
            return score == null ? "0" : score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
