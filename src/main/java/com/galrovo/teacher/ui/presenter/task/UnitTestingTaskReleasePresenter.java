/*
 * Presenter for releasing unit-testing tasks. It publishes task DTOs or an already-assigned task
 * set, builds the summary text, computes the end date from expected days, and loads released-task
 * details. On a successful publish, it posts "assign_task_success" on RxBus, opens
 * AssignTaskSuccessActivity and finishes the calling activity. Network calls run on an IO thread
 * and deliver to the main thread. The summary and date helpers are pure calculations over a
 * UnitTestingTaskListBean.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.app.Activity;
import android.content.Context;

import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.bean.TeacherTaskDto;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.task.AssignTaskSuccessActivity;
import com.galrovo.teacher.ui.iView.task.IUnitTestingTaskReleaseView;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnitTestingTaskReleasePresenter extends BasePresenter<IUnitTestingTaskReleaseView> {
    public UnitTestingTaskReleasePresenter(Context context, IUnitTestingTaskReleaseView iView) {
        super(context, iView);
    }

    /**
     * Publishes the DTO list. On success, it clears the unit-testing list held by MyApplication so
     * the next release starts empty, then notifies subscribers, opens the success screen and
     * closes this activity.
     */
    public void publishTask(final Activity activity, List<TeacherTaskDto> teacherTaskDtos, final int taskType, final String taskList, final String className) {
        NetWorkClient.getInstance().publishTask(teacherTaskDtos).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            MyApplication.getInstance().setUnitTestingTaskListBean(null);
                            RxBus.getInstance().post("assign_task_success");
                            // The success activity starts before activity.finish(), so the user
                            // moves to it rather than back to the previous screen.
                            AssignTaskSuccessActivity.start(context, taskType, taskList, className);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Counts every unit task, but adds time only for exercises whose choose flag is 1. For
     * example, unit A has exercises of 60 (chosen) and 30 (not chosen), and unit B has one of 120
     * (chosen). This gives a count of 2 and a time of 180, which TimeUtil.formatTimeS formats.
     */
    public String getTaskList(UnitTestingTaskListBean unitTestingTaskListBean) {
        List<UnitTestingTaskBean> unitTestingTaskBean = new ArrayList<>();
        long time = 0;
        for (int i = 0; i < unitTestingTaskListBean.getUnitTaskList().size(); i++) {
            unitTestingTaskBean.add(unitTestingTaskListBean.getUnitTaskList().get(i));
            for (int j = 0; j < unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().size(); j++) {
                if (unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().
                        get(j).getChoose() == 1) {
                    time += unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().get(j).getExpectTime();
                }
            }
        }
        // Builds the summary string from the task count and the formatted time.
        return "共计" + unitTestingTaskBean.size() + "个任务，预计" + TimeUtil.formatTimeS(time) + "完成";
    }

    /**
     * Shifts currentDate by the total expected days using TimeUtil.beforeAfterDate2.
     */
    public String getEndData(String currentDate, UnitTestingTaskListBean unitTestingTaskListBean) {
        int totalDays = getTotalDays(unitTestingTaskListBean);
        return TimeUtil.beforeAfterDate2(currentDate, totalDays);
    }

    /**
     * Sums getExpectDays() over all unit tasks. For example, units of 3 and 2 days give 5. An
     * empty list gives 0.
     */
    public int getTotalDays(UnitTestingTaskListBean unitTestingTaskListBean) {
        int totalDays = 0;
        for (int i = 0; i < unitTestingTaskListBean.getUnitTaskList().size(); i++) {
            totalDays += unitTestingTaskListBean.getUnitTaskList().get(i).getExpectDays();
        }
        return totalDays;
    }

    public void getTaskDetail(String classList, int year) {
        NetWorkClient.getInstance().getTaskDetail(classList, year).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel<ReleasedTaskDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ReleasedTaskDetailBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // A null data object is skipped even when the code is "0".
                        if (baseObjectModel.code.equals("0") && baseObjectModel.getData() != null) {
                            iView.showReleasedTaskDetail(baseObjectModel.getData());
                        }
                    }
                });
    }

    /**
     * Publishes an existing task list to the chosen classes. selectClassName and days go to the
     * server, while className is used only on the success screen. Unlike publishTask, it leaves
     * the MyApplication unit-testing list in place.
     */
    public void assignedPublish(final Activity activity, final int taskType, String classList, final String taskList, final String className, String selectClassName,
                                String startTime, String endTime, Integer days) {
        NetWorkClient.getInstance().assignedPublish(taskList, classList, startTime, endTime, selectClassName, days).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            RxBus.getInstance().post("assign_task_success");
                            AssignTaskSuccessActivity.start(context, taskType, taskList, className);
                            activity.finish();
                        }
                    }
                });
    }
}
