/*
 * Shows a task's completion grouped by period, with one tab per DayAccumulationCompletionBean.
 * Each tab is backed by a CheckDaysTaskAccuracyInfoFragment placed in a child container. initView
 * reads the arguments and asks the presenter for the data. showDayAccumulationCompletionList then
 * builds tabs and child fragments in the same order, so a tab's position indexes fragmentList.
 * Selecting a tab records currentPos and swaps the matching child fragment into the container.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.DayAccumulationCompletionBean;
import com.galrovo.teacher.ui.iView.task.ICheckDaysTaskAccuracyView;
import com.galrovo.teacher.ui.presenter.task.CheckDaysTaskAccuracyPresenter;
import com.galrovo.teacher.utils.HomeTaskType;

import java.util.ArrayList;
import java.util.List;

public class CheckDaysTaskAccuracyFragment extends BaseFragment<CheckDaysTaskAccuracyPresenter> implements ICheckDaysTaskAccuracyView, XTabLayout.OnTabSelectedListener {
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    /**
     * 参数tag
     */
    public static final String CHECK_TASK_ACCURACY_DATA_TASK_ID = "CHECK_TASK_ACCURACY_DATA_TASK_ID";
    public static final String CHECK_TASK_ACCURACY_DATA_TASK_TYPE = "CHECK_TASK_ACCURACY_DATA_TASK_TYPE";
    public static final String CHECK_TASK_ACCURACY_DATA_TASK_STATUS = "CHECK_TASK_ACCURACY_DATA_TASK_STATUS";
    private String taskId;
    private Integer taskType;
    private Integer taskStatus;
    private CheckDaysTaskAccuracyPresenter presenter;
    /**
     * Runs parallel to the tabs: index i holds the page for tab i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentTransaction transaction;
    /**
     * Remembered tab position, starting at the first tab.
     */
    private int currentPos = 0;

    public static CheckDaysTaskAccuracyFragment newInstance(String taskId, int taskType, Integer taskStatus) {
        CheckDaysTaskAccuracyFragment fragment = new CheckDaysTaskAccuracyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHECK_TASK_ACCURACY_DATA_TASK_ID, taskId);
        bundle.putInt(CHECK_TASK_ACCURACY_DATA_TASK_TYPE, taskType);
        // taskStatus is unboxed here, so it must be non-null.
        bundle.putInt(CHECK_TASK_ACCURACY_DATA_TASK_STATUS, taskStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_days_task_accuracy;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckDaysTaskAccuracyPresenter(getActivity(), this);
        presenter.init();
    }


    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskId = bundle.getString(CHECK_TASK_ACCURACY_DATA_TASK_ID);
            // A missing type falls back to the preview task type and a missing status to -1, which
            // the info pages receive as is.
            taskType = bundle.getInt(CHECK_TASK_ACCURACY_DATA_TASK_TYPE, HomeTaskType.TASK_PREVIEW.getValue());
            taskStatus = bundle.getInt(CHECK_TASK_ACCURACY_DATA_TASK_STATUS, -1);
        }
        presenter.dayAccumulationCompletion(taskId);
    }

    @Override
    public void showDayAccumulationCompletionList(List<DayAccumulationCompletionBean> dayAccumulationCompletionList) {
        // Null and empty data both show only the no-data layout and hide the tabs and the
        // container.
        if (dayAccumulationCompletionList == null) {
            showEmptyView();
            return;
        }
        if (dayAccumulationCompletionList.isEmpty()) {
            showEmptyView();
            return;
        }
        showView();
        for (int i = 0; i < dayAccumulationCompletionList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(dayAccumulationCompletionList.get(i).getWeekName());
            mTabLayout.addTab(tab);
            fragmentList.add(CheckDaysTaskAccuracyInfoFragment.newInstance(taskId, dayAccumulationCompletionList.get(i), taskStatus));
        }
        // The listener is attached only after all tabs exist, so adding tabs never reaches
        // selectFragment; the first page is shown by the explicit call below.
        mTabLayout.setOnTabSelectedListener(this);
        // Falls back to the first page when the remembered position is out of range: currentPos 3
        // with two pages selects 0.
        selectFragment(currentPos <= fragmentList.size() - 1 ? currentPos : 0);
    }

    private void showEmptyView() {
        noDataLayout.setVisibility(View.VISIBLE);
        containerFragment.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);

    }

    /**
     * The tab layout's visibility is not changed here; only showEmptyView hides it.
     */
    private void showView() {
        noDataLayout.setVisibility(View.GONE);
        containerFragment.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        currentPos = tab.getPosition();
        selectFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    /**
     * 选择fragment
     *
     * @param position 位置
     */
    private void selectFragment(int position) {
        // replace removes whatever page the container held, so only one child page is attached at
        // a time. commit schedules the change instead of running it at once.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_fragment, fragmentList.get(position)).commit();
    }
}
