/*
 * Wraps one page of a task list: a total count and the current page's records, each RecordsBean
 * being one class's task with its submission counts, time and flags. Getters replace nulls with 0,
 * 0L, "" or a new empty list, except id, sn and classId, which are returned as stored. The records
 * getter does not keep the empty list it creates, so use setRecords to attach data.
 */
package com.galrovo.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务情况（待检测、未完成、未发布、历史任务）分页数据
 */
public class TaskSituationCheckBean {

    /**
     * 总条数
     */
    private Long total;
    /**
     * 当前页数据
     */
    private List<RecordsBean> records;

    /**
     * Counts all matching records, not just this page; comparing it with the number loaded so far
     * shows whether more pages remain, e.g. total 45 with 40 loaded leaves 5.
     */
    public Long getTotal() {
        return total == null ? 0L : total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * Returns a fresh empty list on null without storing it, so items added to the result are not
     * kept.
     */
    public List<RecordsBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * 班级任务id
         */
        private String id;
        /**
         * 任务编号
         */
        private String sn;
        /**
         * 班级id
         */
        private String classId;
        /**
         * 班级名称
         */
        private String className;
        /**
         * 任务名称
         */
        private String taskName;
        /**
         * 任务类型（HomeTaskType）
         */
        private Integer taskType;
        /**
         * 任务状态(0:待检测 1:未完成 2:未发布)
         */
        private Integer type;
        /**
         * 已提交人数
         */
        private Integer submittedCount;
        /**
         * 应提交人数
         */
        private Integer commitCount;
        /**
         * 截止/发布时间
         */
        private String workTime;
        /**
         * 是否含听写或默写(1:是，需批改)
         */
        private Integer isDictationOrMemoryWrite;

        /**
         * id, sn and classId may be null; unlike the other getters they have no default.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTaskName() {
            return taskName == null ? "" : taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * taskType is the task kind and type is the status code; both read 0 when missing, so a
         * missing value looks the same as code 0.
         */
        public Integer getTaskType() {
            return taskType == null ? 0 : taskType;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        public Integer getType() {
            return type == null ? 0 : type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * Read with getCommitCount for progress such as 12 of 40 submitted; both are 0 when
         * missing, so a ratio must guard against a zero commitCount.
         */
        public Integer getSubmittedCount() {
            return submittedCount == null ? 0 : submittedCount;
        }

        public void setSubmittedCount(Integer submittedCount) {
            this.submittedCount = submittedCount;
        }

        public Integer getCommitCount() {
            return commitCount == null ? 0 : commitCount;
        }

        public void setCommitCount(Integer commitCount) {
            this.commitCount = commitCount;
        }

        public String getWorkTime() {
            return workTime == null ? "" : workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        /**
         * Null reads as 0, the same as a record without dictation or memory writing.
         */
        public Integer getIsDictationOrMemoryWrite() {
            return isDictationOrMemoryWrite == null ? 0 : isDictationOrMemoryWrite;
        }

        public void setIsDictationOrMemoryWrite(Integer isDictationOrMemoryWrite) {
            this.isDictationOrMemoryWrite = isDictationOrMemoryWrite;
        }
    }
}
