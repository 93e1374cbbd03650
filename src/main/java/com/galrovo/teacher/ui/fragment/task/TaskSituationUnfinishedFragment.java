/*
 * Shows a paged list of task records requested with filter value 1. Tapping a row opens
 * CheckTaskActivity for that task, and an edit action changes the task's as-of time. initView
 * turns load-more on, builds the adapter over mData and starts a refresh. onRefresh restarts at
 * page 1 and onLoadMore asks for the next page while noMore is false. showTaskSituationList
 * appends each page, sets noMore from the reported total and stops the refresh indicator.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskSituationUnfinishedAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.ui.activity.task.CheckTaskActivity;
import com.galrovo.teacher.ui.iView.task.ITaskSituationUnfinishedView;
import com.galrovo.teacher.ui.presenter.task.TaskSituationUnfinishedPresenter;
import com.galrovo.teacher.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view, the refresh and load-more listener and the adapter's click
 * listener at once.
 */
public class TaskSituationUnfinishedFragment extends BaseFragment<TaskSituationUnfinishedPresenter> implements ITaskSituationUnfinishedView, OnRefreshListener, OnLoadMoreListener, TaskSituationUnfinishedAdapter.MyItemClickListener {

    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    private TaskSituationUnfinishedAdapter taskSituationUnfinishedAdapter;
    /**
     * Rows the adapter shows; each page is appended to it and onRefresh empties it.
     */
    private List<TaskSituationCheckBean.RecordsBean> mData = new ArrayList<>();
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
    private TimePickerView pvTime;

    private TaskSituationUnfinishedPresenter presenter;

    /**
     * Page number sent with the last request; reset to 1 by onRefresh and raised by onLoadMore.
     */
    private int page = 1;
    /**
     * Becomes true when the list has every record the total reports, or when a page is null or
     * empty.
     */
    private boolean noMore = false;
    private int requestSize = 10;

    public static TaskSituationUnfinishedFragment newInstance() {
        Bundle args = new Bundle();
        TaskSituationUnfinishedFragment fragment = new TaskSituationUnfinishedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Must be set before initView's autoRefresh reaches onRefresh, which calls the presenter.
        presenter = new TaskSituationUnfinishedPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // Only this message reloads the list; every message still goes to the base class first.
        switch (message) {
            case "REFRESH_TASK_INFO_LIST": {
                refreshLayout.autoRefresh();
                break;
            }
        }
    }

    @Override
    public void initView() {
        // Both listeners must be in place before the autoRefresh below, or the first load would
        // not reach onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more is on here, so reaching the bottom calls onLoadMore, and auto load-more lets
        // it start without a pull.
        refreshLayout.setEnableLoadMore(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over mData before autoRefresh, since onRefresh notifies it.
        taskSituationUnfinishedAdapter = new TaskSituationUnfinishedAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(taskSituationUnfinishedAdapter);
        taskSituationUnfinishedAdapter.setOnItemClick(this);

        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_situation_unfinished;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Once noMore is set, page stays unchanged and the layout is told to stop loading.
        if (!noMore) {
            page++;
            presenter.getTaskSituationList(page, 1);
        } else {
            stopRefresh(refreshLayout, true, false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before the request keeps page 1 from being added after stale rows, and the
        // notify keeps the RecyclerView matched to the empty list.
        mData.clear();
        taskSituationUnfinishedAdapter.notifyDataSetChanged();
        // Refresh and load-more both pass 1, so every page comes from the same list.
        presenter.getTaskSituationList(page, 1);
    }

    @Override
    public void showTaskSituationList(TaskSituationCheckBean data) {

        // A null or empty result marks the end of paging and leaves the current rows as they are.
        if (data == null) {
            stopRefresh(refreshLayout, true, false);
            noMore = true;
            taskSituationUnfinishedAdapter.notifyDataSetChanged();
            return;
        }
        if (data.getRecords().size() == 0) {
            stopRefresh(refreshLayout, true, false);
            noMore = true;
            taskSituationUnfinishedAdapter.notifyDataSetChanged();
            return;
        }

        mData.addAll(data.getRecords());
        taskSituationUnfinishedAdapter.notifyDataSetChanged();
        // With a total of 12 and pages of 10, the first page leaves noMore false, and the second
        // page brings 2 more so that 12 <= 12 ends paging.
        if (data.getTotal() <= mData.size()) {
            noMore = true;
        } else {
            noMore = false;
        }
        // Passes whether more pages remain as the third argument.
        stopRefresh(refreshLayout, true, !noMore);
    }

    @Override
    public void changedEndUpTime() {
        showToast(getString(R.string.edit_success_text));
    }

    @Override
    public void onItemClick(TaskSituationCheckBean.RecordsBean data, int position) {
        // Passes the record's name, id, task type, sn, type and class id on to CheckTaskActivity.
        CheckTaskActivity.startCheckTaskActivity(getContext(),data.getTaskName(),data.getId(),data.getTaskType(),data.getSn(),data.getType(),data.getClassId());
    }

    @Override
    public void onEditTimeClick(TaskSituationCheckBean.RecordsBean data, int position) {
        timePicker(data.getId());
    }

    /**
     * Opens a picker set to the current time and, when the user confirms, sends the chosen time
     * for taskId to updateAsOfTime.
     */
    private void timePicker(String taskId) {
        //时间选择器
        //设置选中时间
        Calendar selectedDate = Calendar.getInstance();
        //获取系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats to minutes only, since the picker has no seconds field.
                String time = TimeUtil.formatDate(date, "yyyy/MM/dd HH:mm");
                presenter.updateAsOfTime(taskId, time);
            }
        })
                .setTitleText("选择日期")//标题文字
                .setDate(selectedDate)//如果不设置的话，默认是系统时间
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4B70EF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_4B70EF))//取消按钮文字颜色
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", null)
                .setRangDate(null, null)//起始终止年月日设定
                .build();
        // Each call builds and stores a new picker in pvTime.
        pvTime.show();
    }
}
