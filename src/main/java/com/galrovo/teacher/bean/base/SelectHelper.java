/*
 * Static helpers that set or test the selection flag across a list of BaseSelectBean items.
 */
package com.galrovo.teacher.bean.base;

import java.util.List;

/**
 * @Description 列表选中状态工具
 **/
public class SelectHelper {

    /**
     * 全部设为选中或未选中
     */
    public static void selectAllSelectBeans(List<? extends BaseSelectBean> list, boolean select) {
        // Unlike isSelectAll, there is no null check here, so a null list throws
        // NullPointerException.
        for (BaseSelectBean bean : list) {
            bean.setSelect(select);
        }
    }

    /**
     * 是否全部选中（空列表为否）
     */
    public static boolean isSelectAll(List<? extends BaseSelectBean> list) {
        // A null or empty list counts as not all selected. Otherwise the loop stops at the first
        // unselected item; for example [true, false] returns false on the second item.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BaseSelectBean bean : list) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }
}
