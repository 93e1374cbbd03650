/*
 * Binds an IAssignTaskView to BasePresenter and adds no requests of its own. Its constructor only
 * forwards the context and view to the base class.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IAssignTaskView;

public class AssignTaskPresenter extends BasePresenter<IAssignTaskView> {

    public AssignTaskPresenter(Context context, IAssignTaskView iView) {
        super(context, iView);
    }

}
