/*
 * One callback that receives a list of ExerciseBean, the same signature as the dictation and
 * exercise views.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ExerciseBean;

import java.util.List;

public interface IMemoryWriteTaskView extends IBaseView {
    /**
     * 默写练习列表
     *
     * @param data
     */
    void showExerciseBeanList(List<ExerciseBean> data);
}
