/*
 * Pages through class notices for IClassNotificationView, treating page 1 as a pull-to-refresh and
 * any higher page as load-more. Each request asks NetWorkClient for size items of the given page.
 * The callbacks then end the matching refresh or load-more indicator, show the items, or signal an
 * empty or exhausted list.
 */
package com.galrovo.teacher.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ClassNoticeBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.myClass.IClassNotificationView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassNotificationPresenter extends BasePresenter<IClassNotificationView> {
    /**
     * Page size sent with every request; because it is static, all instances share it.
     */
    private static int size = 20;

    public ClassNotificationPresenter(Context context, IClassNotificationView iView) {
        super(context, iView);
    }

    public void getClassNotice(final int page) {

        NetWorkClient.getInstance().getClassNotice(size, page).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<ClassNoticeBean>>(context) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On failure, page 0 or below is handled like page 1 and ends the refresh.
                if (page > 1) {
                    iView.finishLoadMore();
                } else {
                    iView.finishRefresh();
                }
            }

            @Override
            public void onNext(BaseListModel<ClassNoticeBean> classNoticeBeanBaseListModel) {
                super.onNext(classNoticeBeanBaseListModel);
                if (page == 1) {
                    iView.finishRefresh();
                }
                // When the code is not "0", only the page-1 refresh indicator is ended here.
                if (classNoticeBeanBaseListModel.code.equals("0")) {
                    if (classNoticeBeanBaseListModel.getList() != null && classNoticeBeanBaseListModel.getList().size() > 0) {
                        // Example: page 3 with items ends load-more, then shows them. Page 3 with
                        // no items calls showNoMoreData. Page 1 with no items shows an empty list
                        // and the empty view.
                        if (page > 1) {
                            iView.finishLoadMore();
                        }
                        iView.showList(classNoticeBeanBaseListModel.getList());
                    } else {
                        if (page > 1) {
                            iView.showNoMoreData();
                        } else {
                            iView.showList(new ArrayList<>());
                            iView.showEmptyView();
                        }
                    }
                }
            }
        });
    }
}
