/*
 * Loads the exercises of one whole book and hands them to the view. getBookExercises issues the
 * request on the IO scheduler and returns to the main thread. There the list is shown only for
 * code "0" with a non-empty list.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.BookExercisesBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IEntireBookExercisesView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntireBookExercisesPresenter extends BasePresenter<IEntireBookExercisesView> {
    public EntireBookExercisesPresenter(Context mContext, IEntireBookExercisesView iView) {
        super(mContext, iView);
    }

    /**
     * bookId is sent unchanged and errors are left to BaseSubscriber, since onError is not
     * overridden.
     */
    public void getBookExercises(String bookId) {
        NetWorkClient.getInstance().getBookExercises(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<BookExercisesBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<BookExercisesBean> bookExercisesBeanBaseListModel) {
                        super.onNext(bookExercisesBeanBaseListModel);
                        // A non-zero code, a null list or an empty list calls no view method, so
                        // the list already on screen stays.
                        if (bookExercisesBeanBaseListModel.code.equals("0")) {
                            if (bookExercisesBeanBaseListModel.getList() != null && bookExercisesBeanBaseListModel.getList().size() > 0){
                                iView.showBookExercisesList(bookExercisesBeanBaseListModel.getList());
                            }
                        }
                    }
                });
    }

}
