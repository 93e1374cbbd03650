/*
 * Holds one category of extra exercises: its label, its groups of exercises and a screen-only
 * selected flag.
 */
package com.galrovo.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多习题--分类实体类
 */
public class MoreExerciseBean {

    /**
     * 分类名称
     */
    private String type;
    /**
     * 分类下的习题组
     */
    private List<ObjListBean> objList;
    /**
     * 是否选中(界面状态)
     */
    private boolean select;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A null field yields a new empty list that is not stored; call setObjList to keep added
     * groups.
     */
    public List<ObjListBean> getObjList() {
        return objList == null ? new ArrayList<>() : objList;
    }

    public void setObjList(List<ObjListBean> objList) {
        this.objList = objList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
