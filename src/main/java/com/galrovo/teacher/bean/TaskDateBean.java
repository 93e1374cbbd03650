/*
 * Represents one task listed for a day on the home page; ids are returned as stored, while display
 * fields get defaults from their getters.
 */
package com.galrovo.teacher.bean;

/**
 * 首页-某天的任务实体类
 */
public class TaskDateBean {

    /**
     * 任务id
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
     * 任务名称
     */
    private String taskName;
    /**
     * 任务类型（HomeTaskType）
     */
    private String taskType;
    /**
     * 任务状态(0:待检测 1:未完成 2:未发布)
     */
    private Integer status;

    /**
     * id, sn and classId have no default and may return null.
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

    public String getTaskName() {
        return taskName == null ? "" : taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * taskType is a String here, unlike the Integer in other task beans, and a missing one reads
     * as "0".
     */
    public String getTaskType() {
        return taskType == null ? "0" : taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * A missing status reads as 0, so it cannot be told apart from the first status code in the
     * field comment.
     */
    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
