/*
 * Presenter for the task preview view; it only binds a context and view to BasePresenter and
 * defines no requests.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskPreviewView;

public class StudyPlanTaskPreviewPresenter extends BasePresenter<IStudyPlanTaskPreviewView> {
    public StudyPlanTaskPreviewPresenter(Context context, IStudyPlanTaskPreviewView iView) {
        super(context, iView);
    }
}
