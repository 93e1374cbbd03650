/*
 * Presenter for the not-yet-released tab of the task-situation screen. It loads a page of
 * task-situation data, changes a task's end time or start time, and deletes a task. Every call
 * sends a NetWorkClient request on an IO thread and handles the result on the main thread. Nothing
 * happens unless the response code is "0". After a successful time change, the presenter posts
 * "REFRESH_TASK_INFO_LIST" on RxBus so that other subscribers can reload their task lists. After a
 * successful delete, it shows a toast and tells the view.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ITaskSituationNotReleaseView;
import com.galrovo.teacher.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskSituationNotReleasePresenter extends BasePresenter<ITaskSituationNotReleaseView> {
    public TaskSituationNotReleasePresenter(Context context, ITaskSituationNotReleaseView iView) {
        super(context, iView);
    }

    /**
     * Same page request as the other task-situation presenters. The returned data object goes
     * straight to the view.
     */
    public void getTaskSituationList(final Integer pageIndex, final Integer pageSize) {
        NetWorkClient.getInstance().getTaskSituationList(pageIndex, pageSize).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel<TaskSituationCheckBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskSituationCheckBean> taskSituationCheckBean) {
                        super.onNext(taskSituationCheckBean);
                        if (taskSituationCheckBean.code.equals("0")) {
                            iView.showTaskSituationList(taskSituationCheckBean.getData());
                        }
                    }
                });
    }

    /**
     * Sends the new end time for one task in the string form that asOfTimeStr already holds. No
     * parsing happens here.
     */
    public void updateAsOfTime(String taskId, String asOfTimeStr) {
        NetWorkClient.getInstance().updateAsOfTime(taskId, asOfTimeStr).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // The view is told first, then the bus event is posted, so this screen
                            // updates before any listeners refresh.
                            iView.changedEndUpTime();
                            RxBus.getInstance().post("REFRESH_TASK_INFO_LIST");
                        }
                    }
                });
    }

    /**
     * Mirrors updateAsOfTime for the start time, with the same success order and the same RxBus
     * refresh event.
     */
    public void updateStartTime(String taskId, String startTime) {
        NetWorkClient.getInstance().updateStartTime(taskId, startTime).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            iView.changedStartTime();
                            RxBus.getInstance().post("REFRESH_TASK_INFO_LIST");
                        }
                    }
                });
    }

    /**
     * Deletes a single task by id. On code "0" it shows the delete-success toast and then calls
     * deleted() on the view. It posts no RxBus event.
     */
    public void deleteTask(String taskId) {
        NetWorkClient.getInstance().deleteTask(taskId).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            showToast(context.getString(R.string.delete_success_text));
                            iView.deleted();
                        }
                    }
                });
    }
}
