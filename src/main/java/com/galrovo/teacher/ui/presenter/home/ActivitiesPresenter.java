/*
 * Loads the activity list one page at a time, twenty items per request, and drives the view's
 * refresh, load-more, no-more-data and empty states from the result. Page 1 is treated as a
 * refresh and any higher page as a load-more. That decides which loading indicator is closed on
 * success or on failure.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ActivityListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IActivitiesView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivitiesPresenter extends BasePresenter<IActivitiesView> {
    /**
     * Page size sent with every request; it is static, so all instances share it.
     */
    private static int size = 20;
    public ActivitiesPresenter(Context context, IActivitiesView iView) {
        super(context, iView);
    }

    public void activityList(int page){
        NetWorkClient.getInstance().activityList(size, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ActivityListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any error, the indicator that matches the page is stopped: load-more
                        // for page 2 and up, refresh otherwise.
                        if (page > 1) {
                            iView.finishLoadMore();
                        } else {
                            iView.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseListModel<ActivityListBean> data) {
                        super.onNext(data);
                        // Page 1 ends the refresh before the code is checked, so it stops even
                        // when the code is not "0". For later pages, load-more is closed in the
                        // branches below.
                        if (page == 1) iView.finishRefresh();
                        if(data.code.equals("0")){
                            if (data.getList() != null && data.getList().size() > 0) {
                                if (page > 1) iView.finishLoadMore();
                                iView.showList(data.getList());
                            } else {
                                 // A null or empty list on page 2 or later means the end was
                                 // reached. On page 1 the view is first given an empty list, which
                                 // clears old rows, and then shown its empty view.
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
