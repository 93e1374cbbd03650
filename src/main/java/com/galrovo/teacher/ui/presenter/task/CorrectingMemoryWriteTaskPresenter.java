/*
 * Binds an ICorrectingMemoryWriteTaskView to BasePresenter and adds no requests. Its constructor
 * forwards the context and view to the base class.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ICorrectingMemoryWriteTaskView;

public class CorrectingMemoryWriteTaskPresenter extends BasePresenter<ICorrectingMemoryWriteTaskView> {

    public CorrectingMemoryWriteTaskPresenter(Context context, ICorrectingMemoryWriteTaskView iView) {
        super(context, iView);
    }

}
