/*
 * Fetches check detail for a package detail item and a student, and hands it to the write info
 * view. The request runs on an IO thread, and on a "0" code the data reaches the view on the main
 * thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.CheckDetailBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ITaskDetailWriteInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetailWriteInfoPresenter extends BasePresenter<ITaskDetailWriteInfoView> {
    public TaskDetailWriteInfoPresenter(Context context, ITaskDetailWriteInfoView iView) {
        super(context, iView);
    }

    /**
     * All three arguments are passed unchanged to NetWorkClient.checkDetail; nothing is validated
     * here.
     */
    public void checkDetail(String packageDetailId, String studentUid, int type) {
        NetWorkClient.getInstance().checkDetail(packageDetailId, studentUid, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<CheckDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<CheckDetailBean> baseObjectModelModel) {
                        super.onNext(baseObjectModelModel);
                        if (baseObjectModelModel.code.equals("0")) {
                            // Data is forwarded even if null, and any non-zero code leaves the
                            // view unchanged.
                            iView.showCheckDetail(baseObjectModelModel.data);
                        }
                    }
                });
    }
}
