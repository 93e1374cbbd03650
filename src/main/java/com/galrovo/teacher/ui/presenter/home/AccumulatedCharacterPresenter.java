/*
 * Fetches one character's detail record by id through the shared network client and hands it to
 * the bound view. The request is subscribed on RxJava's io scheduler and its result is observed on
 * the Android main thread, so the view callback runs on the UI thread.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.CharacterDetailBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IAccumulatedCharacterView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccumulatedCharacterPresenter extends BasePresenter<IAccumulatedCharacterView> {

    public AccumulatedCharacterPresenter(Context context, IAccumulatedCharacterView iView) {
        super(context, iView);
    }

    public void getWordDetail(String id) {
        NetWorkClient.getInstance().getWordDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<CharacterDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<CharacterDetailBean> data) {
                        super.onNext(data);
                        // Only a response whose code is the string "0" and whose payload is
                        // non-null reaches the view; any other response gets no view call here.
                        if (data.code.equals("0") && data.getData() != null) {
                            iView.showCharacterDetailData(data.getData());
                        }
                    }
                });
    }
}
