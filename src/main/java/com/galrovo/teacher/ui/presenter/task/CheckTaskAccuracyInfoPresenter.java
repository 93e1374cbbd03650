/*
 * Connects an ICheckTaskAccuracyInfoView to BasePresenter and adds no requests of its own. The
 * constructor only forwards the context and view upward.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ICheckTaskAccuracyInfoView;

public class CheckTaskAccuracyInfoPresenter extends BasePresenter<ICheckTaskAccuracyInfoView> {

    public CheckTaskAccuracyInfoPresenter(Context context, ICheckTaskAccuracyInfoView iView) {
        super(context, iView);
    }

}
