/*
 * Shows a task's correctness results as a tab strip with one child fragment per result entry, and
 * puts the chosen child into the container when a tab is picked. initView reads the task id and
 * type from the arguments and asks the presenter for the results. The view callback
 * showTaskCorrect then builds tabs and child fragments in the same loop, so a tab's position is
 * also its index in fragmentList. currentPos outlives a reload, so the same position is shown
 * again when it still exists. The "REFRESH_TASK_INFO_DETAIL" message empties both tabs and list
 * before asking again.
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
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.ui.activity.task.CheckEntireBookTaskAccuracyInfoFragment;
import com.galrovo.teacher.ui.iView.task.ICheckTaskAccuracyView;
import com.galrovo.teacher.ui.presenter.task.CheckTaskAccuracyPresenter;
import com.galrovo.teacher.utils.HomeTaskType;

import java.util.ArrayList;
import java.util.List;

public class CheckTaskAccuracyFragment extends BaseFragment<CheckTaskAccuracyPresenter> implements ICheckTaskAccuracyView, XTabLayout.OnTabSelectedListener {

    public static final String CHECK_TASK_ACCURACY_DATA_TASK_ID = "CHECK_TASK_ACCURACY_DATA_TASK_ID";
    public static final String CHECK_TASK_ACCURACY_DATA_TASK_TYPE = "CHECK_TASK_ACCURACY_DATA_TASK_TYPE";

    /**
     * Both values go into the arguments bundle under the two keys above, and initView reads them
     * back from there.
     */
    public static CheckTaskAccuracyFragment newInstance(String taskId, int taskType) {
        Bundle args = new Bundle();
        args.putString(CHECK_TASK_ACCURACY_DATA_TASK_ID, taskId);
        args.putInt(CHECK_TASK_ACCURACY_DATA_TASK_TYPE, taskType);
        CheckTaskAccuracyFragment fragment = new CheckTaskAccuracyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CheckTaskAccuracyPresenter presenter;
    private String taskId;
    /**
     * Boxed, and compared with equals in several places; fragments made through newInstance always
     * have it set in initView.
     */
    private Integer taskType;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;

    private FragmentTransaction transaction;
    /**
     * Child fragments, where index i belongs to tab i; showTaskCorrect only appends to this list,
     * so it must be cleared before each reload.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the last tab the user picked; nothing resets it, so after a reload it picks the
     * page to show again.
     */
    private int currentPos = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_task_accuracy;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckTaskAccuracyPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // Only the refresh message gets handling here; any other message goes to the base class
        // alone.
        switch (message) {
            case "REFRESH_TASK_INFO_DETAIL":
                // Tabs and fragments are cleared together so that the rebuilt lists start at index
                // 0 and stay aligned.
                fragmentList.clear();
                mTabLayout.removeAllTabs();
                presenter.getTaskCorrect(taskId, taskType);
                break;
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskId = bundle.getString(CHECK_TASK_ACCURACY_DATA_TASK_ID);
            // If the type key is missing, the preview type's value is used.
            taskType = bundle.getInt(CHECK_TASK_ACCURACY_DATA_TASK_TYPE, HomeTaskType.TASK_PREVIEW.getValue());
        }

        // showView also leaves the tabs hidden for these two types, so they stay hidden after data
        // arrives.
        if (taskType.equals(HomeTaskType.TASK_BOOK.getValue()) || taskType.equals(HomeTaskType.TASK_CUSTOM.getValue())) {
            //课本测试和自定义测试，隐藏tab
            mTabLayout.setVisibility(View.GONE);
        }
        presenter.getTaskCorrect(taskId, taskType);
    }

    @Override
    public void showTaskCorrect(List<TaskCorrectDetailBean> taskCorrectDetailBeanList) {
        // A null list and an empty list both give the no-data layout, and no tabs are built.
        if (taskCorrectDetailBeanList == null) {
            showEmptyView();
            return;
        }
        if (taskCorrectDetailBeanList.isEmpty()) {
            showEmptyView();
            return;
        }
        showView();
        //默认为第一个
        int defaultPos = 0;
        // Each entry adds one tab and one child fragment at the same index.
        for (int i = 0; i < taskCorrectDetailBeanList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            // Unit tests label tabs with the unit name; every other type uses the lesson name.
            if (taskType.equals(HomeTaskType.TASK_UNIT_TESTING.getValue())) {
                tab.setText(taskCorrectDetailBeanList.get(i).getUnitName());
            } else {
                tab.setText(taskCorrectDetailBeanList.get(i).getLessonName());
            }
            // An exception from addTab is dropped and the loop goes on to add the fragment.
            try {
                mTabLayout.addTab(tab);
            } catch (Exception ignored) {
            }

            // The child type depends on the task type. Book tests get the whole list plus this
            // entry's lesson name. Unit tests get the entry's id and correct list. Custom tests
            // get the entry's id and the whole list. All other types get the entry's id, detail
            // list and lesson name.
            switch (HomeTaskType.getHomeTaskTypeEnumByValue(taskType)) {
                case TASK_BOOK://课本测验
                    fragmentList.add(CheckEntireBookTaskAccuracyInfoFragment.newInstance(taskId, taskCorrectDetailBeanList, taskCorrectDetailBeanList.get(i).getLessonName()));
                    break;
                case TASK_UNIT_TESTING://单元测试
                    fragmentList.add(CheckUnitTestTaskAccuracyInfoFragment.newInstance(taskCorrectDetailBeanList.get(i).getTaskId(),
                            taskCorrectDetailBeanList.get(i).getCorrectList()));
                    break;
                case TASK_CUSTOM://自定义
                    fragmentList.add(CheckCustomTaskInfoFragment.newInstance(taskCorrectDetailBeanList.get(i).getTaskId(), taskCorrectDetailBeanList));
                    break;
                default:
                    fragmentList.add(CheckTaskAccuracyInfoFragment.newInstance(taskCorrectDetailBeanList.get(i).getTaskId(),
                            taskCorrectDetailBeanList.get(i).getTaskDetailVoList(), taskCorrectDetailBeanList.get(i).getLessonName()));
                    break;
            }
        }

        mTabLayout.setOnTabSelectedListener(this);
        // Keeps currentPos if it is still a valid index, else falls back to 0. With currentPos 3
        // and a reload of 2 entries, 3 > 1 gives page 0. With currentPos 1 and 2 entries, page 1
        // stays. Only the container changes here; the tab strip's selection is left as it is.
        selectFragment(currentPos <= (fragmentList.size() - 1) ? currentPos : defaultPos);
    }

    /**
     * The container and tabs are hidden so that only the no-data layout shows.
     */
    private void showEmptyView() {
        noDataLayout.setVisibility(View.VISIBLE);
        containerFragment.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
    }

    private void showView() {
        noDataLayout.setVisibility(View.GONE);
        containerFragment.setVisibility(View.VISIBLE);
        // The same type check as initView, so book and custom tests never show tabs.
        if (!taskType.equals(HomeTaskType.TASK_BOOK.getValue()) && !taskType.equals(HomeTaskType.TASK_CUSTOM.getValue())) {
            mTabLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Stored before the swap so that a later reload can return to this page.
        currentPos = tab.getPosition();
        selectFragment(tab.getPosition());
    }

    /**
     * Unselecting needs no work because replace in selectFragment already removes the old child.
     */
    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    /**
     * Picking the current tab again does not reload its page.
     */
    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    /**
     * Replaces the container's content with the fragment at pos, so pos must be inside
     * fragmentList. commit() throws if the host state is already saved, unlike the
     * commitAllowingStateLoss used in CheckTaskDetailFragment.
     */
    private void selectFragment(int pos) {
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_fragment, fragmentList.get(pos)).commit();
    }
}
