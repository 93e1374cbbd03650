/*
 * Loads the detail of a book entry by id and passes the payload to the view. The network call runs
 * on the io scheduler and the callback runs on the Android main thread.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.AccumulationMultiDetailBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IAccumulationBookDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccumulationBookDetailPresenter extends BasePresenter<IAccumulationBookDetailView> {

    public AccumulationBookDetailPresenter(Context context, IAccumulationBookDetailView iView) {
        super(context, iView);
    }

    public void getBookDetail(String id){
        NetWorkClient.getInstance().getBookDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> data) {
                        super.onNext(data);
                        // Unlike the character presenter, there is no null check on the payload,
                        // so under code "0" the view's getBookDetail can receive null; other codes
                        // produce no view call here.
                        if(data.code.equals("0")){
                            iView.getBookDetail(data.data);
                        }
                    }
                });
    }
}
