/*
 * A grade-list callback plus paged-list callbacks that deliver items and signal no more data, an
 * empty state, and the end of a refresh or a load-more.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.GradeListBean;
import com.galrovo.teacher.bean.OverallBookListBean;

import java.util.List;

/**
 * 整本书系列列表界面
 */
public interface IEntireBookSeriesView extends IBaseView {
    /**
     * 显示年级列表
     *
     * @param data
     */
    void showGradeList(List<GradeListBean> data);

    /**
     * Receives one batch of OverallBookListBean items.
     */
    void showList(List<OverallBookListBean> data);

    void showNoMoreData();

    void showEmptyView();

    void finishRefresh();

    void finishLoadMore();

}
