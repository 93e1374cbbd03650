/*
 * Supports a multi-text homework screen by fetching a class's arrangement info for a date and its
 * default task list. Each is passed to the view on the main thread after an IO-thread request.
 * Pure helpers read selection state kept in the task beans (isSelect, chooseNum) to total expected
 * time and to check that every unit has a chosen task. These helpers share no state with the
 * network calls.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IMultipleTextView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 多课文作业安排信息、默认任务
 */

public class MultipleTextPresenter extends BasePresenter<IMultipleTextView> {

    public MultipleTextPresenter(Context context, IMultipleTextView iView) {
        super(context, iView);
    }

    /**
     * 获取作业安排信息
     */
    public void getArrangeInfo(int classId, String workDateStr) {
        NetWorkClient.getInstance().getArrangeInfo(classId, workDateStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ArrangeInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ArrangeInfoBean> data) {
                        super.onNext(data);
                        // Arrangement info reaches the view only on code "0" with non-null data;
                        // otherwise the view is not called.
                        if (data.code.equals("0")) {
                            if (data.getData() != null) {
                                iView.showArrangeInfo(data.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 获取默认任务
     */
    public void getDefaultTask(String classId, int stockLimit) {
        // The second argument is always sent as null here, and stockLimit is forwarded unchanged.
        NetWorkClient.getInstance().getMultipleDefaultTask(classId, null, stockLimit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<MultipleDefaultTaskBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<MultipleDefaultTaskBean> data) {
                        super.onNext(data);
                        if (data.code.equals("0")) {
                            if (data.getList() != null && data.getList().size() > 0) {
                                iView.showDefaultTaskList(data.getList());
                            } else {
                                // A null or empty list on success is shown as an empty list rather
                                // than skipped.
                                iView.showDefaultTaskList(new ArrayList<MultipleDefaultTaskBean>());
                            }
                        }
                    }
                });
    }

    /**
     * 计算已选任务总的预计时间
     */
    public long getTotalTime(List<DefaultTaskBean> taskList) {
        // The list must be non-null. Only entries whose isSelect() is true count, so selected 5,
        // unselected 10 and selected 3 give 8.
        if (taskList.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).isSelect())
                totalTime = totalTime + taskList.get(i).getExpectTime();
        }
        return totalTime;
    }

    /**
     * 计算总的预计时间
     */
    public long getTotalTime1(List<TaskUnitListBean> taskList) {
        if (taskList.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < taskList.size(); i++) {
            // Walks every unit's single-task list. A task counts when its chooseNum is above 0,
            // and its expected time is added once however large chooseNum is, so chooseNum 3 with
            // time 4 adds 4, not 12.
            for (int j = 0; j < taskList.get(i).getSingleList().size(); j++) {
                if (taskList.get(i).getSingleList().get(j).getChooseNum() > 0) {
                    totalTime = totalTime + taskList.get(i).getSingleList().get(j).getExpectTime();
                }
            }
        }
        return totalTime;
    }

    /**
     * 每个单元是否都至少选了一项任务
     */
    public boolean getTaskExercise(List<TaskUnitListBean> taskList) {
        // An empty unit list yields false rather than the vacuous true.
        if (taskList.size() == 0) {
            return false;
        }
        boolean isHave = true;
        // The loop does not stop at the first failing unit, but once isHave is false it stays
        // false. Units with chooseNum values [1,0] and [0,2] give true, while [0,0] in either unit
        // gives false.
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).getSingleList().size() > 0) {
                // Chosen tasks of this unit are collected only to test whether there is at least
                // one.
                List<DefaultTaskBean> exerciseBeanList1 = new ArrayList<>();
                for (int j = 0; j < taskList.get(i).getSingleList().size(); j++) {
                    if (taskList.get(i).getSingleList().get(j).getChooseNum() > 0) {
                        exerciseBeanList1.add(taskList.get(i).getSingleList().get(j));
                    }
                }
                if (exerciseBeanList1.size() == 0) {
                    isHave = false;
                }
            } else {
                // A unit with no tasks at all also makes the result false.
                isHave = false;
            }
        }
        return isHave;
    }
}
