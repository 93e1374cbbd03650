/*
 * Loads one page of messages for an IMessageSystemView, passing 1 as the first argument of
 * NetWorkClient.getNews where MessageClassPresenter passes 0. The paging and view-state handling
 * otherwise follow the same steps. Page 1 counts as a refresh, and any higher page as a load-more.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.MessageListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IMessageSystemView;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageSystemPresenter extends BasePresenter<IMessageSystemView> {
    /**
     * Static page size of 20, shared by every instance and sent with each request.
     */
    private static int size = 20;

    public MessageSystemPresenter(Context context, IMessageSystemView iView) {
        super(context, iView);
    }


    public void getNews(int page) {
        Observable<BaseListModel<MessageListBean>> observable = NetWorkClient.getInstance().getNews(1, page, size);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<MessageListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<MessageListBean> messageListBeanBaseListModel) {
                        super.onNext(messageListBeanBaseListModel);
                        // Refresh ends before the code check, so a non-zero code still stops the
                        // indicator; the data branches below run only for code 0.
                        if (page == 1) {
                            iView.finishRefresh();
                        }
                        if (messageListBeanBaseListModel.code.equals("0")) {
                            if (messageListBeanBaseListModel.getList() != null && messageListBeanBaseListModel.getList().size() > 0) {
                                // A non-empty later page ends load-more before the items are
                                // handed to showList, which receives only this response's items.
                                if (page > 1) {
                                    iView.finishLoadMore();
                                }
                                iView.showList(messageListBeanBaseListModel.getList());
                            } else {
                                // No items on a later page means no more data. No items on page 1
                                // shows an empty list and then the empty view.
                                if (page > 1) {
                                    iView.showNoMoreData();
                                } else {
                                    iView.showList(new ArrayList<>());
                                    iView.showEmptyView();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors stop whichever indicator this page started and leave the list
                        // unchanged.
                        if (page > 1) {
                            iView.finishLoadMore();
                        } else {
                            iView.finishRefresh();
                        }
                    }
                });
    }
}
