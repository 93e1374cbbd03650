/*
 * Fetches a single Boolean flag from the network client's getMyExercise call and passes it to the
 * view's showHasMyExercise. The request runs on the IO scheduler and the result is handled on the
 * main thread, where the view may be updated.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IMoreExercisesView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更多训练
 */

public class MoreExercisesPresenter extends BasePresenter<IMoreExercisesView> {

    public MoreExercisesPresenter(Context context, IMoreExercisesView iView) {
        super(context, iView);
    }

    /**
     * 是否有我的训练题
     */
    public void getMyExercise(){
        NetWorkClient.getInstance().getMyExercise()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Boolean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<Boolean> data) {
                        super.onNext(data);
                        // The view is called only when the code is "0" and the flag is non-null.
                        // In every other case nothing is shown, so the view keeps whatever state
                        // it already had.
                        if (data.code.equals("0")) {
                            if (data.getData() != null) {
                                iView.showHasMyExercise(data.getData());
                            }
                        }
                    }
                });
    }
}
