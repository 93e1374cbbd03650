/*
 * Presenter for the unit-test task screen; apart from the BasePresenter wiring, it totals the
 * expected time of a list of ExerciseBean items for display.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.ui.iView.task.IPreviewUnitTestingTaskView;

import java.util.List;

/**
 * 单元任务测试界面
 */
public class PreviewUnitTestingTaskPresenter extends BasePresenter<IPreviewUnitTestingTaskView> {
    public PreviewUnitTestingTaskPresenter(Context context, IPreviewUnitTestingTaskView iView) {
        super(context, iView);
    }

    /**
     * 获取总时间
     */
    public long getTotalTime(List<ExerciseBean> exerciseBeans) {
        // Running sum of each exercise's expected time, held in a long; an empty list gives 0,
        // e.g. 30, 45 and 60 give 135.
        long showTotalTime =0;
        if (exerciseBeans.size() == 0) {
            showTotalTime = 0;
        } else {
            for (int i=0;i<exerciseBeans.size();i++){
                showTotalTime=showTotalTime+exerciseBeans.get(i).getExpectTime();
            }
        }
        return showTotalTime;
    }
}
