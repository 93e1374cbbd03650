/*
 * Presenter for the exercise preview screen of textbook preview or review; it adds nothing beyond
 * passing the context and view to BasePresenter.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IPreviewSingleTaskView;

/**
 * 同步课本预习/复习界面-习题预览界面
 */
public class PreviewSingleTaskPresenter extends BasePresenter<IPreviewSingleTaskView> {
    public PreviewSingleTaskPresenter(Context context, IPreviewSingleTaskView iView) {
        super(context, iView);
    }
}
