/*
 * Loads the list of items awaiting grading for a unit and passes it to the view through
 * showDictation when the reply code is "0". The request runs on the IO scheduler and its reply is
 * handled on the Android main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.CorrectingTaskBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ICorrectingTaskView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CorrectingTaskPresenter extends BasePresenter<ICorrectingTaskView> {

    public CorrectingTaskPresenter(Context context, ICorrectingTaskView iView) {
        super(context, iView);
    }

    /**
     * 待批改
     */
    public void checkDictation(String unitId) {
        // The second argument to checkDictation is always null here, so the unit id is the only
        // value this method supplies to the request.
        NetWorkClient.getInstance().checkDictation(unitId, null).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<CorrectingTaskBean>>(context) {
            @Override
            public void onNext(BaseListModel<CorrectingTaskBean> baseListModel) {
                super.onNext(baseListModel);
                if (baseListModel.code.equals("0")) {
                    iView.showDictation(baseListModel.getList());
                }
            }
        });
    }

}
