/*
 * Carries the exercise list, with each item's choose state, between the exercise page and the
 * assignment page. It is Serializable, so it can be passed as one Java-serialized value.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 习题选择结果回传（习题页 ⇄ 布置页）
 */
public class TaskCallBackBean implements Serializable {

    /**
     * 习题集合（含选中状态 choose）
     */
    private List<ExerciseBean> taskList;

    public TaskCallBackBean() {
    }

    public TaskCallBackBean(List<ExerciseBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * When no list is set, creates an empty list and keeps it, so items a caller adds stay in this
     * bean.
     */
    public List<ExerciseBean> getTaskList() {
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        return taskList;
    }

    public void setTaskList(List<ExerciseBean> taskList) {
        this.taskList = taskList;
    }
}
