/*
 * Single callback that delivers a list of exercises to a text inventory task screen.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ExerciseBean;

import java.util.List;

public interface ITextInventoryTaskView extends IBaseView {
    void showExerciseBeanList(List<ExerciseBean> list);
}
