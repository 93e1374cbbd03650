/*
 * Serializable wrapper around one list of TaskUnitListBean, which is set through the constructor
 * or setUnitList and returned with no null default.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class TaskPreviewUnitBean implements Serializable {
    private List<TaskUnitListBean> unitList;

    public TaskPreviewUnitBean(List<TaskUnitListBean> unitList) {
        this.unitList = unitList;
    }

    public List<TaskUnitListBean> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<TaskUnitListBean> unitList) {
        this.unitList = unitList;
    }
}
