/*
 * Wraps the exercises picked on the more-exercises screen for handing back to the screen that
 * opened it; getExerciseList has no null fallback, so it returns null when nothing was set.
 */
package com.galrovo.teacher.bean;

import java.util.List;

/**
 * 更多习题页选择结果(RxBus 回传)
 */
public class MoreExercisesCallBackBean {

    /**
     * 选中的习题
     */
    private List<ExerciseBean> exerciseList;

    public MoreExercisesCallBackBean() {
    }

    public MoreExercisesCallBackBean(List<ExerciseBean> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public List<ExerciseBean> getExerciseList() {
        return exerciseList;
    }

    public void setExerciseList(List<ExerciseBean> exerciseList) {
        this.exerciseList = exerciseList;
    }
}
