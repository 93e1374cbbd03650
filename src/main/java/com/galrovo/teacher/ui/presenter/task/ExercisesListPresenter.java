/*
 * Computes the total expected time of the exercises in the exercise-list view; the presenter makes
 * no network calls.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.ui.iView.task.IExercisesListView;

import java.util.List;

public class ExercisesListPresenter extends BasePresenter<IExercisesListView> {

    public ExercisesListPresenter(Context context, IExercisesListView iView) {
        super(context, iView);
    }

    /**
     * Sums getExpectTime over every item into a long, with 0 for an empty list; three items of 10
     * give 30.
     */
    public long getTotalTime(List<ExerciseBean> list) {
        if (list.size() == 0)
            return 0;
        long finishTime = 0;
        for (int i = 0; i < list.size(); i++) {
                finishTime += list.get(i).getExpectTime();
        }
        return finishTime;
    }
}
