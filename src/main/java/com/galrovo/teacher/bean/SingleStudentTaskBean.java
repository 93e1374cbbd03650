/*
 * Lists how one student did on each task type, with a count, description, score and accuracy for
 * each entry. Numeric results arrive as strings, and the nested getters replace null with 0 or
 * "0", so the values can be shown or parsed directly.
 */
package com.galrovo.teacher.bean;

import java.util.List;

/**
 * 单个学生的任务完成详情
 */
public class SingleStudentTaskBean {

    /**
     * 学生姓名
     */
    private String studentName;
    /**
     * 任务完成情况
     */
    private List<TaskDetailVoListDTO> taskDetailVoList;

    public String getStudentName() {
        return studentName == null ? "" : studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Has no fallback, so it returns null when no list was set.
     */
    public List<TaskDetailVoListDTO> getTaskDetailVoList() {
        return taskDetailVoList;
    }

    public void setTaskDetailVoList(List<TaskDetailVoListDTO> taskDetailVoList) {
        this.taskDetailVoList = taskDetailVoList;
    }

    /**
     * One row per task type. taskType is an Integer, so it can be absent, and getTaskType then
     * reports it as 0.
     */
    public static class TaskDetailVoListDTO {

        /**
         * 任务类型（StudentTaskDetailEnum）
         */
        private Integer taskType;
        /**
         * 任务数量（段、题、字词）
         */
        private String taskNum;
        /**
         * 描述
         */
        private String describe;
        /**
         * 得分
         */
        private String taskScore;
        /**
         * 正确率
         */
        private String taskCorrect;

        public Integer getTaskType() {
            return taskType == null ? 0 : taskType;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        /**
         * A missing count reads as "0", so Integer.parseInt on the result succeeds for null,
         * though non-numeric text would make it throw.
         */
        public String getTaskNum() {
            return taskNum == null ? "0" : taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getTaskScore() {
            return taskScore == null ? "0" : taskScore;
        }

        public void setTaskScore(String taskScore) {
            this.taskScore = taskScore;
        }

        /**
         * Kept as text in whatever format was received; a null reads as "0", the same default as
         * taskScore.
         */
        public String getTaskCorrect() {
            return taskCorrect == null ? "0" : taskCorrect;
        }

        public void setTaskCorrect(String taskCorrect) {
            this.taskCorrect = taskCorrect;
        }
    }
}
