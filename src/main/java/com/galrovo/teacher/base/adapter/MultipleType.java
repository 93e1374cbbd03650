/*
 * Lets an adapter choose a layout id from each item and its position.
 */
package com.galrovo.teacher.base.adapter;

/**
 * 根据数据项和位置返回对应的布局id
 **/
public interface MultipleType<T> {
    int getLayoutId(T item, int position);
}
