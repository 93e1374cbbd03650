/*
 * Models one level: a named group of exercises with a question count and a local selection flag.
 * It is Serializable, so instances can be written through Java serialization.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 更多习题-关卡（习题分组）实体类
 */
public class ObjListBean implements Serializable {

    /**
     * 关卡名称
     */
    private String objName;
    /**
     * 题目数量
     */
    private int num;
    /**
     * 关卡下的习题
     */
    private List<ExerciseBean> exercisesList;
    /**
     * 是否选中（本地状态）
     */
    private boolean select;

    public ObjListBean() {
    }

    /**
     * Leaves objName null and select false. num is stored as given and is not checked against the
     * list size, so a list of 3 exercises with num 5 keeps both values.
     */
    public ObjListBean(int num, List<ExerciseBean> exercisesList) {
        this.num = num;
        this.exercisesList = exercisesList;
    }

    /**
     * A null name reads as an empty string.
     */
    public String getObjName() {
        return objName == null ? "" : objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<ExerciseBean> getExercisesList() {
        if (exercisesList == null) {
            exercisesList = new ArrayList<>();
        }
        return exercisesList;
    }

    public void setExercisesList(List<ExerciseBean> exercisesList) {
        this.exercisesList = exercisesList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
