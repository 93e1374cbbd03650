/*
 * Callbacks a presenter uses to drive a paged study-plan task screen: delivering day-task rows and
 * grade options, and signalling refresh done, load-more done, no more data and the empty state.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.DayTaskListBean;
import com.galrovo.teacher.bean.GradeListBean;

import java.util.List;

public interface IStudyPlanTaskView extends IBaseView {
    void showList(List<DayTaskListBean> list);
    // 刷新完成
    void finishRefresh();
    // 加载更多完成
    void finishLoadMore();
    // 显示没有更多数据
    void showNoMoreData();
    // 显示没有数据
    void showEmptyView();
    void showGradeList(List<GradeListBean> gradeListBeans);
}
