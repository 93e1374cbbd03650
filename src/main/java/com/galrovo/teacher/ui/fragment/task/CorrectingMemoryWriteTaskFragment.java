/*
 * Shows the summary of a memory-write correcting task, a word count and an accuracy rate, above a
 * five-column grid built from the task's student list. Tapping a cell, or the commit button, opens
 * CorrectingTaskDetailActivity's memory-write detail for that student or for index 0. newInstance
 * stores the teacher task id and a parcelable CorrectingTaskBean in the arguments, and initView
 * reads both back before it fills the views. The same bean and id are passed on by every
 * navigation call here.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CorrectingMemoryWriteTaskAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.CorrectingTaskBean;
import com.galrovo.teacher.ui.activity.task.CorrectingTaskDetailActivity;
import com.galrovo.teacher.ui.iView.task.ICorrectingMemoryWriteTaskView;
import com.galrovo.teacher.ui.presenter.task.CorrectingMemoryWriteTaskPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;

/**
 * 同步背默写正确率
 */
public class CorrectingMemoryWriteTaskFragment extends BaseFragment<CorrectingMemoryWriteTaskPresenter> implements ICorrectingMemoryWriteTaskView {
    /**
     * These are public argument keys, shared by newInstance and initView.
     */
    public static final String CORRECTING_MEMORY_WRITE_TASK_DATA_ID = "CORRECTING_MEMORY_WRITE_TASK_DATA_ID";
    public static final String CORRECTING_MEMORY_WRITE_TASK_DATA = "CORRECTING_MEMORY_WRITE_TASK_DATA";
    private String teacherTaskId;
    private CorrectingTaskBean mData;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.accuracy_tv)
    TextView accuracyTv;
    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    private CorrectingMemoryWriteTaskAdapter correctingMemoryWriteTaskAdapter;
    private CorrectingMemoryWriteTaskPresenter presenter;

    /**
     * The bean is stored with putParcelable, and a null bean is stored as null and replaced in
     * initView.
     */
    public static CorrectingMemoryWriteTaskFragment newInstance(String teacherTaskId, CorrectingTaskBean data){
        Bundle bundle = new Bundle();
        bundle.putString(CORRECTING_MEMORY_WRITE_TASK_DATA_ID,teacherTaskId);
        bundle.putParcelable(CORRECTING_MEMORY_WRITE_TASK_DATA,data);
        CorrectingMemoryWriteTaskFragment fragment = new CorrectingMemoryWriteTaskFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initPresenter() {
        presenter = new CorrectingMemoryWriteTaskPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            teacherTaskId = bundle.getString(CORRECTING_MEMORY_WRITE_TASK_DATA_ID);
            // A missing id or bean is replaced with an empty string or a new CorrectingTaskBean,
            // so the getters below have something to read.
            teacherTaskId = teacherTaskId == null ? "" : teacherTaskId;
            mData = bundle.getParcelable(CORRECTING_MEMORY_WRITE_TASK_DATA);
            mData = mData == null ? new CorrectingTaskBean() : mData;
        }

        countTv.setText(getString(R.string.correcting_task_total_words_text, mData.getNum()));
        // The formatted rate and a separate percent string are joined, so a rate of 85 shows the
        // formatted rate text with the percent text after it.
        accuracyTv.setText(getString(R.string.correcting_task_total_percent_text, mData.getRate()) + getString(R.string.percent_text));

        //表格形式，每行5个
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //在默认的横向与垂直间都画出间隙
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(getActivity(), 9), getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(gridDividerItemDecoration);
        // The cells come from getStudentList, so each click position is an index into that list.
        correctingMemoryWriteTaskAdapter = new CorrectingMemoryWriteTaskAdapter(getActivity(),mData.getStudentList());
        mRecyclerView.setAdapter(correctingMemoryWriteTaskAdapter);
        correctingMemoryWriteTaskAdapter.setOnItemClick(new CorrectingMemoryWriteTaskAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The whole bean and the tapped index are passed on; tapping the sixth cell, the
                // first of row 2, passes 5.
                CorrectingTaskDetailActivity.startMemoryWriteDetail(getContext(), mData,teacherTaskId,position);
            }
        });

    }

    

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_correcting_memory_write_task;
    }


    /**
     * The commit button opens the same detail screen at index 0, the first entry of the student
     * list.
     */
    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        CorrectingTaskDetailActivity.startMemoryWriteDetail(getContext(), mData,teacherTaskId,0);
    }
}
