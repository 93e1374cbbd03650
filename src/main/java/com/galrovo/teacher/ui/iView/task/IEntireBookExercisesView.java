/*
 * View contract with one callback that receives a list of BookExercisesBean entries for display.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.BookExercisesBean;

import java.util.List;

public interface IEntireBookExercisesView extends IBaseView {
    /**
     * 显示同步课时习题列表
     *
     * @param data
     */
    void showBookExercisesList(List<BookExercisesBean> data);
}
