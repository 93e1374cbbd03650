/*
 * Loads the exercise detail of one unit within a task and passes the reply's data object to the
 * view when the server returns code "0". The request goes through getBookDetail with the
 * TYPE_EXERCISES value as its type. It runs on the IO scheduler and is observed on the Android
 * main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ICheckEntireBookTaskAccuracyInfoView;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckEntireBookTaskAccuracyInfoPresenter extends BasePresenter<ICheckEntireBookTaskAccuracyInfoView> {

    public CheckEntireBookTaskAccuracyInfoPresenter(Context context, ICheckEntireBookTaskAccuracyInfoView iView) {
        super(context, iView);
    }

    /**
     * 练习详情
     *
     * @param unitId 单元ID
     * @param taskId 任务ID
     */
    public void getPracticeDetail(String unitId, String taskId) {
        // The enum value sits between unitId and taskId in this call, so the three arguments must
        // stay in this positional order.
        NetWorkClient.getInstance().getBookDetail(unitId, StudentTaskDetailEnum.TYPE_EXERCISES.getValue(), taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<TaskCorrectDetailInfoBean>>(context) {
            @Override
            public void onNext(BaseObjectModel<TaskCorrectDetailInfoBean> baseObjectModel) {
                super.onNext(baseObjectModel);
                if (baseObjectModel.code.equals("0")) {
                    iView.showPracticeDetail(baseObjectModel.data);
                }
            }
        });
    }

}
