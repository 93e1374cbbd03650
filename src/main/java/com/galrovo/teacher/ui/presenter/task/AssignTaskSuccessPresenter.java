/*
 * Ties an IAssignTaskSuccessView to BasePresenter without adding requests. Its constructor just
 * forwards the context and view to the base class.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IAssignTaskSuccessView;

public class AssignTaskSuccessPresenter extends BasePresenter<IAssignTaskSuccessView> {

    public AssignTaskSuccessPresenter(Context context, IAssignTaskSuccessView iView) {
        super(context, iView);
    }

}
