/*
 * Declares the same five callbacks as IActivitiesRecommendView: show ActivityListBean items, show
 * the empty or no-more-data state, and end refresh or load-more.
 */
package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ActivityListBean;

import java.util.List;

/**
 * describe ActivitiesFragment IView
 */
public interface IActivitiesView extends IBaseView {
    void showList(List<ActivityListBean> activityListBeans);

    void showEmptyView();

    void showNoMoreData();

    void finishRefresh();

    void finishLoadMore();
}
