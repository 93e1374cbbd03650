/*
 * Links the task history view to BasePresenter with no behavior of its own beyond the stored
 * context and view.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IHistoryTaskView;

public class HistoryTaskPresenter extends BasePresenter<IHistoryTaskView> {
    public HistoryTaskPresenter(Context mContext, IHistoryTaskView iView) {
        super(mContext, iView);
    }

}
