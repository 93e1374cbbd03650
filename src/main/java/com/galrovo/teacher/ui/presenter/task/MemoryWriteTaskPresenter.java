/*
 * Loads a page of exercise-book entries for a memory-writing task screen and hands them to the
 * view. It also adds up the expected time of a given exercise list. The request runs on an IO
 * thread and its result arrives on the main thread, so the view is only touched there.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IMemoryWriteTaskView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemoryWriteTaskPresenter extends BasePresenter<IMemoryWriteTaskView> {

    public MemoryWriteTaskPresenter(Context context, IMemoryWriteTaskView iView) {
        super(context, iView);
    }

    /**
     * 练习册
     *
     * @param keyword 未使用
     */
    public void getExercise(int bookType, String keyword, String bookId, int pageNo) {
        NetWorkClient.getInstance().getExercise(bookType, bookId, pageNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ExerciseBean> data) {
                        super.onNext(data);
                        // Only a response code of "0" reaches the view; any other code leaves the
                        // view unchanged after the base subscriber has seen the data.
                        if (data.code.equals("0")) {
                            if (data.getList() != null && data.getList().size() > 0) {
                                iView.showExerciseBeanList(data.getList());
                            } else {
                                // A null or empty list is replaced by a fresh empty list, so on
                                // success the view always receives a non-null list.
                                iView.showExerciseBeanList(new ArrayList<ExerciseBean>());
                            }
                        }
                    }
                });
    }

    /**
     * 计算总的预计时间
     */
    public long getTotalTime(List<ExerciseBean> taskList) {
        // The list must be non-null. Each entry's expected time is added once; times 5, 10 and 15
        // give 30, and an empty list gives 0.
        if (taskList.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < taskList.size(); i++) {
            totalTime = totalTime + taskList.get(i).getExpectTime();
        }
        return totalTime;
    }
}
