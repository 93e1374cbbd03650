/*
 * Text label extending BaseSelectBean; the name is set only in the constructor and reads back
 * empty when null.
 */
package com.galrovo.teacher.bean;

import com.galrovo.teacher.bean.base.BaseSelectBean;

/**
 * 可选中的文字项（如预设评语）
 */
public class StringSelectBean extends BaseSelectBean {

    private String name;

    public StringSelectBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
