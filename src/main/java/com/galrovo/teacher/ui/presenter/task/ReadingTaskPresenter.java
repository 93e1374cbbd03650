/*
 * Backs the reading-task screen. It sums the expected time of a result list locally and loads
 * exercises through the network client for the view. The load runs its request on the io scheduler
 * and delivers the reply on the Android main thread, so the view is only touched from the UI
 * thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IReadingTaskView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadingTaskPresenter extends BasePresenter<IReadingTaskView> {
    public ReadingTaskPresenter(Context context, IReadingTaskView iView) {
        super(context, iView);
    }

    /**
     * Adds each element's getExpectTime into a long; for expect times 30, 45 and 60 the result is
     * 135. The list must not be null, since size() is read first, and an empty list returns 0.
     */
    public long getTotalTime(List<ResultListBean> questionBeanList) {
        if (questionBeanList.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < questionBeanList.size(); i++) {
            totalTime = totalTime + questionBeanList.get(i).getExpectTime();
        }
        return totalTime;
    }

    /**
     * @param lessonId 课文id
     */
    public void getExercise(int arrangeType, String arrangeId, String lessonId, int questionType) {
        NetWorkClient.getInstance().getExercise(arrangeType, lessonId, questionType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ExerciseBean> baseListModel) {
                        super.onNext(baseListModel);
                        // Only a code of "0" reaches the view; any other code ends here with no
                        // view call.
                        if (baseListModel.code.equals("0")) {
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                iView.showExerciseBeanList(baseListModel.getList());
                            } else {
                                // A null or empty payload becomes a new empty ArrayList, so on
                                // success the view always gets a non-null list.
                                iView.showExerciseBeanList(new ArrayList<>());
                            }
                        }
                    }
                });
    }
}
