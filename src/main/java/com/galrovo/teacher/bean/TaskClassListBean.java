/*
 * Holds one grade and its classes for the class-picking step of assigning a task, plus two local
 * flags for the grade row and its select-all state. String getters turn null into an empty string,
 * and getClassList creates and keeps an empty list on first access, so callers can add to it
 * directly. Nothing here keeps select and selectALL consistent with each other or with classList;
 * callers must do that.
 */
package com.galrovo.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置任务-选择班级（按年级分组）实体类
 */
public class TaskClassListBean {

    /**
     * 年级id
     */
    private long gradeId;
    /**
     * 年级名称
     */
    private String gradeName;
    /**
     * 年级下的班级
     */
    private List<ClassListBean> classList;
    /**
     * 是否选中（本地状态）
     */
    private boolean select;
    /**
     * 是否全选（本地状态）
     */
    private boolean selectALL;
    /**
     * 类型(0:真实班级 1:虚拟班级)
     */
    private int type;

    public TaskClassListBean() {
    }

    /**
     * Keeps the passed list by reference rather than copying it, so later edits made through
     * either the caller's reference or getClassList are shared.
     */
    public TaskClassListBean(long gradeId, String gradeName, List<ClassListBean> classList, boolean select, boolean selectALL, int type) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.classList = classList;
        this.select = select;
        this.selectALL = selectALL;
        this.type = type;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public List<ClassListBean> getClassList() {
        // Creates and stores the list on the first call, so items added to the returned list stay
        // in this object.
        if (classList == null) {
            classList = new ArrayList<>();
        }
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelectALL() {
        return selectALL;
    }

    public void setSelectALL(boolean selectALL) {
        this.selectALL = selectALL;
    }

    /**
     * Returns the raw int, which is 0 when never set, the value the field's comment gives for a
     * real class.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ClassListBean {

        /**
         * 班级id
         */
        private String id;
        /**
         * 班级名称
         */
        private String name;
        /**
         * 是否真实班级
         */
        private boolean realClass;

        public ClassListBean() {
        }

        /**
         * Unlike the grade's int type code, a class marks real versus virtual with a boolean; the
         * two are set separately and are never checked against each other.
         */
        public ClassListBean(String id, String name, boolean realClass) {
            this.id = id;
            this.name = name;
            this.realClass = realClass;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isRealClass() {
            return realClass;
        }

        public void setRealClass(boolean realClass) {
            this.realClass = realClass;
        }
    }
}
