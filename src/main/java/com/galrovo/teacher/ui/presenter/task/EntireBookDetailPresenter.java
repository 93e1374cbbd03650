/*
 * Fetches the task data for one lesson of a whole book and passes it to the detail view. The
 * request runs on the IO scheduler and its reply is handled on the main thread. The view is called
 * only when the reply code is "0" and data is present.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.BookLessonTaskBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IEntireBookDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des: 整本书详情
 */

public class EntireBookDetailPresenter extends BasePresenter<IEntireBookDetailView> {
    public EntireBookDetailPresenter(Context context, IEntireBookDetailView view) {
        super(context, view);
    }

    /**
     * bookLessonId is sent as given; onError is not overridden, so errors go only to
     * BaseSubscriber's handling.
     */
    public void getBookLessonTask(String bookLessonId) {
        NetWorkClient.getInstance().getBookLessonTask(bookLessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BookLessonTaskBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<BookLessonTaskBean> bookLessonTaskBeanBaseObjectModel) {
                        super.onNext(bookLessonTaskBeanBaseObjectModel);
                        // Both checks must pass, so a success code with null data leaves the view
                        // as it was.
                        if (bookLessonTaskBeanBaseObjectModel.code.equals("0") && bookLessonTaskBeanBaseObjectModel.getData() != null) {
                            iView.showBookLessonTask(bookLessonTaskBeanBaseObjectModel.getData());
                        }
                    }
                });
    }
}
