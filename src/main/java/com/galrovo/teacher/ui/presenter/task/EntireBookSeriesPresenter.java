/*
 * Drives a paged, searchable list of whole-book titles with a grade filter, for a view with
 * refresh and load-more. getOverallBookList requests one page of a fixed size. From the page
 * number alone it decides whether to end a refresh (page 1) or a load-more (page above 1), on both
 * success and error. gradeList fetches the grades used for filtering and, for code "0", reports a
 * list that may be empty.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.GradeListBean;
import com.galrovo.teacher.bean.OverallBookListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IEntireBookSeriesView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntireBookSeriesPresenter extends BasePresenter<IEntireBookSeriesView> {
    public EntireBookSeriesPresenter(Context mContext, IEntireBookSeriesView iView) {
        super(mContext, iView);
    }

    /**
     * Page size sent with every book-list request; static, so it is shared by every instance.
     */
    private static int size = 20;

    /**
     * page is 1-based: 1 means a fresh load and anything above 1 appends. gradeId is a boxed
     * Integer, so a caller can pass null, which is forwarded as is.
     */
    public void getOverallBookList(final int page, String bookName, Integer gradeId) {
        NetWorkClient.getInstance().getOverallBookList(bookName, gradeId, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<OverallBookListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the matching indicator is stopped so the list does not stay
                        // loading: page 2 stops load-more, page 1 stops refresh.
                        if (page > 1) {
                            iView.finishLoadMore();
                        } else {
                            iView.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseListModel<OverallBookListBean> bookListBeanBaseObjectModel) {
                        super.onNext(bookListBeanBaseObjectModel);
                        // Refresh is ended for page 1 before the code check, so it stops even when
                        // the server reports a failure code.
                        if (page == 1) {
                            iView.finishRefresh();
                        }
                        if (bookListBeanBaseObjectModel.code.equals("0")) {
                            if (bookListBeanBaseObjectModel.getList() != null && bookListBeanBaseObjectModel.getList().size() > 0) {
                                // For later pages, finishLoadMore is called only when items
                                // arrived; the empty case calls showNoMoreData instead.
                                if (page > 1) {
                                    iView.finishLoadMore();
                                }
                                iView.showList(bookListBeanBaseObjectModel.getList());
                            } else {
                                // An empty later page marks the end of the list, while an empty
                                // first page clears the list and shows the empty view; e.g. page 3
                                // with no items calls only showNoMoreData.
                                if (page > 1) {
                                    iView.showNoMoreData();
                                } else {
                                    iView.showList(new ArrayList<OverallBookListBean>());
                                    iView.showEmptyView();
                                }
                            }
                        }
                    }
                });
    }

    public void gradeList() {
        NetWorkClient.getInstance().gradeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<GradeListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<GradeListBean> gradeListBeanBaseListModel) {
                        super.onNext(gradeListBeanBaseListModel);
                        if (gradeListBeanBaseListModel.code.equals("0")) {
                            // With code "0" the view always gets a list, an empty one standing in
                            // for a null or empty reply; other codes leave the view as is.
                            if (gradeListBeanBaseListModel.getList() != null && gradeListBeanBaseListModel.getList().size() > 0) {
                                iView.showGradeList(gradeListBeanBaseListModel.getList());
                            } else {
                                iView.showGradeList(new ArrayList<GradeListBean>());
                            }
                        }
                    }
                });
    }

}
