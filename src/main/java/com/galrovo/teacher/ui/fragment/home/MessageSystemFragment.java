/*
 * Shows system messages in a list with pull-to-refresh and load-more. Each request goes to
 * presenter.getNews with the current page. Results come back through showList, which appends them
 * to allData and rebuilds the adapter's list from that whole collection. page and allData are
 * shared by initView, onRefresh, onLoadMore and showList, and every reset clears both before page
 * 1 is requested. The presenter ends a round through finishRefresh, finishLoadMore, showNoMoreData
 * or showEmptyView.
 */
package com.galrovo.teacher.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MessageListAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.MessageListBean;
import com.galrovo.teacher.ui.iView.home.IMessageSystemView;
import com.galrovo.teacher.ui.presenter.home.MessageSystemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class MessageSystemFragment extends BaseFragment<MessageSystemPresenter> implements IMessageSystemView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageSystemPresenter presenter;
    private MessageListAdapter messageListAdapter;
    /**
     * 1-based number of the page to request next: onLoadMore increments it, while initView and
     * onRefresh set it back to 1.
     */
    private int page = 1;
    /**
     * Every message received since the last reset; showList copies it into the adapter each time.
     */
    private List<MessageListBean> allData = new ArrayList<>();

    public static MessageSystemFragment newInstance() {
        MessageSystemFragment fragment = new MessageSystemFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_system;
    }

    @Override
    protected void initPresenter() {
        presenter = new MessageSystemPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more starts off and is switched on only by showList, once at least 20 messages have
        // accumulated.
        refreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageListAdapter = new MessageListAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(messageListAdapter);

        // Starts from page 1 with no leftover rows, the same reset that onRefresh performs.
        page = 1;
        allData.clear();
        presenter.getNews(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and showList appends whatever that page returns
        // to allData.
        page++;
        presenter.getNews(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before the request keeps page 1 from being appended to the rows already shown.
        allData.clear();
        presenter.getNews(page);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Resets the no-more-data state so load-more can fire again after showNoMoreData ended the
        // previous round.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showList(List<MessageListBean> listBeans) {
        // The empty view is hidden only when rows arrive; an empty page leaves its visibility as
        // it is.
        if (listBeans.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(listBeans);
        // 每页20条，不足一页说明没有更多
        refreshLayout.setEnableLoadMore(allData.size() >= 20);
        // The adapter's list is cleared and refilled from allData, so it mirrors the accumulated
        // data exactly rather than holding only the latest page.
        messageListAdapter.getMyResults().clear();
        messageListAdapter.getMyResults().addAll(allData);
        messageListAdapter.notifyDataSetChanged();
    }
}
