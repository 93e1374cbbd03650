/*
 * Fetches the extracurricular task list for a given task value and shows it. The request runs on
 * the IO scheduler and the reply is handled on the main thread. For code "0" the view always gets
 * a list, an empty one standing in for a null or empty reply. Other codes leave the view as is.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.OutSideTaskListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IExtracurricularTaskView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtracurricularTaskPresenter extends BasePresenter<IExtracurricularTaskView> {
    public ExtracurricularTaskPresenter(Context mContext, IExtracurricularTaskView iView) {
        super(mContext, iView);
    }

    /**
     * task is sent to getOutSideTaskList unchanged; errors are left to BaseSubscriber, since
     * onError is not overridden.
     */
    public void getOutSideTaskList(String task) {
        NetWorkClient.getInstance().getOutSideTaskList(task)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<OutSideTaskListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<OutSideTaskListBean> outSideTaskListBeanBaseListModel) {
                        super.onNext(outSideTaskListBeanBaseListModel);
                        if (outSideTaskListBeanBaseListModel.code.equals("0")) {
                            if (outSideTaskListBeanBaseListModel.getList() != null && outSideTaskListBeanBaseListModel.getList().size() > 0) {
                                iView.showOutSideTaskList(outSideTaskListBeanBaseListModel.getList());
                            } else {
                                // A new empty list lets the view drop its items when nothing comes
                                // back.
                                iView.showOutSideTaskList(new ArrayList<OutSideTaskListBean>());
                            }
                        }
                    }
                });
    }
}
