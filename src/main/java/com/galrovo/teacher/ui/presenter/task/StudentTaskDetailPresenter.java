/*
 * Fetches one student's detail for a task, by task id and cuserId, and forwards it to the view.
 * The request runs on the io scheduler, and the reply is delivered on the Android main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.SingleStudentTaskBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IStudentTaskDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 单个学生任务明细
 */
public class StudentTaskDetailPresenter extends BasePresenter<IStudentTaskDetailView> {
    public StudentTaskDetailPresenter(Context context, IStudentTaskDetailView iView) {
        super(context, iView);
    }

    public void getStudentTaskDetail(String taskId, String cuserId) {
        NetWorkClient.getInstance().getStudentTaskDetail(taskId, cuserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<SingleStudentTaskBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<SingleStudentTaskBean> objectModel) {
                        super.onNext(objectModel);
                        // Unlike the other presenters here, data is not checked for null, so
                        // showStudentTaskDetail can receive null whenever the code is "0".
                        if (objectModel.code.equals("0")) {
                            iView.showStudentTaskDetail(objectModel.data);
                        }
                    }
                });
    }
}
