/*
 * Shows a paged list of task records requested with filter value 2, and lets the user delete a
 * record or change its start or end time. initView wires the refresh layout and the adapter, then
 * calls autoRefresh, which reaches onRefresh. onRefresh and onLoadMore ask the presenter for a
 * page, and showTaskSituationList takes each page result, appends it to mData and sets noMore.
 * These callbacks share page, noMore and mData, so a refresh must reset page and empty mData
 * before it asks again. Edit and delete clicks from the adapter go to the presenter, and
 * changedStartTime, changedEndUpTime and deleted receive the outcomes.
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
import com.galrovo.teacher.adapter.TaskSituationNotReleaseAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.iView.task.ITaskSituationNotReleaseView;
import com.galrovo.teacher.ui.presenter.task.TaskSituationNotReleasePresenter;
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
 * Acts as the presenter's view, as the listener for pull-to-refresh and load-more, and as the
 * adapter's click listener, so every list event lands in this one object.
 */
public class TaskSituationNotReleaseFragment extends BaseFragment<TaskSituationNotReleasePresenter> implements ITaskSituationNotReleaseView, OnRefreshListener, OnLoadMoreListener, TaskSituationNotReleaseAdapter.MyItemClickListener {
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    private TaskSituationNotReleaseAdapter taskSituationNotReleaseAdapter;
    /**
     * Rows shown by the adapter; it grows only by whole pages in showTaskSituationList and is
     * emptied in onRefresh.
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

    private TaskSituationNotReleasePresenter presenter;

    /**
     * Page number of the last request, starting at 1; onRefresh sets it back to 1 and onLoadMore
     * raises it before asking.
     */
    private int page = 1;
    /**
     * Set true once held records reach the reported total or a page comes back null or empty;
     * onLoadMore then stops instead of asking again.
     */
    private boolean noMore = false;
    private int requestSize = 10;

    /**
     * Attaches an empty Bundle, and the fragment reads no arguments from it.
     */
    public static TaskSituationNotReleaseFragment newInstance() {
        Bundle args = new Bundle();
        TaskSituationNotReleaseFragment fragment = new TaskSituationNotReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // The presenter must exist before the first refresh, because onRefresh calls it directly.
        presenter = new TaskSituationNotReleasePresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // Only this message triggers a reload; the base class handles every message first.
        switch (message) {
            case "REFRESH_TASK_INFO_LIST": {
                refreshLayout.autoRefresh();
                break;
            }
        }
    }

    @Override
    public void initView() {
        // Listeners are set before the autoRefresh at the end so that the refresh it starts
        // reaches onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more is off on the layout here, so while it stays off, swiping up does not reach
        // onLoadMore through the layout.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over mData and must exist before autoRefresh, because onRefresh
        // notifies it.
        taskSituationNotReleaseAdapter = new TaskSituationNotReleaseAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(taskSituationNotReleaseAdapter);
        taskSituationNotReleaseAdapter.setOnItemClick(this);

        refreshLayout.autoRefresh();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_situation_not_release;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // When noMore is set, page is not advanced, so a later load-more asks for the next page
        // number instead of skipping one.
        if (!noMore) {
            page++;
            presenter.getTaskSituationList(page, 2);
        } else {
            stopRefresh(refreshLayout, true, false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Emptying mData first keeps the new page 1 from landing after old rows, and the notify
        // keeps the RecyclerView matched to the empty list while the request runs.
        mData.clear();
        taskSituationNotReleaseAdapter.notifyDataSetChanged();
        // Every request here passes 2, so pages from refresh and load-more belong to the same
        // list.
        presenter.getTaskSituationList(page, 2);
    }

    @Override
    public void showTaskSituationList(TaskSituationCheckBean data) {
        // A null or empty result ends paging: noMore is set and mData is left as it is, which
        // right after a refresh means an empty list.
        if (data == null) {
            stopRefresh(refreshLayout, true, false);
            noMore = true;
            taskSituationNotReleaseAdapter.notifyDataSetChanged();
            return;
        }
        if (data.getRecords().size() == 0) {
            stopRefresh(refreshLayout, true, false);
            noMore = true;
            taskSituationNotReleaseAdapter.notifyDataSetChanged();
            return;
        }

        mData.addAll(data.getRecords());
        taskSituationNotReleaseAdapter.notifyDataSetChanged();
        // Paging ends once held rows reach the reported total; with a total of 25 and 20 rows
        // held, noMore stays false, and after a page of 5 more, 25 <= 25 sets it true.
        if (data.getTotal() <= mData.size()) {
            noMore = true;
        } else {
            noMore = false;
        }
        // The third argument tells stopRefresh whether more pages remain.
        stopRefresh(refreshLayout, true, !noMore);
    }

    /**
     * A time change brings only a toast; rows keep the times they were fetched with until the next
     * refresh.
     */
    @Override
    public void changedEndUpTime() {
        showToast(getString(R.string.edit_success_text));
    }

    @Override
    public void changedStartTime() {
        showToast(getString(R.string.edit_success_text));
    }

    @Override
    public void deleted() {
        // autoRefresh leads to onRefresh, which resets page and reloads from page 1, so the
        // deleted record drops out of the list.
        refreshLayout.autoRefresh();
    }

    /**
     * Row taps in this list trigger nothing.
     */
    @Override
    public void onItemClick(TaskSituationCheckBean.RecordsBean data, int position) {
    }

    @Override
    public void onDelete(TaskSituationCheckBean.RecordsBean data, int position) {
        TipDialog dialog = new TipDialog(getActivity(), getActivity().getWindowManager());
        dialog.show("确认删除?", "", "取消", "确认");
        dialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only a dialog click reported as position 1 sends the delete request; any other
                // position sends nothing.
                if (position == 1) {
                    presenter.deleteTask(data.getId());
                }
            }
        });
    }

    @Override
    public void onEditEndTimeClick(TaskSituationCheckBean.RecordsBean data, int position) {
        timePicker(data.getId(), true);
    }

    @Override
    public void onEditStartTimeClick(TaskSituationCheckBean.RecordsBean data, int position) {
        timePicker(data.getId(), false);
    }

    /**
     * Opens a picker set to the current time; when the user confirms, the chosen time is formatted
     * and sent for taskId, to updateAsOfTime when isEnd is true and to updateStartTime otherwise.
     */
    private void timePicker(String taskId, boolean isEnd) {
        //时间选择器
        //设置选中时间
        Calendar selectedDate = Calendar.getInstance();
        //获取系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pattern stops at minutes, matching the picker's six type flags, whose last
                // one is false and whose last label is null, so there is no seconds field.
                String time = TimeUtil.formatDate(date, "yyyy/MM/dd HH:mm");
                if (isEnd) {
                    presenter.updateAsOfTime(taskId, time);
                } else {
                    presenter.updateStartTime(taskId, time);
                }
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
        // A new picker is built on every call and stored in pvTime, replacing any earlier one.
        pvTime.show();
    }
}
