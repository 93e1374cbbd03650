/*
 * Binds an ITaskSituationView to BasePresenter with the given context and adds no requests or
 * logic of its own.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ITaskSituationView;

public class TaskSituationPresenter extends BasePresenter<ITaskSituationView> {
    public TaskSituationPresenter(Context context, ITaskSituationView iView) {
        super(context, iView);
    }
}
