/*
 * Loads the history of assigned tasks under filters, and a class list for choosing a class filter.
 * getHistoryTask sends a fixed 10 ahead of the status, class, page, date-range and name filters.
 * When the code is "0" it passes the whole data object to the view. getClassList reports a list
 * for code "0", empty if the reply has none. Both requests run on the IO scheduler and call the
 * view on the main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IHistoryTaskListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryTaskListPresenter extends BasePresenter<IHistoryTaskListView> {
    public HistoryTaskListPresenter(Context mContext, IHistoryTaskListView iView) {
        super(mContext, iView);
    }

    /**
     * Each filter is a boxed or String value forwarded without checks, so a null filter reaches
     * NetWorkClient as null.
     */
    public void getHistoryTask(Integer status, Integer classId, Integer page, String startDate, String endDate, String workName) {
        NetWorkClient.getInstance().getHistoryTask(10, status, classId, page, startDate, endDate, workName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskSituationCheckBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskSituationCheckBean> taskSituationCheckBeanBaseListModel) {
                        super.onNext(taskSituationCheckBeanBaseListModel);
                        if (taskSituationCheckBeanBaseListModel.code.equals("0")) {
                            // The data object goes to the view exactly as received, with no null
                            // or emptiness check, unlike the class list below.
                            iView.showHistoryTask(taskSituationCheckBeanBaseListModel.getData());
                        }
                    }
                });
    }

    public void getClassList() {
        NetWorkClient.getInstance().getClassList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ClassListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ClassListBean> classListBeanBaseListModel) {
                        super.onNext(classListBeanBaseListModel);
                        // For code "0" the view always receives a list, empty when the reply has
                        // none; other codes call no view method.
                        if (classListBeanBaseListModel.code.equals("0")) {
                            if (classListBeanBaseListModel.getList() != null && classListBeanBaseListModel.getList().size() > 0) {
                                iView.showClassList(classListBeanBaseListModel.getList());
                            } else {
                                iView.showClassList(new ArrayList<ClassListBean>());
                            }
                        }
                    }
                });
    }

}
