/*
 * Presenter for the exercise preview screen of the unit-test task list; it adds no behaviour
 * beyond handing the context and view to BasePresenter.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.IPreviewUnitTestingTaskListView;

/**
 * 单元任务测试任务列表界面-习题预览界面
 */
public class PreviewUnitTestingTaskListPresenter extends BasePresenter<IPreviewUnitTestingTaskListView> {
    public PreviewUnitTestingTaskListPresenter(Context context, IPreviewUnitTestingTaskListView iView) {
        super(context, iView);
    }
}
