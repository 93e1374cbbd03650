/*
 * Requests one page of exercise-book entries for a literacy task screen through the shared network
 * client. The response is handled only by the BaseSubscriber's own onNext, and no view method is
 * called here.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ILiteracyTaskView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiteracyTaskPresenter extends BasePresenter<ILiteracyTaskView> {

    public LiteracyTaskPresenter(Context context, ILiteracyTaskView iView) {
        super(context, iView);
    }

    /**
     * 练习册
     * @param keyword 未使用
     */
    public void getExercise(int bookType, String keyword, String bookId, int pageNo) {
        // subscribeOn puts the request on the IO scheduler wherever it sits in the chain.
        // observeOn delivers onNext on the Android main thread.
        NetWorkClient.getInstance().getExercise(bookType, bookId, pageNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ExerciseBean> data) {
                        super.onNext(data);
                    }
                });
    }

}
