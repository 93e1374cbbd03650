/*
 * Sets up one class-ring list: a pull-to-refresh layout with load-more disabled and a RecyclerView
 * with a vertical LinearLayoutManager and an empty ClassRingListAdapter. A presenter is created
 * with the host activity and this view. The fragment registers itself for refresh and load-more
 * events, and nothing in this class adds rows, so the list starts empty.
 */
package com.galrovo.teacher.ui.fragment.myClass;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ClassRingListAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.ui.iView.myClass.IClassRingListView;
import com.galrovo.teacher.ui.presenter.myClass.ClassRingListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ClassRingListFragment extends BaseFragment<ClassRingListPresenter> implements IClassRingListView,
        OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    TextView noDataRefreshTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ClassRingListPresenter presenter;

    private ClassRingListAdapter classRingListAdapter;


    /**
     * Each call returns a new instance with an empty Bundle; ClassRingFragment creates one for
     * each tab.
     */
    public static ClassRingListFragment newInstance() {
        Bundle args = new Bundle();
        ClassRingListFragment fragment = new ClassRingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        this.presenter = new ClassRingListPresenter(getActivity(), this);
        presenter.init();
    }


    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Auto load-more is set, but load-more itself is disabled, so no load-more callback fires
        // until it is enabled.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list.
        classRingListAdapter = new ClassRingListAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(classRingListAdapter);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_ring_list;
    }

}
