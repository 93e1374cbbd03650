/*
 * A paged list of history tasks for one task type, filtered by class and status chosen from
 * drop-down popups. taskType, status, classId and page are shared state: every filter change
 * resets to page 1 through onRefresh, and loadData sends all of them to the presenter. Results
 * return through showHistoryTask, which replaces or appends rows by page and sets noMore from the
 * reported total. onLoadMore checks noMore before asking for another page. Tapping a row opens the
 * check-task screen with that record's fields.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.HistoryTaskListAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.bean.TaskStatusBean;
import com.galrovo.teacher.popupWindow.ClassPopupWindow;
import com.galrovo.teacher.popupWindow.StatusPopupWindow;
import com.galrovo.teacher.ui.activity.task.CheckTaskActivity;
import com.galrovo.teacher.ui.iView.task.IHistoryTaskListView;
import com.galrovo.teacher.ui.presenter.task.HistoryTaskListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史任务列表（按任务类型分页），可按班级、状态筛选
 */
public class HistoryTaskListFragment extends BaseFragment<HistoryTaskListPresenter> implements IHistoryTaskListView,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Argument key holding the task type passed to newInstance.
     */
    private static final String TASK_TYPE = "task_type";

    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    private HistoryTaskListPresenter presenter;
    private HistoryTaskListAdapter historyTaskListAdapter;
    private List<TaskSituationCheckBean.RecordsBean> mData = new ArrayList<>();
    private List<TaskStatusBean> statusList = new ArrayList<>();
    private Integer taskType;//null：全部
    private Integer status;//null：全部
    private String classId;//null：全部
    private int page = 1;
    /**
     * Set by showHistoryTask when the last response reached the total or came back empty; cleared
     * by onRefresh.
     */
    private boolean noMore = false;

    /**
     * @param taskType 任务类型，-1为全部
     */
    public static HistoryTaskListFragment newInstance(int taskType) {
        Bundle bundle = new Bundle();
        bundle.putInt(TASK_TYPE, taskType);
        HistoryTaskListFragment fragment = new HistoryTaskListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_history_task_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new HistoryTaskListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // getArguments must be non-null, which newInstance guarantees; -1, the "all" value, is
        // stored as a null taskType so no type filter is sent.
        int type = getArguments().getInt(TASK_TYPE, -1);
        taskType = type == -1 ? null : type;

        // A null status means all statuses; the first entry is marked selected because status also
        // starts as null.
        statusList.add(new TaskStatusBean("全部状态", null));
        statusList.add(new TaskStatusBean("待检查", 0));
        statusList.add(new TaskStatusBean("未完成", 1));
        statusList.add(new TaskStatusBean("未发布", 2));
        statusList.add(new TaskStatusBean("已检查", 3));
        statusList.get(0).setSelect(true);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyTaskListAdapter = new HistoryTaskListAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(historyTaskListAdapter);
        historyTaskListAdapter.setOnItemClick(new HistoryTaskListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(TaskSituationCheckBean.RecordsBean recordsBean, int position) {
                CheckTaskActivity.startCheckTaskActivity(getContext(), recordsBean.getTaskName(), recordsBean.getId(), recordsBean.getTaskType(), recordsBean.getSn(),
                        recordsBean.getType(), recordsBean.getClassId());
            }
        });
        // Starts the first load; autoRefresh ends up calling onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.class_layout, R.id.status_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_layout:
                //班级列表在showClassList中弹出
                presenter.getClassList();
                break;
            case R.id.status_layout:
                StatusPopupWindow statusPopupWindow = new StatusPopupWindow(getActivity(), statusList);
                statusPopupWindow.setOnStatusSelectListener(new StatusPopupWindow.OnStatusSelectListener() {
                    @Override
                    public void onStatusSelected(TaskStatusBean bean, int pos) {
                        statusPopupWindow.dismiss();
                        // Picking "all statuses" sets status back to null, which removes the
                        // filter.
                        status = bean.getStatus();
                        statusTv.setText(bean.getName());
                        // Resets to page 1 and reloads with the new filter.
                        onRefresh(refreshLayout);
                    }
                });
                statusPopupWindow.showAsDropDown(filterLayout);
                break;
        }
    }

    /**
     * 获取第page页，每页10条
     */
    private void loadData() {
        //Presenter按位置传参，对应接口参数依次为 current、taskType、status、classId、gradeId、volume
        presenter.getHistoryTask(page, taskType, status, classId, null, null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // noMore is cleared here, so load-more works again after a filter change even if the old
        // list had reached its end.
        page = 1;
        noMore = false;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Avoids requesting a page beyond the end and tells the layout that nothing more will
        // load.
        if (noMore) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // The page is advanced before the request; showHistoryTask then appends the rows because
        // page is no longer 1.
        page++;
        loadData();
    }

    @Override
    public void showClassList(List<ClassListBean> data) {
        // A new list starts with a synthetic "all classes" entry whose id is null, so picking it
        // clears classId.
        List<ClassListBean> classList = new ArrayList<>();
        ClassListBean allClass = new ClassListBean();
        allClass.setName("全部班级");
        classList.add(allClass);
        classList.addAll(data);
        for (ClassListBean bean : classList) {
            // Example: with classId "12", only the entry whose id equals "12" is marked; with
            // classId null, every entry whose id is null is marked, including the synthetic one.
            bean.setSelect(classId == null ? bean.getId() == null : classId.equals(bean.getId()));
        }
        ClassPopupWindow classPopupWindow = new ClassPopupWindow(getActivity(), classList);
        classPopupWindow.setOnClassSelectListener(new ClassPopupWindow.OnClassSelectListener() {
            @Override
            public void onClassSelected(ClassListBean mBean, int pos) {
                classPopupWindow.dismiss();
                // A null id from the "all classes" entry removes the class filter.
                classId = mBean.getId();
                classTv.setText(mBean.getName());
                onRefresh(refreshLayout);
            }
        });
        classPopupWindow.showAsDropDown(filterLayout);
    }

    @Override
    public void showHistoryTask(TaskSituationCheckBean data) {
        // finishRefresh runs on every response, including load-more responses.
        refreshLayout.finishRefresh();
        // Page 1 replaces the rows and later pages append; a null response keeps the rows already
        // shown.
        if (page == 1) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data.getRecords());
        }
        // 已加载条数达到总数时不再加载更多
        noMore = data == null || data.getRecords().isEmpty() || data.getTotal().intValue() <= mData.size();
        if (noMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }
        // The empty view follows the accumulated rows, not just the latest page.
        noDataLayout.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        historyTaskListAdapter.notifyDataSetChanged();
    }
}
