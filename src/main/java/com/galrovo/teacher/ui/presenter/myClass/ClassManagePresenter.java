/*
 * Loads the class list and the virtual class from NetWorkClient and passes each result to the
 * IClassManageView. Both requests subscribe on the RxJava io scheduler and deliver on the Android
 * main thread, so the view is called on the UI thread. A response is acted on only when its code
 * string equals "0". Other codes reach BaseSubscriber but leave the view untouched.
 */
package com.galrovo.teacher.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.myClass.IClassManageView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassManagePresenter extends BasePresenter<IClassManageView> {
    public ClassManagePresenter(Context context, IClassManageView iView) {
        super(context, iView);
    }

    public void getClassList() {
        NetWorkClient.getInstance().getClassList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<ClassListBean>>(context) {
            @Override
            public void onNext(BaseListModel<ClassListBean> result) {
                super.onNext(result);
                // A null or empty list is replaced by a new empty ArrayList. On success the view
                // therefore always receives a non-null list and can clear old rows.
                if (result.code.equals("0")) {
                    if (result.getList() != null && result.getList().size() > 0) {
                        iView.showClassList(result.getList());
                    } else {
                        iView.showClassList(new ArrayList<>());
                    }
                }
            }
        });
    }


    public void getVirtualClass() {
        NetWorkClient.getInstance().getVirtualClass().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<VirtualClassBean>>(context) {

            @Override
            public void onNext(BaseObjectModel<VirtualClassBean> result) {
                super.onNext(result);
                if (result.code.equals("0")) {
                    // A success with null data is dropped, so showVirtualClass is only ever called
                    // with a non-null bean.
                    if (result.getData() != null) {
                        iView.showVirtualClass(result.getData());
                    }
                }
            }
        });
    }
}
