/*
 * Shows a task's list of strings as a five-column grid, or a no-data layout when the list is
 * empty. newInstance stores the task id and the list in the arguments bundle. initView reads them
 * back with empty defaults and then builds the grid and its adapter. initPresenter creates the
 * presenter with this fragment as its view and initialises it.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CheckUnitTestTaskAccuracyInfoAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.ui.iView.task.ICheckUnitTestTaskAccuracyInfoView;
import com.galrovo.teacher.ui.presenter.task.CheckUnitTestTaskAccuracyInfoPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查任务
 */
public class CheckUnitTestTaskAccuracyInfoFragment extends BaseFragment<CheckUnitTestTaskAccuracyInfoPresenter> implements ICheckUnitTestTaskAccuracyInfoView {
    /**
     * These argument keys are written by newInstance and read by initView, so a change to one must
     * be made in both places.
     */
    private static final String CHECK_UNIT_TEST_TASK_DATA = "CHECK_UNIT_TEST_TASK_DATA";
    private static final String CHECK_UNIT_TEST_TASK_DATA_TASK_ID = "CHECK_UNIT_TEST_TASK_DATA_TASK_ID";
    private CheckUnitTestTaskAccuracyInfoPresenter presenter;
    private String taskId;
    private List<String> mData;
    private CheckUnitTestTaskAccuracyInfoAdapter checkUnitTestTaskAccuracyInfoAdapter;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    /**
     * The runtime type of mData must be ArrayList, because it is cast for putStringArrayList; any
     * other List implementation throws ClassCastException here.
     */
    public static CheckUnitTestTaskAccuracyInfoFragment newInstance(String taskId, List<String> mData) {
        Bundle bundle = new Bundle();
        bundle.putString(CHECK_UNIT_TEST_TASK_DATA_TASK_ID, taskId);
        bundle.putStringArrayList(CHECK_UNIT_TEST_TASK_DATA, (ArrayList<String>) mData);
        CheckUnitTestTaskAccuracyInfoFragment checkUnitTestTaskAccuracyInfoFragment = new CheckUnitTestTaskAccuracyInfoFragment();
        checkUnitTestTaskAccuracyInfoFragment.setArguments(bundle);
        return checkUnitTestTaskAccuracyInfoFragment;

    }

    @Override
    protected void initPresenter() {
        presenter = new CheckUnitTestTaskAccuracyInfoPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A null bundle or a missing key leaves these fields null, so the next two lines set an
        // empty string and an empty list, and the code below can call size() and build the adapter
        // without null checks.
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskId = bundle.getString(CHECK_UNIT_TEST_TASK_DATA_TASK_ID);
            mData = bundle.getStringArrayList(CHECK_UNIT_TEST_TASK_DATA);
        }
        taskId = taskId == null ? "" : taskId;
        mData = mData == null ? new ArrayList<>() : mData;

        // An empty list shows the no-data layout and hides the grid, but the grid is still set up
        // below with an empty adapter.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        //表格形式，每行5个
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        // Items fill rows five at a time, so 12 strings give rows of 5, 5 and 2.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //在默认的横向与垂直间都画出间隙
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(getActivity(), 9), getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(gridDividerItemDecoration);
        // The adapter receives the same list object that mData refers to.
        checkUnitTestTaskAccuracyInfoAdapter = new CheckUnitTestTaskAccuracyInfoAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(checkUnitTestTaskAccuracyInfoAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_unit_test_task_accuracy_info;
    }
}
