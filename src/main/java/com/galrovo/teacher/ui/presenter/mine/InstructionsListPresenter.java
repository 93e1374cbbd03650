/*
 * Fetches the help list and passes it to the view only when code is "0" and the list is non-null
 * and non-empty. A failed reply, a null list or zero items leave the view untouched, so the view
 * never receives an empty list from here.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.InstructionsListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.mine.IInstructionsListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InstructionsListPresenter extends BasePresenter<IInstructionsListView> {
    public InstructionsListPresenter(Context context, IInstructionsListView iView) {
        super(context, iView);
    }

    public void getHelpList() {
        // Observed on the main thread and subscribed on io, like the other requests, so
        // showInstructionsList runs on the UI thread.
        NetWorkClient.getInstance().getHelpList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<InstructionsListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<InstructionsListBean> instructionsListBeanServerBaseModel) {
                        super.onNext(instructionsListBeanServerBaseModel);
                        if (instructionsListBeanServerBaseModel.code.equals("0") && instructionsListBeanServerBaseModel.getList() != null && instructionsListBeanServerBaseModel.getList().size() > 0) {
                            iView.showInstructionsList(instructionsListBeanServerBaseModel.getList());
                        }
                    }
                });
    }
}
