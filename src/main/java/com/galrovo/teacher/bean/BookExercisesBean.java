/*
 * Groups a list of exercises under a type name and an int type code. Because the class is
 * Serializable, every ExerciseBean in resultList must also be serializable for serialization to
 * succeed.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class BookExercisesBean implements Serializable {
    private String typeName;
    private int textInventoryType;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTextInventoryType() {
        return textInventoryType;
    }

    public void setTextInventoryType(int textInventoryType) {
        this.textInventoryType = textInventoryType;
    }

    private List<ExerciseBean> resultList;

    /**
     * Returns the stored list, which may be null, unlike the guarded getters in other beans.
     */
    public List<ExerciseBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ExerciseBean> resultList) {
        this.resultList = resultList;
    }
}
