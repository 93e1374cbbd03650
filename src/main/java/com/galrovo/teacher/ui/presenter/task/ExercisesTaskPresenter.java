/*
 * Loads module exercises for an assignment and totals their expected time. getExercise runs on the
 * IO scheduler and reports on the main thread. For code "0" it always calls showExerciseBeanList,
 * using an empty list when the reply has none, so the view is cleared rather than left stale.
 * getTotalTime sums expected times over a list the caller holds.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IExercisesTaskView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExercisesTaskPresenter extends BasePresenter<IExercisesTaskView> {
    public ExercisesTaskPresenter(Context mContext, IExercisesTaskView iView) {
        super(mContext, iView);
    }


    /**
     * 布置作业-模块习题
     *
     * @param exerciseName 习题名字
     * @param unitId       课程id
     * @param attribute    作业属性
     */
    public void getExercise(int attribute, String exerciseName, String unitId, final int page) {
        // The request is subscribed at once, and the reply is read only in onNext on the main
        // thread.
        NetWorkClient.getInstance().getExercise(attribute, unitId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ExerciseBean> exerciseListBeanBaseListModel) {
                        super.onNext(exerciseListBeanBaseListModel);
                        // A non-zero code calls no view method, so only then does the previous
                        // list stay.
                        if (exerciseListBeanBaseListModel.code.equals("0")) {
                            if (exerciseListBeanBaseListModel.getList() != null && exerciseListBeanBaseListModel.getList().size() > 0) {
                                iView.showExerciseBeanList(exerciseListBeanBaseListModel.getList());
                            } else {
                                // An empty list replaces a null or empty reply list, so this path
                                // never hands null to the view.
                                iView.showExerciseBeanList(new ArrayList<ExerciseBean>());
                            }
                        }
                    }
                });
    }

    /**
     * Returns 0 for an empty list, else the long sum of each item's getExpectTime; items of 20 and
     * 40 give 60.
     */
    public long getTotalTime(List<ExerciseBean> list) {
        if (list.size() == 0)
            return 0;
        long finishTime = 0;
        for (int i = 0; i < list.size(); i++) {
            finishTime += list.get(i).getExpectTime();
        }
        return finishTime;
    }
}
