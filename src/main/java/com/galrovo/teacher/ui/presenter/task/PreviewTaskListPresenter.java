/*
 * Presenter for the textbook preview task list; it only hands the context and view to
 * BasePresenter.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IPreviewTaskListView;

/**
 * 同步课本预习任务列表（预览模块）
 */
public class PreviewTaskListPresenter extends BasePresenter<IPreviewTaskListView> {
    public PreviewTaskListPresenter(Context context, IPreviewTaskListView iView) {
        super(context, iView);
    }
}
