/*
 * Serializable holder of a list of UnitTestingTaskBean plus a unit number, both returned as
 * stored.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class UnitTestingTaskListBean implements Serializable {

    private List<UnitTestingTaskBean> unitTaskList;
    /**
     * The constructor sets only the list, so unit stays 0 until setUnit is called.
     */
    private int unit;

    public UnitTestingTaskListBean(List<UnitTestingTaskBean> unitTaskList) {
        this.unitTaskList = unitTaskList;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public List<UnitTestingTaskBean> getUnitTaskList() {
        return unitTaskList;
    }

    public void setUnitTaskList(List<UnitTestingTaskBean> unitTaskList) {
        this.unitTaskList = unitTaskList;
    }
}
