/*
 * Binds an ICorrectingTaskDetailContentView to BasePresenter and adds no requests. Its constructor
 * forwards the context and view to the base class.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ICorrectingTaskDetailContentView;

public class CorrectingTaskDetailContentPresenter extends BasePresenter<ICorrectingTaskDetailContentView> {

    public CorrectingTaskDetailContentPresenter(Context context, ICorrectingTaskDetailContentView iView) {
        super(context, iView);
    }

}
