/*
 * Provides two checks over the default tasks of an extracurricular reading detail screen: the
 * total expected time, and whether every task has a non-zero choose count.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.ui.iView.task.IExtracurricularReadTaskDetailView;

import java.util.List;

public class ExtracurricularReadTaskDetailPresenter extends BasePresenter<IExtracurricularReadTaskDetailView> {
    public ExtracurricularReadTaskDetailPresenter(Context mContext, IExtracurricularReadTaskDetailView iView) {
        super(mContext, iView);
    }


    /**
     * Sums getExpectTime of every task, selected or not; an empty list gives 0.
     */
    public long getTotalTime(List<DefaultTaskBean> list) {
        if (list.size() == 0)
            return 0;
        long finishTime = 0;
        for (int i = 0; i < list.size(); i++) {
            finishTime += list.get(i).getExpectTime();
        }
        return finishTime;
    }

    /**
     * True only when the list is non-empty and no task has a choose count of 0; counts 2 and 1
     * give true, counts 2 and 0 give false.
     */
    public boolean getTaskExercise(List<DefaultTaskBean> list) {
        if (list.size() == 0)
            return false;
        boolean isAllChoose = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChooseNum() == 0)
                isAllChoose = false;
        }
        return isAllChoose;
    }

}
