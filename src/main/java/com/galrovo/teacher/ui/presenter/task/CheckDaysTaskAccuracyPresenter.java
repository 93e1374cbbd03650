/*
 * Fetches the day-accumulation completion list of a task and hands it to the view. The request
 * runs on the IO scheduler and the reply is delivered on the Android main thread. Only a reply
 * with code "0" reaches the view, and on that path the view always receives a non-null list.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.DayAccumulationCompletionBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ICheckDaysTaskAccuracyView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckDaysTaskAccuracyPresenter extends BasePresenter<ICheckDaysTaskAccuracyView> {

    public CheckDaysTaskAccuracyPresenter(Context context, ICheckDaysTaskAccuracyView iView) {
        super(context, iView);
    }

    /**
     * 天天积累任务正确率
     *
     * @param id 任务ID
     */
    public void dayAccumulationCompletion(String id) {
        NetWorkClient.getInstance().dayAccumulationCompletion(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<DayAccumulationCompletionBean>>(context) {
            @Override
            public void onNext(BaseListModel<DayAccumulationCompletionBean> baseListModel) {
                super.onNext(baseListModel);
                if (baseListModel.code.equals("0")) {
                    // A null or empty list is replaced by a fresh empty ArrayList, so the view
                    // never gets null. A reply with no list gives the view a list of size 0, while
                    // a reply with three entries passes those three through unchanged.
                    if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                        iView.showDayAccumulationCompletionList(baseListModel.getList());
                    } else {
                        iView.showDayAccumulationCompletionList(new ArrayList<DayAccumulationCompletionBean>());
                    }
                }
            }
        });
    }

}
