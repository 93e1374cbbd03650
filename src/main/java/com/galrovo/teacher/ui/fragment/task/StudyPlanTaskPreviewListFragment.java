/*
 * Lists the days of one study-plan week, with a task type passed along to the adapter. newInstance
 * packs the week bean and the type into the arguments. initView unpacks them and gives the bean's
 * day list and taskType to StudyPlanTaskPreviewListAdapter. The presenter is created and
 * initialised in initPresenter, and this class makes no further calls on it.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.StudyPlanTaskPreviewListAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.WeekListBean;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskPreviewListView;
import com.galrovo.teacher.ui.presenter.task.StudyPlanTaskPreviewListPresenter;

public class StudyPlanTaskPreviewListFragment extends BaseFragment<StudyPlanTaskPreviewListPresenter> implements IStudyPlanTaskPreviewListView {

    private StudyPlanTaskPreviewListPresenter presenter;

    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    private StudyPlanTaskPreviewListAdapter studyPlanTaskPreviewListAdapter;
    private WeekListBean weekListBean;
    /**
     * Read with a default of 0 when the key is absent from the arguments.
     */
    private int taskType;

    /**
     * Key shared by newInstance and initView; the week bean uses the literal "weekListBean"
     * instead.
     */
    private static final String TASK_TYPE = "task_type";

    public static StudyPlanTaskPreviewListFragment newInstance(WeekListBean weekListBean, int taskType) {
        Bundle bundle = new Bundle();
        StudyPlanTaskPreviewListFragment fragment = new StudyPlanTaskPreviewListFragment();
        bundle.putSerializable("weekListBean", weekListBean);
        bundle.putInt(TASK_TYPE, taskType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new StudyPlanTaskPreviewListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Missing arguments produce an error toast and ask the host activity to finish.
        if (bundle != null) {
            weekListBean = (WeekListBean) bundle.getSerializable("weekListBean");
            taskType = bundle.getInt(TASK_TYPE, 0);
        } else {
            showToast("数据异常");
            getActivity().finish();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter receives the bean's own day list, unfiltered, together with the task type.
        studyPlanTaskPreviewListAdapter = new StudyPlanTaskPreviewListAdapter(getActivity(), weekListBean.getDayList(), taskType);
        mRecyclerView.setAdapter(studyPlanTaskPreviewListAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_study_plan_task_preview_list;
    }
}
