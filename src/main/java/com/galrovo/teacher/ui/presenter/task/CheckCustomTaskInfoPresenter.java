/*
 * Connects an ICheckCustomTaskInfoView to BasePresenter and adds no behavior of its own. The
 * constructor only forwards the context and view up to the base class.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ICheckCustomTaskInfoView;

public class CheckCustomTaskInfoPresenter extends BasePresenter<ICheckCustomTaskInfoView> {

    public CheckCustomTaskInfoPresenter(Context context, ICheckCustomTaskInfoView iView) {
        super(context, iView);
    }

}
