/*
 * Wraps a list of default task items in one Serializable object so the list can be passed to a
 * screen and returned from it.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 默认任务列表(页面间传递/回传用)
 */
public class DefaultTaskListBean implements Serializable {

    /**
     * 任务列表
     */
    private List<DefaultTaskBean> taskBeanList;

    public DefaultTaskListBean() {
    }

    public DefaultTaskListBean(List<DefaultTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    /**
     * A null list yields a new empty list that is not stored; to keep added items, call
     * setTaskBeanList first.
     */
    public List<DefaultTaskBean> getTaskBeanList() {
        return taskBeanList == null ? new ArrayList<>() : taskBeanList;
    }

    public void setTaskBeanList(List<DefaultTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }
}
