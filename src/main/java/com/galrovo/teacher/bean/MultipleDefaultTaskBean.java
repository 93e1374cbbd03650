/*
 * Groups the lesson tasks that belong to one unit number for the multi-lesson default task view.
 */
package com.galrovo.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多课(按单元分组)默认任务实体类
 */
public class MultipleDefaultTaskBean {

    /**
     * 单元
     */
    private int unit;
    /**
     * 单元下的课程任务
     */
    private List<TaskUnitListBean> unitList;

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * On the first call with no list set, creates an empty list and stores it, so items a caller
     * adds to the result stay in this bean.
     */
    public List<TaskUnitListBean> getUnitList() {
        if (unitList == null) {
            unitList = new ArrayList<>();
        }
        return unitList;
    }

    public void setUnitList(List<TaskUnitListBean> unitList) {
        this.unitList = unitList;
    }
}
