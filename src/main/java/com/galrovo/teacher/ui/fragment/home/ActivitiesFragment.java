/*
 * Loads activities page by page from the presenter into a pull-to-refresh list, and opens each one
 * as a web page when tapped. Refresh, load-more and showList share one page counter. Page 1
 * replaces the list, later pages are appended, and load-more stays on only while a full page of 20
 * arrives. Subclasses change the data source by overriding loadData and the row style through
 * getListType. A refresh_activity_list message starts a pull refresh.
 */
package com.galrovo.teacher.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ActivitiesAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ActivityListBean;
import com.galrovo.teacher.ui.activity.WebActivity;
import com.galrovo.teacher.ui.iView.home.IActivitiesView;
import com.galrovo.teacher.ui.presenter.home.ActivitiesPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部活动（我的推荐 {@link ActivitiesRecommendFragment} 沿用本页，只换数据来源）
 */
public class ActivitiesFragment extends BaseFragment<ActivitiesPresenter> implements IActivitiesView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ActivitiesPresenter presenter;
    private ActivitiesAdapter activitiesAdapter;
    /**
     * The 1-based page last requested; showNoMoreData steps it back.
     */
    private int page = 1;

    public static ActivitiesFragment newInstance() {
        ActivitiesFragment fragment = new ActivitiesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_activities;
    }

    @Override
    protected void initPresenter() {
        presenter = new ActivitiesPresenter(getActivity(), this);
        presenter.init();
    }

    /**
     * 列表类型：0 全部活动（显示推荐状态），1 我的推荐
     */
    protected int getListType() {
        // Read once, when the adapter is built in initView.
        return 0;
    }

    /**
     * 加载第page页
     */
    protected void loadData(int page) {
        // Subclasses override this to load from another source; page starts at 1.
        presenter.activityList(page);
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Auto load-more is allowed, but load-more itself stays off until showList receives a full
        // first page.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        activitiesAdapter = new ActivitiesAdapter(getActivity(), new ArrayList<>(), getListType());
        mRecyclerView.setAdapter(activitiesAdapter);
        activitiesAdapter.setOnItemClick(new ActivitiesAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, ActivityListBean data, int position, int action) {
                // 活动详情（H5，页面内可推荐给学生，推荐后发 refresh_activity_list）
                WebActivity.startWebActivity(getActivity(), data.getTitle(), data.getUrl());
            }
        });
        // Resets the page so that the first load always replaces the list.
        page = 1;
        loadData(page);
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        if ("refresh_activity_list".equals(message)) {
            // autoRefresh runs the refresh animation and calls onRefresh, which reloads page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and showNoMoreData undoes this if nothing comes
        // back.
        page++;
        loadData(page);
    }

    @Override
    public void showList(List<ActivityListBean> activityListBeans) {
        // Page 1 replaces the rows, and any later page is appended to them.
        if (page == 1) {
            activitiesAdapter.getMyResults().clear();
        }
        // An empty page does not hide the no-data view; the presenter shows it through
        // showEmptyView.
        if (activityListBeans.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        activitiesAdapter.getMyResults().addAll(activityListBeans);
        activitiesAdapter.notifyDataSetChanged();
        // 每页20条，不足一页说明没有更多
        refreshLayout.setEnableLoadMore(activityListBeans.size() >= 20);
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreData() {
        // Steps back one page so the next load-more asks for the same page again; for example, an
        // empty page 3 leaves page at 2.
        page--;
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears the no-more-data state after a refresh, so load-more can run again on the new
        // list.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }
}
