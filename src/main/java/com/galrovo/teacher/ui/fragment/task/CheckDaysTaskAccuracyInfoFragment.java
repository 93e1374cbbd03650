/*
 * Shows one period's student results as a five-column grid and offers a check button while the
 * task status is 0. The parent tab page passes the task id, the period's
 * DayAccumulationCompletionBean and the status as arguments. initView reads them and builds either
 * the grid or the no-data view. A click on the button asks the presenter to check the task, and
 * showCheckTask then hides the button.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CheckDaysTaskAccuracyInfoAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.DayAccumulationCompletionBean;
import com.galrovo.teacher.ui.iView.task.ICheckDaysTaskAccuracyInfoView;
import com.galrovo.teacher.ui.presenter.task.CheckDaysTaskAccuracyInfoPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.utils.clickCheck.AntiShake;

public class CheckDaysTaskAccuracyInfoFragment extends BaseFragment<CheckDaysTaskAccuracyInfoPresenter> implements ICheckDaysTaskAccuracyInfoView {
    /**
     * 参数tag
     */
    public static final String CHECK_TASK_INFO_DATA_TASK_ID = "CHECK_TASK_INFO_DATA_TASK_ID";
    public static final String CHECK_TASK_INFO_DATA = "CHECK_TASK_INFO_DATA";
    public static final String CHECK_TASK_INFO_DATA_STATUS = "CHECK_TASK_INFO_DATA_STATUS";
    private String taskId;
    /**
     * Stays -1 when no status is passed; only 0 makes the check button visible.
     */
    private Integer status = -1;

    public static CheckDaysTaskAccuracyInfoFragment newInstance(String taskId, DayAccumulationCompletionBean answerBeans, Integer status) {
        CheckDaysTaskAccuracyInfoFragment fragment = new CheckDaysTaskAccuracyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHECK_TASK_INFO_DATA_TASK_ID, taskId);
        // Stored as a Serializable, so DayAccumulationCompletionBean must be serializable to
        // travel this way.
        bundle.putSerializable(CHECK_TASK_INFO_DATA, answerBeans);
        bundle.putInt(CHECK_TASK_INFO_DATA_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CheckDaysTaskAccuracyInfoPresenter presenter;
    private CheckDaysTaskAccuracyInfoAdapter checkDaysTaskAccuracyInfoAdapter;
    private DayAccumulationCompletionBean dayAccumulationCompletionBean;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.check_tv)
    TextView checkTv;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_days_task_accuracy_info;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckDaysTaskAccuracyInfoPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskId = bundle.getString(CHECK_TASK_INFO_DATA_TASK_ID);
            // The bean is used below without a null check, so the arguments must contain it.
            dayAccumulationCompletionBean = (DayAccumulationCompletionBean) bundle.getSerializable(CHECK_TASK_INFO_DATA);
            status = bundle.getInt(CHECK_TASK_INFO_DATA_STATUS, -1);
        }
        // Integer equals compares values: status 0 shows the button, while -1 or 1 hides it.
        checkTv.setVisibility(status.equals(Integer.valueOf(0)) ? View.VISIBLE : View.GONE);
        if (dayAccumulationCompletionBean.getUserList() != null && dayAccumulationCompletionBean.getUserList().size() > 0) {
            // Five students per row, spaced by a transparent 16dp divider converted to pixels for
            // the screen density.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
            mRecyclerView.setLayoutManager(manager);
            GridDividerItemDecoration decoration = new GridDividerItemDecoration(CommonUtils.dip2px(getActivity(), 16),
                    getResources().getColor(R.color.transparent));
            mRecyclerView.addItemDecoration(decoration);
            checkDaysTaskAccuracyInfoAdapter = new CheckDaysTaskAccuracyInfoAdapter(getActivity(), dayAccumulationCompletionBean.getUserList());
            mRecyclerView.setAdapter(checkDaysTaskAccuracyInfoAdapter);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.check_tv)
    public void onViewClicked(View view) {
        // AntiShake.check returns true for a repeated click on the same view id, and that click is
        // dropped.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        if (view.getId() == R.id.check_tv) {
            presenter.checkTask(taskId);
        }
    }

    @Override
    public void showCheckTask() {
        // Hiding the button keeps the task from being checked again from this page.
        checkTv.setVisibility(View.GONE);
    }
}
