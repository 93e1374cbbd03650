/*
 * View contract with one callback that receives a list of ExerciseBean items.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ExerciseBean;

import java.util.List;

/**
 * 朗读任务
 */
public interface IReadingTaskView extends IBaseView {

    void showExerciseBeanList(List<ExerciseBean> data);
}
