/*
 * Drives a task's detail actions: loading the task detail, changing the deadline or start time,
 * loading a class's submission list, marking the task as checked and reminding one student. Each
 * method starts its own request on the IO scheduler and handles the reply on the Android main
 * thread, acting only when the code is "0". The deadline, start-time and check actions share one
 * follow-up. It shows a toast, then posts both REFRESH_TASK_INFO_LIST and REFRESH_TASK_INFO_DETAIL
 * on RxBus, so any subscriber keyed to those strings is signalled.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ClassStudentBean;
import com.galrovo.teacher.bean.TaskDetailBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ICheckTaskDetailInfoView;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;

import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckTaskDetailInfoPresenter extends BasePresenter<ICheckTaskDetailInfoView> {

    public CheckTaskDetailInfoPresenter(Context context, ICheckTaskDetailInfoView iView) {
        super(context, iView);
    }

    /**
     * 任务详情
     *
     * @param id 任务ID
     */
    public void getTeacherTaskDetil(String id) {
        NetWorkClient.getInstance().getTeacherTaskDetil(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<TaskDetailBean.TeacherTaskVoListDTO>>(context) {
            @Override
            public void onNext(BaseObjectModel<TaskDetailBean.TeacherTaskVoListDTO> bean) {
                super.onNext(bean);
                // The view gets the data object only on success; other codes call nothing on the
                // view here.
                if (bean.code.equals("0")) {
                    iView.showTeacherTaskDetil(bean.data);
                }
            }
        });
    }

    /**
     * 修改截至时间
     *
     * @param id            任务ID
     * @param asOfTimeStamp 截至时间
     */
    public void updateAsOfTime(String id, Date asOfTimeStamp) {
        // The pattern drops seconds, so a deadline of 14:07:59 is sent with 14:07 as its time
        // part. The server receives this text, not a timestamp.
        String asOfTime = TimeUtil.formatDate(asOfTimeStamp, "yyyy/MM/dd HH:mm");
        NetWorkClient.getInstance().updateAsOfTime(id, asOfTime).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel>(context) {
            @Override
            public void onNext(BaseObjectModel baseObjectModel) {
                super.onNext(baseObjectModel);
                // Both events are posted after the toast. Leaving out REFRESH_TASK_INFO_DETAIL
                // would give subscribers to that string no signal about the new deadline.
                if (baseObjectModel.code.equals("0")) {
                    showToast(context.getString(R.string.edit_success_text));
                    //发送广播刷新任务列表
                    RxBus.getInstance().post("REFRESH_TASK_INFO_LIST");
                    RxBus.getInstance().post("REFRESH_TASK_INFO_DETAIL");
                }
            }
        });
    }

    /**
     * 修改开始时间
     *
     * @param id        任务ID
     * @param startTime 开始时间
     */
    public void updateStartTime(String id, Date startTime) {
        // Despite its name, asOfTime here holds the formatted start time, using the same
        // minute-precision pattern as updateAsOfTime.
        String asOfTime = TimeUtil.formatDate(startTime, "yyyy/MM/dd HH:mm");
        NetWorkClient.getInstance().updateStartTime(id, asOfTime).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel>(context) {
            @Override
            public void onNext(BaseObjectModel baseObjectModel) {
                super.onNext(baseObjectModel);
                if (baseObjectModel.code.equals("0")) {
                    showToast(context.getString(R.string.edit_success_text));
                    //发送广播刷新任务列表
                    RxBus.getInstance().post("REFRESH_TASK_INFO_LIST");
                    RxBus.getInstance().post("REFRESH_TASK_INFO_DETAIL");
                }
            }
        });
    }

    /**
     * 班级提交名单
     *
     * @param classId 班级ID
     * @param type    类型
     */
    public void getClassStudentList(String classId, Integer type) {
        NetWorkClient.getInstance().getClassStudentList(classId, type).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<ClassStudentBean>>(context) {
            @Override
            public void onNext(BaseListModel<ClassStudentBean> baseListModel) {
                super.onNext(baseListModel);
                // The anonymous subscriber captures type and hands it back with the list, so the
                // view learns which type the list was requested for.
                if (baseListModel.code.equals("0")) {
                    iView.showClassStudentList(baseListModel.getList(), type);
                }
            }
        });
    }

    /**
     * 检查
     *
     * @param id 任务ID
     */
    public void checkTask(String id) {
        NetWorkClient.getInstance().checkTask(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel>(context) {
            @Override
            public void onNext(BaseObjectModel baseObjectModel) {
                super.onNext(baseObjectModel);
                // Unlike the check in CheckDaysTaskAccuracyInfoPresenter, success here calls no
                // view method. The screen learns of it only through the toast and the two RxBus
                // events.
                if (baseObjectModel.code.equals("0")) {
                    showToast(context.getString(R.string.check_success_text));
                    //发送广播刷新任务列表
                    RxBus.getInstance().post("REFRESH_TASK_INFO_LIST");
                    RxBus.getInstance().post("REFRESH_TASK_INFO_DETAIL");
                }
            }
        });
    }

    /**
     * 老师对学生任务提醒
     *
     * @param taskId    任务ID
     * @param studentId 学生ID
     */
    public void teacherTaskRemind(String taskId, Integer studentId) {
        NetWorkClient.getInstance().teacherTaskRemind(taskId, studentId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel>(context) {
            @Override
            public void onNext(BaseObjectModel baseObjectModel) {
                super.onNext(baseObjectModel);
                // Success only shows a fixed toast text, with no view callback or RxBus event. Any
                // other code shows nothing from this override.
                if (baseObjectModel.code.equals("0")) {
                    showToast("操作成功");
                }
            }
        });
    }

}
