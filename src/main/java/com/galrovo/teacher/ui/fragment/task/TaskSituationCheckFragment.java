/*
 * Lists task situations page by page with pull-to-refresh and load-more, and lets the teacher pick
 * classes for a one-key check. Refresh resets page to 1 and empties mData, while load-more
 * advances page. Both ask the presenter for getTaskSituationList(page, 0). The result comes back
 * through showTaskSituationList, which appends to mData (the list the adapter shows), switches the
 * empty view and sets noMore from the reported total. The check button asks the presenter for
 * detected classes, shows them in SelectCheckClassDialog and passes the chosen ids to
 * oneKeyCheckTask; showOneKeyCheckTask then reloads. A "REFRESH_TASK_INFO_LIST" message also
 * reloads the list.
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
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskSituationCheckAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.DetectedClassBean;
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.dialog.SelectCheckClassDialog;
import com.galrovo.teacher.ui.activity.task.CheckTaskActivity;
import com.galrovo.teacher.ui.iView.task.ITaskSituationCheckView;
import com.galrovo.teacher.ui.presenter.task.TaskSituationCheckPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaskSituationCheckFragment extends BaseFragment<TaskSituationCheckPresenter> implements ITaskSituationCheckView,
        OnRefreshListener, OnLoadMoreListener {

    private TaskSituationCheckPresenter presenter;

    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    TextView noDataRefreshTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.check_tv)
    TextView checkTv;

    /**
     * Backing list handed to the adapter by reference; it is cleared in onRefresh and appended to
     * in showTaskSituationList.
     */
    private List<TaskSituationCheckBean.RecordsBean> mData = new ArrayList<>();
    private TaskSituationCheckAdapter taskSituationCheckAdapter;
    /**
     * Page last requested, counting from 1.
     */
    private int page = 1;
    /**
     * Set once loaded rows reach the total or a page comes back null or empty; while set,
     * onLoadMore ends the load without a request.
     */
    private boolean noMore = false;
    private int requestSize = 10;
    /**
     * Kept so that a later call can dismiss the earlier dialog and showOneKeyCheckTask can close
     * it.
     */
    private SelectCheckClassDialog selectCheckClassDialog;

    public static TaskSituationCheckFragment newInstance() {
        Bundle bundle = new Bundle();
        TaskSituationCheckFragment fragment = new TaskSituationCheckFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new TaskSituationCheckPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        // The message is mapped to a code first; only "REFRESH_TASK_INFO_LIST" maps to 0, and any
        // other string stays -1 and gets only the base handling.
        int num = -1;
        switch (msg) {
            case "REFRESH_TASK_INFO_LIST":
                num = 0;
                break;
        }
        switch (num) {
            case 0:
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        taskSituationCheckAdapter = new TaskSituationCheckAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(taskSituationCheckAdapter);

        taskSituationCheckAdapter.setOnItemClick(new TaskSituationCheckAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(TaskSituationCheckBean.RecordsBean recordsBean, int position) {
                // Opens the check screen with the record's task name, id, task type, sn, type and
                // class id.
                CheckTaskActivity.startCheckTaskActivity(getContext(), recordsBean.getTaskName(), recordsBean.getId(), recordsBean.getTaskType(), recordsBean.getSn(),
                        recordsBean.getType(), recordsBean.getClassId());
            }
        });

        // autoRefresh triggers onRefresh through the listener set above, so the first page loads
        // as the view opens.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.no_data_refresh_tv, R.id.check_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_tv:
                presenter.getDetectedClassList();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With noMore set, the load is ended through stopRefresh and page is not advanced.
        if (!noMore) {
            page++;
            presenter.getTaskSituationList(page, 0);
        } else {
            stopRefresh(this.refreshLayout, true, false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied and notified before requesting, so stale rows vanish at once; page 1
        // lets showTaskSituationList show the empty view if nothing comes back.
        page = 1;
        mData.clear();
        taskSituationCheckAdapter.notifyDataSetChanged();
        presenter.getTaskSituationList(page, 0);
    }

    @Override
    public void showTaskSituationList(TaskSituationCheckBean bean) {
        // A null result and an empty page are handled alike: loading ends and noMore is set. Only
        // on page 1 does the empty view replace the list; on later pages the rows already loaded
        // stay.
        if (bean == null) {
            stopRefresh(refreshLayout, true, false);

            noMore = true;

            if (page == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            taskSituationCheckAdapter.notifyDataSetChanged();

            return;
        }

        if (bean.getRecords().size() == 0) {
            stopRefresh(refreshLayout, true, false);

            noMore = true;

            if (page == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            taskSituationCheckAdapter.notifyDataSetChanged();
            return;
        }

        noDataLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // Appends rather than replaces, so each load-more page follows the earlier ones.
        mData.addAll(bean.getRecords());
        taskSituationCheckAdapter.notifyDataSetChanged();

        // 已加载条数达到总数时不再加载更多
        noMore = bean.getTotal().intValue() <= mData.size();
        // For example, with total 25 and pages of 10, after two pages 25 <= 20 is false and more
        // may load; after a third page of 5, 25 <= 25 sets noMore and false is passed.
        stopRefresh(refreshLayout, true, !noMore);
    }

    @Override
    public void showDetectedClassList(List<DetectedClassBean> list) {
        // Dismisses any dialog left from an earlier call before a new one is built for the fresh
        // class list.
        if (selectCheckClassDialog != null) {
            selectCheckClassDialog.dismiss();
        }

        selectCheckClassDialog = new SelectCheckClassDialog(getActivity(), getActivity().getWindowManager(), list);
        selectCheckClassDialog.show();
        selectCheckClassDialog.setClickListener(new SelectCheckClassDialog.ClickListenerInterface() {
            @Override
            public void onRightClick(List<String> checkClassIds) {
                // The chosen class ids go to the presenter's oneKeyCheckTask.
                presenter.oneKeyCheckTask(checkClassIds);
            }
        });
    }

    @Override
    public void showOneKeyCheckTask() {
        // Reloads from page 1 through onRefresh, then closes the class dialog.
        refreshLayout.autoRefresh();
        selectCheckClassDialog.dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_situation_check;
    }
}
