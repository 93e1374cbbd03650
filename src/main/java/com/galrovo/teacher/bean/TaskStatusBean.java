/*
 * Immutable filter option pairing a display label with a status code, plus the selection flag from
 * BaseSelectBean.
 */
package com.galrovo.teacher.bean;

import com.galrovo.teacher.bean.base.BaseSelectBean;

/**
 * 历史任务状态筛选项
 */
public class TaskStatusBean extends BaseSelectBean {

    /**
     * 显示名称
     */
    private String name;
    /**
     * 任务状态(null:全部 0:待检查 1:未完成 2:未发布 3:已检查)
     */
    private Integer status;

    public TaskStatusBean(String name, Integer status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for the all-statuses option, so callers must not unbox it to int without a null
     * check.
     */
    public Integer getStatus() {
        return status;
    }
}
