/*
 * Publishes a study plan task to a class and reads a task's detail before release. dayTaskPublish
 * sends the publish request. On success it broadcasts an event, opens the success screen and
 * closes the calling activity. getTaskDetail loads the detail for the view. getEntireBookEndData
 * derives an end date from a deadline and a day count.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.app.Activity;
import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.task.AssignTaskSuccessActivity;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskReleaseView;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyPlanTaskReleasePresenter extends BasePresenter<IStudyPlanTaskReleaseView> {
    public StudyPlanTaskReleasePresenter(Context context, IStudyPlanTaskReleaseView iView) {
        super(context, iView);
    }

    /**
     * className is not sent to the server; it is only forwarded to the success screen, while
     * gradeName goes into the request.
     */
    public void dayTaskPublish(Activity activity, String classId, String className, String gradeName,
                               int packageId, String countDay, String deadline, String remark) {
        NetWorkClient.getInstance().dayTaskPublish(classId, gradeName, packageId, countDay,
                deadline, remark)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel dayTaskListBeanBaseListModel) {
                        super.onNext(dayTaskListBeanBaseListModel);
                        if (dayTaskListBeanBaseListModel.code.equals("0")) {
                            // The "assign_task_success" event is posted on RxBus before navigation
                            // so its subscribers can react. The calling activity is finished last,
                            // after the success screen has been started.
                            RxBus.getInstance().post("assign_task_success");
                            AssignTaskSuccessActivity.start(StudyPlanTaskReleasePresenter.this.context, packageId, classId, className);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * The result comes entirely from TimeUtil.beforeAfterDate2, with deadline and countDay passed
     * through unchanged.
     */
    public String getEntireBookEndData(String deadline, int countDay) {
        return TimeUtil.beforeAfterDate2(deadline, countDay);
    }

    public void getTaskDetail(String packageId, int templateType) {
        NetWorkClient.getInstance().getTaskDetail(packageId, templateType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ReleasedTaskDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ReleasedTaskDetailBean> releasedTaskDetailBeanBaseObjectModel) {
                        super.onNext(releasedTaskDetailBeanBaseObjectModel);
                        // Only code "0" with non-null data reaches showReleasedTaskDetail;
                        // otherwise the view stays as it was.
                        if (releasedTaskDetailBeanBaseObjectModel.code.equals("0")) {
                            if (releasedTaskDetailBeanBaseObjectModel.getData() != null) {
                                iView.showReleasedTaskDetail(releasedTaskDetailBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }
}
