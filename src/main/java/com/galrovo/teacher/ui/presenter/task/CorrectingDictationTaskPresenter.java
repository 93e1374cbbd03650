/*
 * Binds an ICorrectingDictationTaskView to BasePresenter and adds no requests. Its constructor
 * forwards the context and view to the base class.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ICorrectingDictationTaskView;

public class CorrectingDictationTaskPresenter extends BasePresenter<ICorrectingDictationTaskView> {

    public CorrectingDictationTaskPresenter(Context context, ICorrectingDictationTaskView iView) {
        super(context, iView);
    }

}
