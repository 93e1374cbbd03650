/*
 * Sends one check request for a task and acts only when the reply carries code "0". On that reply
 * it shows a success toast, posts the REFRESH_TASK_INFO_LIST string on RxBus and then calls
 * showCheckTask on the view. The request is subscribed on the IO scheduler and its reply is
 * observed on the Android main thread, so the toast and the view call run on the UI thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ICheckDaysTaskAccuracyInfoView;
import com.galrovo.teacher.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckDaysTaskAccuracyInfoPresenter extends BasePresenter<ICheckDaysTaskAccuracyInfoView> {

    public CheckDaysTaskAccuracyInfoPresenter(Context context, ICheckDaysTaskAccuracyInfoView iView) {
        super(context, iView);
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
                // A reply with any other code triggers nothing further in this override: no toast,
                // no event and no view call.
                if (baseObjectModel.code.equals("0")) {
                    showToast(context.getString(R.string.check_success_text));
                    //发送广播刷新任务列表
                    RxBus.getInstance().post("REFRESH_TASK_INFO_LIST");
                    iView.showCheckTask();
                }
            }
        });
    }

}
