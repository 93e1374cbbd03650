/*
 * Shows one tab's task items as a two-column grid and opens a detail screen for a tapped item,
 * chosen by the item's task type. All data comes from the arguments that newInstance writes; the
 * presenter is created but initView never calls it. Pull-to-refresh and load-more are switched
 * off, and their listener methods do nothing. An empty or missing item list shows the no-data
 * layout and builds no grid.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CheckTaskAccuracyInfoAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.ui.activity.task.TaskDetailExercisesListActivity;
import com.galrovo.teacher.ui.activity.task.TaskDetailReadActivity;
import com.galrovo.teacher.ui.activity.task.TaskDetailWriteActivity;
import com.galrovo.teacher.ui.iView.task.ICheckTaskAccuracyInfoView;
import com.galrovo.teacher.ui.presenter.task.CheckTaskAccuracyInfoPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CheckTaskAccuracyInfoFragment extends BaseFragment<CheckTaskAccuracyInfoPresenter> implements ICheckTaskAccuracyInfoView, OnRefreshListener, OnLoadMoreListener {

    public static final String CHECK_TASK_ACCURACY_INFO_DATA_TASK_ID = "CHECK_TASK_ACCURACY_INFO_DATA_TASK_ID";
    public static final String CHECK_TASK_ACCURACY_INFO_DATA = "CHECK_TASK_ACCURACY_INFO_DATA";
    public static final String CHECK_TASK_ACCURACY_INFO_DATA_LESSON_NAME = "CHECK_TASK_ACCURACY_INFO_DATA_LESSON_NAME";

    /**
     * The runtime cast checks only that the list is an ArrayList, so callers must pass an
     * ArrayList or null. Its elements must be Parcelable for the bundle to hold them.
     */
    public static CheckTaskAccuracyInfoFragment newInstance(String taskId, List<TaskCorrectDetailBean.TaskDetailVoListDTO> taskDetailVoListDTOList, String lessonName) {
        Bundle args = new Bundle();
        args.putString(CHECK_TASK_ACCURACY_INFO_DATA_TASK_ID, taskId);
        args.putParcelableArrayList(CHECK_TASK_ACCURACY_INFO_DATA, (ArrayList<? extends Parcelable>) taskDetailVoListDTOList);
        args.putString(CHECK_TASK_ACCURACY_INFO_DATA_LESSON_NAME, lessonName);
        CheckTaskAccuracyInfoFragment fragment = new CheckTaskAccuracyInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CheckTaskAccuracyInfoPresenter presenter;
    private String taskId;
    /**
     * Items for the grid; initView makes sure it is never null after it runs.
     */
    private List<TaskCorrectDetailBean.TaskDetailVoListDTO> mData;
    private CheckTaskAccuracyInfoAdapter checkTaskAccuracyInfoAdapter;
    /**
     * Only used as the title argument when an exercises item is opened.
     */
    private String lessonName;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_task_accuracy_info;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckTaskAccuracyInfoPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskId = bundle.getString(CHECK_TASK_ACCURACY_INFO_DATA_TASK_ID);
            // getParcelableArrayList returns null when the key is absent, and the line below
            // covers that case.
            mData = bundle.getParcelableArrayList(CHECK_TASK_ACCURACY_INFO_DATA);
            lessonName = bundle.getString(CHECK_TASK_ACCURACY_INFO_DATA_LESSON_NAME);
        }
        // Null defaults give an empty id and an empty list, so an empty list leads to the no-data
        // branch below.
        taskId = taskId == null ? "" : taskId;
        mData = mData == null ? new ArrayList<TaskCorrectDetailBean.TaskDetailVoListDTO>() : mData;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(false);//是否开启自动加载 是否在列表滚动到底部时自动加载更多
        // The listeners are still registered, but both gestures are switched off here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // An early return leaves the adapter null and the recycler without a layout manager.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        // Two columns, with a 15dp transparent gap converted to pixels as the spacing between
        // cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        GridDividerItemDecoration decor = new GridDividerItemDecoration(
                CommonUtils.dip2px(getActivity(), 15),
                getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(decor);

        // The adapter gets the same list object that mData holds.
        checkTaskAccuracyInfoAdapter = new CheckTaskAccuracyInfoAdapter(getActivity(),mData);
        mRecyclerView.setAdapter(checkTaskAccuracyInfoAdapter);

        // Every branch passes the fragment's own taskId, not an id taken from the tapped item; the
        // item supplies only its task type.
        checkTaskAccuracyInfoAdapter.setOnItemClick(new CheckTaskAccuracyInfoAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(TaskCorrectDetailBean.TaskDetailVoListDTO data, int position) {
                switch (StudentTaskDetailEnum.getStudentTaskDetailEnumByValue(data.getTaskType())) {
                    case TYPE_RECITE://背诵内容
                    case TYPE_READING_ALOUD://朗读内容
                    case TYPE_FOLLOW_UP://跟读内容
                        // Recite, read-aloud and follow-up all open the read screen with the
                        // item's type.
                        TaskDetailReadActivity.startThis(CheckTaskAccuracyInfoFragment.this.getContext(), taskId, data.getTaskType());
                        break;
                    case TYPE_FAN_TING://看课文听内容 TaskDetailReadActivity
                    case TYPE_TEXT_INVENTORY://课文提示清单 TaskDetailReadActivity
                    case TYPE_INTERPRETATION://译文清单 TaskDetailReadActivity
                    case TYPE_LITERACY://识字识词 TaskDetailReadActivity
                        // These four types open the same read screen in the same way as the group
                        // above.
                        TaskDetailReadActivity.startThis(CheckTaskAccuracyInfoFragment.this.getContext(), taskId, data.getTaskType());
                        break;
                    case TYPE_DICTATION://默写 TaskDetailWriteActivity
                        // Dictation opens the write screen in dictation mode, with no type
                        // argument.
                        TaskDetailWriteActivity.startDictationActivity(CheckTaskAccuracyInfoFragment.this.getContext(), taskId);
                        break;
                    case TYPE_EXERCISES: //课后练习
                        // Exercises open the exercise list with the lesson name from the
                        // arguments.
                        TaskDetailExercisesListActivity.startThis(CheckTaskAccuracyInfoFragment.this.getContext(),taskId,lessonName);
                        break;
                    case TYPE_WRITE_FROM_MEMORY://看拼音写词语
                        // Writing from pinyin opens the write screen in its write-from-memory
                        // mode.
                        TaskDetailWriteActivity.startWriteFromMemoryActivity(CheckTaskAccuracyInfoFragment.this.getContext(), taskId);
                        break;
                    // Types not listed here ignore the tap.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Does nothing; initView has pull-to-refresh switched off.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

    }

    /**
     * Does nothing; initView has load-more switched off.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }
}
