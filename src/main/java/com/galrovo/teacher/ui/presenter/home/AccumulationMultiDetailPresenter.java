/*
 * Fetches detail records for five kinds of accumulated item: terms, phrase, sentence, paragraph
 * and sheet. Each has its own network endpoint, and all five decode into the same
 * AccumulationMultiDetailBean type. Every method has the same shape: it requests on the io
 * scheduler, observes on the main thread, and on code "0" hands the raw payload to the matching
 * view callback. The methods share only the context and view passed to the base presenter, so they
 * can be called in any order and their results arrive independently.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.AccumulationMultiDetailBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IAccumulationMultiDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccumulationMultiDetailPresenter extends BasePresenter<IAccumulationMultiDetailView> {

    public AccumulationMultiDetailPresenter(Context context, IAccumulationMultiDetailView iView) {
        super(context, iView);
    }


    /**
     * Because all five endpoints return the same bean type, a view that shows several kinds must
     * tell them apart by which callback fired, not by the payload type.
     */
    public void getTermsDetail(String id){
        NetWorkClient.getInstance().getTermsDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> data) {
                        super.onNext(data);
                        // Codes other than "0" produce no view call here, and a null payload under
                        // code "0" is still forwarded as it is.
                        if(data.code.equals("0")){
                            iView.getTermsDetail(data.data);
                        }
                    }
                });
    }

    /**
     * Same flow as getTermsDetail, but against the phrase endpoint; the result goes to the view's
     * getPhraseDetail.
     */
    public void getPhraseDetail(String id){
        NetWorkClient.getInstance().getPhraseDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            iView.getPhraseDetail(data.data);
                        }
                    }
                });
    }

    /**
     * Same flow against the sentence endpoint; the result goes only to getSentenceDetail, never to
     * the other four callbacks.
     */
    public void getSentenceDetail(String id){
        NetWorkClient.getInstance().getSentenceDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            iView.getSentenceDetail(data.data);
                        }
                    }
                });
    }

    /**
     * Same flow against the paragraph endpoint, delivered to getParagraphDetail.
     */
    public void getParagraphDetail(String id){
        NetWorkClient.getInstance().getParagraphDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            iView.getParagraphDetail(data.data);
                        }
                    }
                });
    }

    /**
     * Same flow against the sheet endpoint, delivered to getSheetDetail with no null check on the
     * payload.
     */
    public void getSheetDetail(String id){
        NetWorkClient.getInstance().getSheetDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            iView.getSheetDetail(data.data);
                        }
                    }
                });
    }
}
