/*
 * List callbacks that show MessageListBean items, show the empty or no-more-data state, and end a
 * refresh or a load-more.
 */
package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.MessageListBean;

import java.util.List;

/**
 * describe MessageClassFragment IView
 */
public interface IMessageClassView extends IBaseView {
    void showList(List<MessageListBean> messageListBeans);

    void showEmptyView();

    void showNoMoreData();

    void finishRefresh();

    void finishLoadMore();
}
