/*
 * Drives the study plan task list screen: getDayList pages through day tasks for a grade and
 * deadline, ten at a time, and gradeList fills the grade choices. Both methods run their requests
 * on an IO thread and report back on the main thread. The refresh and load-more indicators are
 * closed based on the page number, where page 1 means a refresh and any higher page means load
 * more.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.DayTaskListBean;
import com.galrovo.teacher.bean.GradeListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyPlanTaskPresenter extends BasePresenter<IStudyPlanTaskView> {
    public StudyPlanTaskPresenter(Context context, IStudyPlanTaskView iView) {
        super(context, iView);
    }

    public void getDayList(final int page, int gradeId, String deadline) {
        // The first argument is the page size, fixed at 10 items per request.
        NetWorkClient.getInstance().getDayList(10, page, gradeId, deadline)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DayTaskListBean>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the indicator matching the request is stopped: page 3 ends
                        // load-more, page 1 ends the refresh.
                        if (page > 1) {
                            iView.finishLoadMore();
                        } else {
                            iView.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseListModel<DayTaskListBean> dayTaskListBeanBaseListModel) {
                        super.onNext(dayTaskListBeanBaseListModel);
                        // The refresh indicator for page 1 is closed before the code check, so it
                        // stops even when the server reports a non-zero code.
                        if (page == 1) {
                            iView.finishRefresh();
                        }
                        if (dayTaskListBeanBaseListModel.code.equals("0")) {
                            // A non-empty page is shown; for page 2 or later, finishLoadMore is
                            // called first so the load-more indicator stops before the items are
                            // handed over.
                            if (dayTaskListBeanBaseListModel.getList() != null && dayTaskListBeanBaseListModel.getList().size() >0) {
                                if (page > 1) {
                                    iView.finishLoadMore();
                                }
                                iView.showList(dayTaskListBeanBaseListModel.getList());
                            } else {
                                // An empty page after the first means the list is used up; for
                                // example, page 4 returning nothing calls showNoMoreData. An empty
                                // first page replaces the list with an empty one and then shows
                                // the empty view.
                                if (page > 1) {
                                    iView.showNoMoreData();
                                } else {
                                    iView.showList(new ArrayList<DayTaskListBean>());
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
                            // On success the view always receives a non-null list, which is empty
                            // when the server sent none.
                            if (gradeListBeanBaseListModel.getList() != null && gradeListBeanBaseListModel.getList().size() >0) {
                                iView.showGradeList(gradeListBeanBaseListModel.getList());
                            } else {
                                iView.showGradeList(new ArrayList<GradeListBean>());
                            }
                        }
                    }
                });
    }
}
