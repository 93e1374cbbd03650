/*
 * Shows a task's teacher sub-tasks as tabs, with one CheckTaskDetailInfoFragment per entry placed
 * into a container when its tab is picked. initView reads id and type and asks the presenter for
 * student completion. showTaskStudentCompletion builds tabs and fragments at matching indexes, and
 * the refresh message clears both and asks again. Here the tabs always show when there is data,
 * and swaps use commitAllowingStateLoss.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.TaskDetailBean;
import com.galrovo.teacher.ui.iView.task.ICheckTaskDetailView;
import com.galrovo.teacher.ui.presenter.task.CheckTaskDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckTaskDetailFragment extends BaseFragment<CheckTaskDetailPresenter> implements ICheckTaskDetailView, XTabLayout.OnTabSelectedListener {

    public static final String CHECK_TASK_DETAIL_DATA_TASK_ID = "CHECK_TASK_DETAIL_DATA_TASK_ID";
    public static final String CHECK_TASK_DETAIL_DATA_TASK_TYPE = "CHECK_TASK_DETAIL_DATA_TASK_TYPE";

    /**
     * taskType is unboxed by putInt, so it must not be null.
     */
    public static CheckTaskDetailFragment newInstance(String taskId, Integer taskType) {
        Bundle args = new Bundle();
        args.putString(CHECK_TASK_DETAIL_DATA_TASK_ID, taskId);
        args.putInt(CHECK_TASK_DETAIL_DATA_TASK_TYPE, taskType);
        CheckTaskDetailFragment fragment = new CheckTaskDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CheckTaskDetailPresenter presenter;
    private String taskId;
    private Integer taskType;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;

    private FragmentTransaction transaction;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The last picked tab index, kept across reloads so that the same page comes back when it
     * still exists.
     */
    private int currentPos = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_task_detail;
    }

    @Override
    protected void initPresenter() {
        // Without an attached activity no presenter is made, and the later presenter calls depend
        // on one.
        if (getActivity() == null) return;
        presenter = new CheckTaskDetailPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        switch (message) {
            case "REFRESH_TASK_INFO_DETAIL":
                // Both are emptied before the reload because showTaskStudentCompletion only
                // appends.
                fragmentList.clear();
                mTabLayout.removeAllTabs();
                presenter.getTaskStudentCompletion(taskId);
                break;
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskId = bundle.getString(CHECK_TASK_DETAIL_DATA_TASK_ID);
            // -1 marks a missing type and is passed on unchanged to each child fragment.
            taskType = bundle.getInt(CHECK_TASK_DETAIL_DATA_TASK_TYPE, -1);
        }
        presenter.getTaskStudentCompletion(taskId);
    }

    @Override
    public void showTaskStudentCompletion(final TaskDetailBean taskDetailBean) {
        // Only the list is checked, so taskDetailBean itself must be non-null; a null or empty
        // list shows the no-data layout.
        if (taskDetailBean.getTeacherTaskVoList() == null) {
            showEmptyView();
            return;
        }
        if (taskDetailBean.getTeacherTaskVoList().isEmpty()) {
            showEmptyView();
            return;
        }
        showView();
        //默认为第一个
        int defaultPos = 0;
        for (int i = 0; i < taskDetailBean.getTeacherTaskVoList().size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(taskDetailBean.getTeacherTaskVoList().get(i).getTeacherTaskName());

            // A failed addTab is logged under the "tabLayout" tag, and the fragment for this index
            // is still added.
            try {
                mTabLayout.addTab(tab);
            } catch (Exception e) {
                Log.e("tabLayout", ">>> " + e.getMessage());
            }
            // Each child gets its own entry's teacher task id, this fragment's taskType and the
            // bean-wide type.
            fragmentList.add(
                    CheckTaskDetailInfoFragment.newInstance(taskDetailBean.getTeacherTaskVoList().get(i).getTeacherTaskId(),
                            taskType, taskDetailBean.getType()));
        }

        mTabLayout.setOnTabSelectedListener(this);
        // With 2 entries and currentPos 4, 4 > 1 gives page 0; with currentPos 1, page 1 is kept.
        selectFragment(currentPos <= (fragmentList.size() - 1) ? currentPos : defaultPos);
    }

    private void showEmptyView() {
        noDataLayout.setVisibility(View.VISIBLE);
        containerFragment.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
    }

    private void showView() {
        noDataLayout.setVisibility(View.GONE);
        containerFragment.setVisibility(View.VISIBLE);
        // Unlike the accuracy screen, tabs show for every task type.
        mTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Saved before the swap so that a reload can return to this page.
        currentPos = tab.getPosition();
        selectFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }


    /**
     * commitAllowingStateLoss lets the swap run even after the host state is saved, but then the
     * change can be lost if the state is restored.
     */
    private void selectFragment(int pos) {
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_fragment, fragmentList.get(pos)).commitAllowingStateLoss();
    }
}
