/*
 * Presenter for the in-class review task preview screen; besides wiring the context and view into
 * BasePresenter, it totals the tasks' expected time for display.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.ui.iView.task.IPreviewTaskView;

import java.util.List;

/**
 * 同步随堂复习任务列表界面-任务预览界面
 */
public class PreviewTaskPresenter extends BasePresenter<IPreviewTaskView> {
    public PreviewTaskPresenter(Context context, IPreviewTaskView iView) {
        super(context, iView);
    }
    /**
     * 获取总时间
     */
    public long getTotalTime(List<DefaultTaskBean> tasks) {
        // Running sum of each task's expected time, held in a long; an empty list returns 0, e.g.
        // 90 and 150 give 240.
        long showTotalTime = 0;
        if (tasks.size() == 0) {
            showTotalTime = 0;
        } else {
            for (int i = 0; i < tasks.size(); i++) {
                showTotalTime = showTotalTime + tasks.get(i).getExpectTime();
            }
        }
        return showTotalTime;
    }
}
