/*
 * Tree node for a province, city or district, whose children use the same type; leaves can be
 * iterated without null checks, and toString gives the name for the option picker.
 */
package com.galrovo.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区实体类(三级：省 -> 市 -> 区)
 */
public class AreaVoListBean {

    /**
     * 地区id
     */
    private long id;
    /**
     * 地区名称
     */
    private String name;
    /**
     * 下一级地区
     */
    private List<AreaVoListBean> areaVoList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaVoListBean> getAreaVoList() {
        // The empty list is a fresh one not stored in the node, so adding to it changes nothing.
        return areaVoList == null ? new ArrayList<>() : areaVoList;
    }

    public void setAreaVoList(List<AreaVoListBean> areaVoList) {
        this.areaVoList = areaVoList;
    }

    /**
     * 选择器(OptionsPickerView)显示的文字
     */
    @Override
    public String toString() {
        return getName();
    }
}
