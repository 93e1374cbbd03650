/*
 * Shows a paged list of messages inside a pull-to-refresh layout and leaves the fetching to a
 * MessageClassPresenter, which reports back through the view methods here. Page numbers start at
 * 1. A refresh resets to page 1 and clears the collected list, while load-more moves to the next
 * page. Each page that arrives is appended to allData, then the whole of allData is copied into
 * the adapter. Load-more stays off until at least 20 items have been collected.
 */
package com.galrovo.teacher.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MessageListAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.MessageListBean;
import com.galrovo.teacher.ui.iView.home.IMessageClassView;
import com.galrovo.teacher.ui.presenter.home.MessageClassPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级消息
 */
public class MessageClassFragment extends BaseFragment<MessageClassPresenter> implements IMessageClassView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set in initPresenter; initView calls getNews on it, so it must be assigned before initView
     * runs.
     */
    private MessageClassPresenter presenter;

    private MessageListAdapter messageListAdapter;

    /**
     * Next page to request. allData holds every item received since the last reset and is the list
     * the adapter is rebuilt from.
     */
    private int page = 1;
    private List<MessageListBean> allData = new ArrayList<>();


    /**
     * 创建实例
     */
    public static MessageClassFragment newInstance() {

        Bundle args = new Bundle();

        MessageClassFragment fragment = new MessageClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_class;
    }

    @Override
    protected void initPresenter() {
        presenter = new MessageClassPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled; only showList turns it on, once enough items have arrived.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        messageListAdapter = new MessageListAdapter(getActivity(), new ArrayList<>());

        mRecyclerView.setAdapter(messageListAdapter);

        messageListAdapter.setOnItemClick(new MessageListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, MessageListBean bean, int position, int clickPosition) {

            }
        });

        // Reset before the first request so that running initView again does not append to earlier
        // data.
        page = 1;
        allData.clear();
        presenter.getNews(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page number; the reply comes back through showList, which appends it.
        page++;
        presenter.getNews(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        page = 1;
        allData.clear();
        presenter.getNews(page);
    }

    @Override
    public void finishRefresh() {
        //完成刷新
        refreshLayout.finishRefresh();
        // Turns load-more back on after a refresh, in case an earlier page ended with
        // finishLoadMoreWithNoMoreData.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showEmptyView() {
        //显示空视图
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoadMore() {
        //完成加载更多，还有数据
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showNoMoreData() {
        //显示加载更多，没有了数据
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showList(List<MessageListBean> listBeans) {
        //显示消息列表
        if (listBeans.size() > 0) {
            // An empty page leaves the no-data view as it was; only a non-empty page hides it.
            mNoDataLt.setVisibility(View.GONE);
        }

        allData.addAll(listBeans);

        // The test uses the running total, not the size of the last page. For example, a first
        // page of 12 keeps load-more off, while pages of 20 then 5 reach 25 and leave it on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is replaced with a full copy of allData rather than appended to, so
        // the full redraw from notifyDataSetChanged matches allData exactly.
        messageListAdapter.getMyResults().clear();
        messageListAdapter.getMyResults().addAll(allData);
        messageListAdapter.notifyDataSetChanged();
    }
}
