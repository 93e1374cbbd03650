/*
 * Loads practice detail for the read task view, with the detail type chosen by the caller. The
 * request runs on an IO thread, and when the response code is "0" its data goes to the view on the
 * main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ITaskDetailReadView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetailReadPresenter extends BasePresenter<ITaskDetailReadView> {
    public TaskDetailReadPresenter(Context context, ITaskDetailReadView iView) {
        super(context, iView);
    }

    /**
     * type is passed through unchanged, so the same request serves whichever detail type the
     * caller names.
     */
    public void getPracticeDetail(String packageId, int type) {
        NetWorkClient.getInstance().getPracticeDetail(packageId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskCorrectDetailInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskCorrectDetailInfoBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // data is forwarded without a null check; only the response code
                            // decides whether the view is called.
                            iView.showPracticeDetail(baseObjectModel.data);
                        }
                    }
                });
    }
}
