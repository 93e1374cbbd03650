/*
 * Single-callback view that receives a list of MoreExerciseBean entries to display.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.MoreExerciseBean;

import java.util.List;

public interface IMoreExercisesSystemView extends IBaseView {
    void showMoreExerciseList(List<MoreExerciseBean> data);
}
