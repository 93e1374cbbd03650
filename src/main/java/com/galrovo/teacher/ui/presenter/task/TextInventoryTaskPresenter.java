/*
 * Presenter for choosing exercises when building a task. It loads exercises for a system word and
 * a grade, and it sums the expected time of selected results. The view always receives a non-null
 * list on success.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ITextInventoryTaskView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TextInventoryTaskPresenter extends BasePresenter<ITextInventoryTaskView> {
    public TextInventoryTaskPresenter(Context context, ITextInventoryTaskView iView) {
        super(context, iView);
    }

    /**
     * Only pageNO, systemWord and taskGrade are sent in the request.
     */
    public void getExercise(int pageNO, String pageSize, String systemWord, int taskGrade) {
        NetWorkClient.getInstance().getExercise(pageNO, systemWord, taskGrade).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseListModel<ExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ExerciseBean> taskResultBeanList) {
                        super.onNext(taskResultBeanList);
                        if (taskResultBeanList.code.equals("0")) {
                            // A null or empty list is replaced with a fresh empty ArrayList, so
                            // the view never receives null.
                            if (taskResultBeanList.getList() != null && taskResultBeanList.getList().size() > 0) {
                                iView.showExerciseBeanList(taskResultBeanList.getList());
                            } else {
                                iView.showExerciseBeanList(new ArrayList<ExerciseBean>());
                            }
                        }
                    }
                });
    }

    /**
     * Adds up getExpectTime() over all results. For example, 30 + 45 gives 75. An empty list
     * returns 0 without entering the loop.
     */
    public long getTotalTime(List<ResultListBean> resultList) {
        if (resultList.size() == 0) {
            return 0;
        } else {
            long time = 0;
            for (int i = 0; i < resultList.size(); i++) {
                time += resultList.get(i).getExpectTime();
            }
            return time;
        }
    }
}
