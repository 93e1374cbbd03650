/*
 * Binds the whole-book exercise list view to BasePresenter with no behavior of its own beyond what
 * the constructor passes up.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IEntireBookExercisesListView;

public class EntireBookExercisesListPresenter extends BasePresenter<IEntireBookExercisesListView>{
    public EntireBookExercisesListPresenter(Context mContext, IEntireBookExercisesListView iView) {
        super(mContext, iView);
    }

}
