/*
 * Loads the student completion summary of a task and passes the reply's TaskDetailBean to the view
 * when the code is "0". The request runs on the IO scheduler and the reply is handled on the
 * Android main thread. Replies with other codes call nothing on the view.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.TaskDetailBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ICheckTaskDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckTaskDetailPresenter extends BasePresenter<ICheckTaskDetailView> {

    public CheckTaskDetailPresenter(Context context, ICheckTaskDetailView iView) {
        super(context, iView);
    }

    /**
     * 检查任务内容完成情况
     *
     * @param id 任务ID
     */
    public void getTaskStudentCompletion(String id) {
        NetWorkClient.getInstance().getTaskStudentCompletion(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<TaskDetailBean>>(context) {
            @Override
            public void onNext(BaseObjectModel<TaskDetailBean> baseObjectModel) {
                super.onNext(baseObjectModel);
                if (baseObjectModel.code.equals("0")) {
                    // data is passed as received, so a null data field reaches
                    // showTaskStudentCompletion as null.
                    iView.showTaskStudentCompletion(baseObjectModel.data);
                }
            }
        });
    }

}
