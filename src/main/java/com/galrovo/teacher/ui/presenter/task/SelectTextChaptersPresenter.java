/*
 * Loads the book list, and the chapter list of one book, through the network client and hands each
 * to the view. Both calls subscribe on the io scheduler and observe on the Android main thread, so
 * view methods run on the UI thread. The two requests are independent, and their replies can
 * arrive in either order.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ClassBookBean;
import com.galrovo.teacher.bean.TextChaptersListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ISelectTextChaptersView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectTextChaptersPresenter extends BasePresenter<ISelectTextChaptersView> {

    public SelectTextChaptersPresenter(Context context, ISelectTextChaptersView iView) {
        super(context, iView);
    }

    /**
     * Fetches the chapters for the given book id. A reply with code "0" always produces a
     * showTextChaptersList call, and the list is empty when the payload is null or empty.
     */
    public void listByBook(String cbId) {
        NetWorkClient.getInstance().listByBook(cbId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TextChaptersListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TextChaptersListBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                iView.showTextChaptersList(baseListModel.getList());
                            } else {
                                iView.showTextChaptersList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    public void getClassBook() {
        NetWorkClient.getInstance().getClassBook()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ClassBookBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ClassBookBean> baseListModel) {
                        super.onNext(baseListModel);
                        // Unlike listByBook, a null or empty book list produces no view call at
                        // all, so the view keeps whatever it showed before.
                        if (baseListModel.code.equals("0")) {
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                iView.showBookList(baseListModel.getList());
                            }
                        }
                    }
                });
    }
}
