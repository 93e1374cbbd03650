/*
 * Presenter for the task preview list view; it only hands its context and view to BasePresenter
 * and adds no requests of its own.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskPreviewListView;

public class StudyPlanTaskPreviewListPresenter extends BasePresenter<IStudyPlanTaskPreviewListView> {
    public StudyPlanTaskPreviewListPresenter(Context context, IStudyPlanTaskPreviewListView iView) {
        super(context, iView);
    }
}
