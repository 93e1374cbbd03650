/*
 * Submits a read-aloud result (task id, attachment URL and score) through
 * NetWorkClient.readSubmit. On code 0 it broadcasts a fixed event string on RxBus, shows a toast
 * and finishes the given activity.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.app.Activity;
import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IReadingEvaluationResultView;
import com.galrovo.teacher.utils.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 朗读评测实时反馈界面的presenter
 */
public class ReadingEvaluationResultPresenter extends BasePresenter<IReadingEvaluationResultView> {
    public ReadingEvaluationResultPresenter(Context context, IReadingEvaluationResultView iView) {
        super(context, iView);
    }

    public void readSubmit(Activity activity, String taskId, String attachmentUrl, Double score) {
        // score is a boxed Double, handed to the client exactly as this method received it.
        Observable<BaseObjectModel> observable = NetWorkClient.getInstance().readSubmit(taskId, attachmentUrl, score);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // The event is posted before finishing, and its text must match
                            // whatever listeners compare it against.
                            RxBus.getInstance().post("READ_ALOUD_SUBMIT_SUCCESS");
                            ReadingEvaluationResultPresenter.this.showToast("提交成功");
                            // With a non-zero code none of these three steps run, and the activity
                            // stays open.
                            activity.finish();
                        }
                    }
                });
    }
}
