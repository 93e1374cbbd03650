/*
 * Binds an ICheckUnitTestTaskAccuracyInfoView to BasePresenter and defines nothing else. The
 * constructor forwards the context and view to the base class.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ICheckUnitTestTaskAccuracyInfoView;

public class CheckUnitTestTaskAccuracyInfoPresenter extends BasePresenter<ICheckUnitTestTaskAccuracyInfoView> {

    public CheckUnitTestTaskAccuracyInfoPresenter(Context context, ICheckUnitTestTaskAccuracyInfoView iView) {
        super(context, iView);
    }

}
