/*
 * Shows the exercises of a unit-testing task whose choose flag is 1, and lets the teacher remove
 * them one at a time. newInstance packs the task bean into the fragment arguments. initView reads
 * it back, filters the chosen exercises into selectList and hands that list to
 * PreviewUnitTestingTaskListAdapter. An item click clears the clicked exercise's choose flag on
 * the shared bean, rebuilds selectList in place and asks the host activity to refresh or clear.
 * When the host reports one task or fewer, a confirm dialog is shown instead, which posts a
 * refresh event on RxBus and closes the activity. The host must be a
 * PreviewUnitTestingTaskActivity, because the click handler casts to it.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.PreviewUnitTestingTaskListAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.activity.task.PreviewUnitTestingTaskActivity;
import com.galrovo.teacher.ui.iView.task.IPreviewUnitTestingTaskListView;
import com.galrovo.teacher.ui.presenter.task.PreviewUnitTestingTaskListPresenter;
import com.galrovo.teacher.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PreviewUnitTestingTaskListFragment extends BaseFragment<PreviewUnitTestingTaskListPresenter> implements IPreviewUnitTestingTaskListView {

    private PreviewUnitTestingTaskListPresenter presenter;

    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    private PreviewUnitTestingTaskListAdapter previewTaskListAdapter;
    /**
     * Task read from the arguments in initView; the click handler edits the choose flags of its
     * exercises directly, so later filtering sees the removals.
     */
    private UnitTestingTaskBean unitTestingTaskBean;

    /**
     * Stores the task under the key "unitTestingTaskBean", the same literal key initView reads
     * back, so the fragment should be built here for its arguments to exist.
     */
    public static PreviewUnitTestingTaskListFragment newInstance(UnitTestingTaskBean unitTestingTaskBean) {
        Bundle bundle = new Bundle();
        PreviewUnitTestingTaskListFragment fragment = new PreviewUnitTestingTaskListFragment();
        bundle.putSerializable("unitTestingTaskBean", unitTestingTaskBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new PreviewUnitTestingTaskListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments an error toast is shown and the host activity is asked to finish.
        if (bundle != null) {
            unitTestingTaskBean = (UnitTestingTaskBean) bundle.getSerializable("unitTestingTaskBean");
        } else {
            showToast("数据异常");
            getActivity().finish();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Only exercises with choose == 1 are listed; for example, flags 1, 0, 1 give a list of
        // the first and third exercises.
        List<ExerciseBean> selectList = new ArrayList<>();
        for (int i = 0; i < unitTestingTaskBean.getExerciseList().size(); i++) {
            if (unitTestingTaskBean.getExerciseList().get(i).getChoose() == 1) {
                selectList.add(unitTestingTaskBean.getExerciseList().get(i));
            }
        }
        // The adapter gets selectList itself, so the later clear and add on that list followed by
        // notifyDataSetChanged change what is shown.
        previewTaskListAdapter = new PreviewUnitTestingTaskListAdapter(getActivity(), selectList);
        mRecyclerView.setAdapter(previewTaskListAdapter);

        previewTaskListAdapter.setOnItemClick(new PreviewUnitTestingTaskListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, ExerciseBean bean, int position, int pos) {

                // The host's getTaskSize chooses the branch: above 1 the exercise is removed right
                // here, otherwise nothing is removed and a confirm dialog is shown.
                if (((PreviewUnitTestingTaskActivity)getActivity()).getTaskSize() > 1) {
                    for (int i = 0; i < unitTestingTaskBean.getExerciseList().size(); i++) {
                        // Every exercise whose id matches is unchosen, not only the first match.
                        if (bean.getId() == unitTestingTaskBean.getExerciseList().get(i).getId()) {
                            unitTestingTaskBean.getExerciseList().get(i).setChoose(0);
                        }
                    }

                    // selectList is rebuilt in place rather than replaced, because the adapter
                    // holds this same list object.
                    selectList.clear();
                    for (int i = 0; i < unitTestingTaskBean.getExerciseList().size(); i++) {
                        if (unitTestingTaskBean.getExerciseList().get(i).getChoose() == 1) {
                            selectList.add(unitTestingTaskBean.getExerciseList().get(i));
                        }
                    }

                    // When no chosen exercise is left, the host's clearLesson runs and the adapter
                    // is not notified; otherwise the list redraws and the host's refreshData runs.
                    if (selectList.size() == 0) {
                        ((PreviewUnitTestingTaskActivity)getActivity()).clearLesson();
                    } else {
                        previewTaskListAdapter.notifyDataSetChanged();
                        ((PreviewUnitTestingTaskActivity)getActivity()).refreshData();
                    }

                } else {
                    TipDialog tipDialog = new TipDialog(getActivity(), getActivity().getWindowManager());
                    tipDialog.show("温馨提示", "全部移除后将重新选择任务！", "取消", "确认");
                    tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int btnNumb) {
                            // Only btnNumb == 1 acts: it posts "refresh_task_list" on RxBus for
                            // other subscribers and closes the host activity; any other button
                            // leaves everything as it was.
                            if (btnNumb == 1) {
                                RxBus.getInstance().post("refresh_task_list");
                                getActivity().finish();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_preview_unit_testing_task_list;
    }
}
