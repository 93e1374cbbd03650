/*
 * Lists the chosen tasks of one unit for preview and lets the teacher remove them. The unit
 * arrives serialized in the arguments, and initView keeps the single tasks that are selected and
 * have a chooseNum above zero. Removing a task deselects every task of its question type and
 * rebuilds the list, then tells the host PreviewTaskActivity to clear or refresh. When the
 * activity reports at most one task, a dialog asks first; on confirm it posts a refresh message on
 * the bus and closes the screen.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.PreviewTaskListAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.activity.task.PreviewTaskActivity;
import com.galrovo.teacher.ui.iView.task.IPreviewTaskListView;
import com.galrovo.teacher.ui.presenter.task.PreviewTaskListPresenter;
import com.galrovo.teacher.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PreviewTaskListFragment extends BaseFragment<PreviewTaskListPresenter> implements IPreviewTaskListView {
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    private PreviewTaskListPresenter presenter;
    private TaskUnitListBean taskUnitListBean;
    private PreviewTaskListAdapter previewTaskListAdapter;

    public PreviewTaskListFragment() {
        // Required empty public constructor
    }

    public static PreviewTaskListFragment newInstance(TaskUnitListBean taskUnitListBean) {
        PreviewTaskListFragment previewTaskListFragment = new PreviewTaskListFragment();
        Bundle args = new Bundle();
        args.putSerializable("taskUnitListBean", taskUnitListBean);
        previewTaskListFragment.setArguments(args);
        return previewTaskListFragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new PreviewTaskListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            taskUnitListBean = (TaskUnitListBean) getArguments().getSerializable("taskUnitListBean");
        } else {
            showToast("数据异常");
            getActivity().finish();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // A task is shown only when it is selected and chooseNum is above 0; one selected with 2
        // chosen appears, one selected with 0 chosen or not selected does not.
        List<DefaultTaskBean> selectList = new ArrayList<>();
        for (int i = 0; i < taskUnitListBean.getSingleList().size(); i++) {
            if (taskUnitListBean.getSingleList().get(i).isSelect() && taskUnitListBean.getSingleList().get(i).getChooseNum() > 0) {
                selectList.add(taskUnitListBean.getSingleList().get(i));
            }
        }
        previewTaskListAdapter = new PreviewTaskListAdapter(getActivity(), selectList);
        mRecyclerView.setAdapter(previewTaskListAdapter);
        previewTaskListAdapter.setOnItemClick(new PreviewTaskListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, DefaultTaskBean data, int position, int type) {
                // Only type 1 clicks remove tasks; other click types do nothing here.
                if (type == 1) {
                    if (((PreviewTaskActivity) getActivity()).getTaskSize() > 1) {
                        for (int i = 0; i < taskUnitListBean.getSingleList().size(); i++) {
                            // Every task sharing the clicked task's question type is deselected,
                            // not only the clicked one; with A and B both of type 3, removing A
                            // drops B too.
                            if (data.getQuestionType() == taskUnitListBean.getSingleList().get(i).getQuestionType()) {
                                taskUnitListBean.getSingleList().get(i).setSelect(false);
                            }
                        }
                        // selectList is cleared and refilled rather than replaced; it is the same
                        // list object the adapter was constructed with.
                        selectList.clear();
                        for (int i = 0; i < taskUnitListBean.getSingleList().size(); i++) {
                            if (taskUnitListBean.getSingleList().get(i).isSelect() && taskUnitListBean.getSingleList().get(i).getChooseNum() > 0) {
                                selectList.add(taskUnitListBean.getSingleList().get(i));
                            }
                        }
                        // When nothing remains, the activity is asked to clear the lesson instead
                        // of refreshing.
                        if (selectList.size() == 0) {
                            ((PreviewTaskActivity) getActivity()).clearLesson();
                        } else {
                            previewTaskListAdapter.notifyDataSetChanged();
                            ((PreviewTaskActivity) getActivity()).refreshData();
                        }
                    } else {
                        TipDialog tipDialog = new TipDialog(getActivity(), getActivity().getWindowManager());
                        tipDialog.show("温馨提示", "全部移除后将重新选择任务！", "取消", "确认");
                        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int type) {
                                // Only the confirm button, type 1, posts the refresh message and
                                // closes the activity; cancel changes nothing.
                                if (type == 1) {
                                    RxBus.getInstance().post("refresh_task_list");
                                    getActivity().finish();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_preview_task_list;
    }
}
