/*
 * Selectable search-type option pairing display text with a type code, both set only through the
 * constructor.
 */
package com.galrovo.teacher.bean;

import com.galrovo.teacher.bean.base.BaseSelectBean;

/**
 * 积累查询的类型选项
 */
public class AccSearchTypesBean extends BaseSelectBean {
    private String content;
    private Integer type;

    public AccSearchTypesBean(String content, Integer type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public Integer getType() {
        return type;
    }
}
