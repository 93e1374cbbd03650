/*
 * Base class for list items that carry a selection flag. The flag defaults to false and is driven
 * by SelectHelper.
 */
package com.galrovo.teacher.bean.base;

import java.io.Serializable;

/**
 * @Description 可选中的数据项
 **/
public class BaseSelectBean implements Serializable {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
