/*
 * Contract for a paged notice list: it delivers ClassNoticeBean items and signals no more data, an
 * empty state, and the end of a refresh or a load-more.
 */
package com.galrovo.teacher.ui.iView.myClass;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ClassNoticeBean;

import java.util.List;

public interface IClassNotificationView extends IBaseView {
    void showList(List<ClassNoticeBean> data);

    void showNoMoreData();

    void showEmptyView();

    void finishRefresh();

    void finishLoadMore();
}
