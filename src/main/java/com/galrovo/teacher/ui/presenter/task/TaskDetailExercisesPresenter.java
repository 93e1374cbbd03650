/*
 * Presenter for the exercises detail view; it only binds a context and view to BasePresenter and
 * issues no requests itself.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ITaskDetailExercisesView;

public class TaskDetailExercisesPresenter extends BasePresenter<ITaskDetailExercisesView> {
    public TaskDetailExercisesPresenter(Context context, ITaskDetailExercisesView iView) {
        super(context, iView);
    }
}
