/*
 * Shows one task's per-student correction entries in a five-column grid, or a no-data layout when
 * the list is empty. newInstance packs the task id, the entry list and the lesson name into
 * fragment arguments, and initView reads them back with defaults before building the grid. Tapping
 * an entry stores that entry and asks the presenter for practice details by task id and the
 * entry's user id. The presenter's answer arrives in showPracticeDetail, which opens
 * TaskDetailExercisesActivity using the stored entry's user name. currentBean is the state shared
 * between the click and the reply.
 */
package com.galrovo.teacher.ui.activity.task;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CheckEntireBookTaskAccuracyInfoAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.ui.iView.task.ICheckEntireBookTaskAccuracyInfoView;
import com.galrovo.teacher.ui.presenter.task.CheckEntireBookTaskAccuracyInfoPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务批改正确率/错误率信息页
 */

public class CheckEntireBookTaskAccuracyInfoFragment extends BaseFragment<CheckEntireBookTaskAccuracyInfoPresenter> implements ICheckEntireBookTaskAccuracyInfoView, CheckEntireBookTaskAccuracyInfoAdapter.MyItemClickListener {

    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    private CheckEntireBookTaskAccuracyInfoPresenter presenter;
    private String taskId, lessonName;
    /**
     * The three keys below are used by initView to read the arguments, and newInstance writes the
     * same strings as literals, so the values must stay identical.
     */
    public static final String CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA_TASK_ID = "CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA_TASK_ID";//任务id
    public static final String CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA = "CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA";//批改数据
    public static final String CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA_LESSON_NAME = "CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA_LESSON_NAME";//课程名称
    private List<TaskCorrectDetailBean> mData;
    private CheckEntireBookTaskAccuracyInfoAdapter checkEntireBookTaskAccuracyInfoAdapter;
    /**
     * Starts as an empty bean so the field is non-null even before the first click.
     */
    private TaskCorrectDetailBean currentBean = new TaskCorrectDetailBean();
    private int position = 0;

    /**
     * data must actually be an ArrayList of Parcelable beans, because the cast below throws
     * ClassCastException for any other List.
     */
    public static CheckEntireBookTaskAccuracyInfoFragment newInstance(String taskId, List<TaskCorrectDetailBean> data, String lessonName) {
        Bundle b = new Bundle();
        b.putString("CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA_TASK_ID", taskId);
        b.putParcelableArrayList("CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA", (ArrayList<? extends Parcelable>) data);
        b.putString("CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA_LESSON_NAME", lessonName);
        CheckEntireBookTaskAccuracyInfoFragment fragment = new CheckEntireBookTaskAccuracyInfoFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckEntireBookTaskAccuracyInfoPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Arguments are null when the fragment is created without newInstance, and the defaults
        // below then apply.
        Bundle b = getArguments();
        if (b != null) {
            taskId = b.getString(CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA_TASK_ID);
            mData = b.getParcelableArrayList(CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA);
            lessonName = b.getString(CHECK_ENTIRE_BOOK_TASK_ACCURACY_INFO_DATA_LESSON_NAME);
        }
        // A null id becomes an empty string so the later presenter call never receives null from
        // this field.
        taskId = taskId == null ? "" : taskId;
        mData = mData == null ? new ArrayList<>() : mData;
        // With an empty list no adapter or layout manager is set, so item clicks can only happen
        // when there is data.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // Five columns per row, so 12 entries fill rows of 5, 5 and 2.
            GridLayoutManager mgr = new GridLayoutManager(getActivity(), 5);
            mRecyclerView.setLayoutManager(mgr);
            // 16dp is converted to pixels for this device and drawn in the transparent color, so
            // the divider acts only as spacing between cells.
            GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(getActivity(), 16), getResources().getColor(R.color.transparent));
            mRecyclerView.addItemDecoration(gridDividerItemDecoration);
            checkEntireBookTaskAccuracyInfoAdapter = new CheckEntireBookTaskAccuracyInfoAdapter(getActivity(), mData);
            mRecyclerView.setAdapter(checkEntireBookTaskAccuracyInfoAdapter);
            // The fragment registers itself, so the adapter's clicks arrive in onItemClick below.
            checkEntireBookTaskAccuracyInfoAdapter.setOnItemClick(this);
        }
    }

    @Override
    public void onItemClick(TaskCorrectDetailBean bean, int position) {
        // The bean is stored because the reply callback receives only the detail data, not which
        // entry was tapped.
        currentBean = bean;
        this.position = position;

        // The result comes back asynchronously through showPracticeDetail rather than as a return
        // value.
        presenter.getPracticeDetail(taskId, bean.getUserId());
    }

    @Override
    public void showPracticeDetail(TaskCorrectDetailInfoBean bean) {
        // The user name comes from the most recently tapped entry, so if two taps happen before a
        // reply, whichever reply arrives is shown under the second entry's name.
        TaskDetailExercisesActivity.startThis(getContext(), currentBean.getUserName(), bean.getCheckQuestions(), 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_entre_book_task_accuracy_info;
    }
}
