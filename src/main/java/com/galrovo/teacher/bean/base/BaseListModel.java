/*
 * Generic list response envelope; getList returns the parsed data list, which is null when data
 * was absent.
 */
package com.galrovo.teacher.bean.base;

import java.util.List;

/**
 * @Description 列表接口返回：{code, msg, data:[...]}，code为"0"表示成功
 **/
public class BaseListModel<T> {

    public String code;
    public String msg;
    private List<T> data;

    public List<T> getList() {
        return data;
    }
}
