/*
 * Requests the correctness list of a task and passes it to the view through showTaskCorrect when
 * the reply code is "0". The isBreakPointCheck flag is forwarded to the server unchanged. The
 * request runs on the IO scheduler and the reply is observed on the main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ICheckTaskAccuracyView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckTaskAccuracyPresenter extends BasePresenter<ICheckTaskAccuracyView> {

    public CheckTaskAccuracyPresenter(Context context, ICheckTaskAccuracyView iView) {
        super(context, iView);
    }

    /**
     * 任务正确率
     *
     * @param id                任务ID
     * @param isBreakPointCheck 是否按照断点或核对
     */
    public void getTaskCorrect(String id, Integer isBreakPointCheck) {
        NetWorkClient.getInstance().getTaskCorrect(id, isBreakPointCheck).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<TaskCorrectDetailBean>>(context) {
            @Override
            public void onNext(BaseListModel<TaskCorrectDetailBean> baseListModel) {
                super.onNext(baseListModel);
                if (baseListModel.code.equals("0")) {
                    // The list goes to the view exactly as received, with no null or empty check,
                    // so a missing list reaches showTaskCorrect as null.
                    iView.showTaskCorrect(baseListModel.getList());
                }
            }
        });
    }

}
