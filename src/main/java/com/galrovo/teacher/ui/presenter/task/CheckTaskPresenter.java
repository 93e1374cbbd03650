/*
 * Binds an ICheckTaskView to BasePresenter with no requests of its own, forwarding only the
 * context and view.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ICheckTaskView;

public class CheckTaskPresenter extends BasePresenter<ICheckTaskView> {

    public CheckTaskPresenter(Context context, ICheckTaskView iView) {
        super(context, iView);
    }

}
