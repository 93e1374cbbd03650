/*
 * Generic single-object response envelope; callers compare code with "0" to detect success before
 * using data.
 */
package com.galrovo.teacher.bean.base;

/**
 * @Description 接口返回：{code, msg, data}，code为"0"表示成功
 **/
public class BaseObjectModel<T> {

    public String code;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }
}
