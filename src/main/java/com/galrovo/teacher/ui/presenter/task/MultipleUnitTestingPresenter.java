/*
 * Drives a unit-testing homework screen by fetching arrangement info, unit-test tasks and the unit
 * book list. Each request runs on the IO scheduler, and its result is shown on the main thread
 * only when the response code is "0". Helper methods total expected times over task or exercise
 * lists and check that every task has at least one picked exercise. The helpers work only on the
 * lists passed in and keep no state.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.UnitBookListBean;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IMultipleUnitTestingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 单元测试
 */

public class MultipleUnitTestingPresenter extends BasePresenter<IMultipleUnitTestingView> {

    public MultipleUnitTestingPresenter(Context context, IMultipleUnitTestingView iView) {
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
                        // Arrangement info is shown only on code "0" with non-null data; other
                        // responses leave the view unchanged.
                        if (data.code.equals("0")) {
                            if (data.getData() != null) {
                                iView.showArrangeInfo(data.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 获取单元检测任务
     */
    public void getUnitTask(String classId) {
        // The second argument is always sent as null here. On success, a null or empty list is
        // shown as an empty list.
        NetWorkClient.getInstance().getUnitTask(classId, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<UnitTestingTaskListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<UnitTestingTaskListBean> data) {
                        super.onNext(data);
                        if (data.code.equals("0")) {
                            if (data.getList() != null && data.getList().size() > 0) {
                                iView.showUnitTestingTaskList(data.getList());
                            } else {
                                iView.showUnitTestingTaskList(new ArrayList<UnitTestingTaskListBean>());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the unit book list with no parameters. On code "0", a null or empty list is shown as
     * an empty list, and any other code leaves the view unchanged.
     */
    public void getUnitBook() {
        NetWorkClient.getInstance().getUnitBook()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<UnitBookListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<UnitBookListBean> data) {
                        super.onNext(data);
                        if (data.code.equals("0")) {
                            if (data.getList() != null && data.getList().size() > 0) {
                                iView.showUnitBookList(data.getList());
                            } else {
                                iView.showUnitBookList(new ArrayList<UnitBookListBean>());
                            }
                        }
                    }
                });
    }

    /**
     * 计算总的预计时间
     */
    public long getTotalTime1(List<UnitTestingTaskBean> taskList) {
        // Every task's expected time is counted with no selection check, so 4, 6 and 10 give 20.
        // The list must be non-null.
        if (taskList.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < taskList.size(); i++) {
            totalTime = totalTime + taskList.get(i).getExpectTime();
        }
        return totalTime;
    }

    /**
     * 计算总的预计时间
     */
    public long getTotalTime3(List<ExerciseBean> taskList) {
        // This sums exercise entries in the same way: the list must be non-null, and an empty list
        // gives 0.
        if (taskList.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < taskList.size(); i++) {
            totalTime = totalTime + taskList.get(i).getExpectTime();
        }
        return totalTime;
    }


    /**
     * 每个任务是否都至少选了一道题
     */
    public boolean getTaskExercise(List<UnitTestingTaskBean> taskList) {
        // An empty task list gives false.
        if (taskList.size() == 0) {
            return false;
        }
        boolean isHave = true;
        for (int i = 0; i < taskList.size(); i++) {
            List<ExerciseBean> exerciseBeanList1 = new ArrayList<>();
            for (int j = 0; j < taskList.get(i).getExerciseList().size(); j++) {
                // Only a choose value of exactly 1 marks an exercise as picked; any other value,
                // such as 0 or 2, does not.
                if (taskList.get(i).getExerciseList().get(j).getChoose() == 1) {
                    exerciseBeanList1.add(taskList.get(i).getExerciseList().get(j));
                }
            }
            // A task with no picked exercises, including one whose exercise list is empty, makes
            // the result false. Tasks with picks [1,0] and [0,0] give false.
            if (exerciseBeanList1.size() == 0) {
                isHave = false;
            }
        }
        return isHave;
    }
}
