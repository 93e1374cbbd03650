/*
 * Loads the classes a task can be assigned to and a single virtual-class object, each through its
 * own network request, and passes them to the view. Each request runs on the io scheduler, and its
 * reply is delivered on the Android main thread. Neither request depends on the other, and a reply
 * whose code is not "0" never reaches the view.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.TaskClassListBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ISelectedTaskClassView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectedTaskClassPresenter extends BasePresenter<ISelectedTaskClassView> {
    public SelectedTaskClassPresenter(Context context, ISelectedTaskClassView iView) {
        super(context, iView);
    }

    public void getTaskClassList() {
        NetWorkClient.getInstance().getTaskClassList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TaskClassListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TaskClassListBean> baseListModel) {
                        super.onNext(baseListModel);
                        // For a code of "0" the view always gets a list: the server's list when it
                        // has entries, otherwise a new empty ArrayList.
                        if (baseListModel.code.equals("0")) {
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                iView.showClassList(baseListModel.getList());
                            } else {
                                iView.showClassList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    public void getVirtualClass() {
        NetWorkClient.getInstance().getVirtualClass()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<VirtualClassBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<VirtualClassBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // The object is shown only when the code is "0" and the data is non-null,
                        // so a missing object leaves the view untouched. By contrast, an empty
                        // class list still triggers showClassList.
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null) {
                                iView.showVirtualClass(baseObjectModel.getData());
                            }
                        }
                    }
                });
    }
}
