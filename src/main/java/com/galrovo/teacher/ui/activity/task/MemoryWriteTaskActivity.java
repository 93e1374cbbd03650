/*
 * Shows a list of ExerciseBean items that can be picked one by one or all at once, and hands the
 * resulting list to RxBus listeners. Launch extras carry the task and lesson identifiers. When a
 * TaskCallBackBean is also passed, its list is shown directly; otherwise the presenter loads
 * exercises and returns them through showExerciseBeanList. Every change in selection, from a row
 * tap or from the select-all toggle, ends in setTotalTask, which recounts the chosen items and
 * refreshes the bottom summary. Confirming posts the adapter's whole list and closes the screen.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MemoryWriteTaskAdapter;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.ui.iView.task.IMemoryWriteTaskView;
import com.galrovo.teacher.ui.presenter.task.MemoryWriteTaskPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MemoryWriteTaskActivity extends BaseHeaderActivity<MemoryWriteTaskPresenter> implements IMemoryWriteTaskView {
    /**
     * Intent extra keys shared by both start methods and initView, so renaming one here changes
     * both the writer and the reader.
     */
    private static final String LESSON_ID = "lesson_id";
    private static final String LESSON_NAME = "lesson_name";
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_ITEM_TYPE = "task_item_type";
    private static final String TASK_ID = "task_id";
    private static final String TASK_LIST = "task_list";


    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.top_tip_tv)
    TextView topTipTv;
    @BindView(R.id.select_all_iv)
    ImageView selectAllIv;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.select_all_layout)
    LinearLayout selectAllLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_layout)
    RelativeLayout myBottomTaskTimeLayout;
    @BindView(R.id.my_bottom_RecyclerView)
    RecyclerView myBottomRecyclerView;
    @BindView(R.id.my_bottom_task_detail_layout)
    MaxHeightLinearLayout myBottomTaskDetailLayout;
    @BindView(R.id.my_bottom_commit_tv)
    TextView myBottomCommitTv;
    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;


    private int taskType;
    private int type;
    private String taskId;
    private boolean isTaskBottomShow;
    private String lessonId;
    private String lessonName;
    private MemoryWriteTaskPresenter presenter;
    /**
     * Holds a copy of the last loaded list; selection, counting and commit all read the adapter's
     * getMyResults list instead.
     */
    private List<ExerciseBean> allData = new ArrayList<>();
    private MemoryWriteTaskAdapter memoryWriteTaskAdapter;
    /**
     * Mirrors the select-all icon so that the next tap on the toggle flips from the state the user
     * sees.
     */
    private boolean isSelectAll = false;

    private TaskCallBackBean taskCallBackBean;

    private TaskCountListAdapter taskCountListAdapter;

    /**
     * Launches without a prior list, so initView will ask the presenter to load the exercises.
     */
    public static void start(Context context, int taskType,int taskItemType,String taskId,String lessonId, String name) {
        Intent intent = new Intent(context, MemoryWriteTaskActivity.class);
        intent.putExtra(TASK_TYPE,taskType);
        intent.putExtra(TASK_ITEM_TYPE,taskItemType);
        intent.putExtra(TASK_ID,taskId);
        intent.putExtra(LESSON_ID, lessonId);
        intent.putExtra(LESSON_NAME, name);
        context.startActivity(intent);
    }

    /**
     * With a TaskCallBackBean, initView shows its task list, along with whatever choose flags
     * those items carry, and skips loading.
     */
    public static void start(Context context, int taskType,int taskItemType, String taskId, String lessonId, String name, TaskCallBackBean taskCallBackBean) {
        Intent intent = new Intent(context, MemoryWriteTaskActivity.class);
        intent.putExtra(TASK_TYPE,taskType);
        intent.putExtra(TASK_ITEM_TYPE,taskItemType);
        intent.putExtra(TASK_ID,taskId);
        intent.putExtra(LESSON_ID, lessonId);
        intent.putExtra(LESSON_NAME, name);
        intent.putExtra(TASK_LIST, taskCallBackBean);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        // The title is set each time the base class asks for the header, so the bound headerView
        // must already exist at that point.
        headerView.setTitleLabelText("默写任务");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // initView depends on this having run first, because it calls presenter.getExercise, and
        // setTotalTask calls presenter.getTotalTime.
        presenter = new MemoryWriteTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_memory_write_task;
    }

    @Override
    public void initView() {
        // Missing int extras read as -1 and missing string extras as null, and these values are
        // passed to the presenter unchanged.
        taskType = getIntent().getIntExtra(TASK_TYPE,-1);
        type = getIntent().getIntExtra(TASK_ITEM_TYPE, -1);
        taskId = getIntent().getStringExtra(TASK_ID);
        lessonId = getIntent().getStringExtra(LESSON_ID);
        lessonName = getIntent().getStringExtra(LESSON_NAME);
        // Null when the activity was opened through the shorter start overload, which selects the
        // loading branch below.
        taskCallBackBean = ((TaskCallBackBean) getIntent().getSerializableExtra(TASK_LIST));

        nameTv.setText(lessonName);
        myBottomTaskTimeIv.setVisibility(View.GONE);
        myBottomCommitTv.setText("确认选入");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        memoryWriteTaskAdapter = new MemoryWriteTaskAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(memoryWriteTaskAdapter);
        // After a row tap, the flag and icon are re-read from adapter.isSelectAll() instead of
        // being worked out here, and then the summary is recounted.
        memoryWriteTaskAdapter.setOnItemClick(new MemoryWriteTaskAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ExerciseBean content, int currentpage, int position) {
                if (memoryWriteTaskAdapter.isSelectAll()) {
                    isSelectAll = true;
                    selectAllIv.setImageResource(R.mipmap.yellow_selected);
                } else {
                    isSelectAll = false;
                    selectAllIv.setImageResource(R.mipmap.yellow_select);
                }
                setTotalTask();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myBottomRecyclerView.setLayoutManager(linearLayoutManager);
        taskCountListAdapter = new TaskCountListAdapter(this, new ArrayList<>());
        myBottomRecyclerView.setAdapter(taskCountListAdapter);
        // A passed-in list wins over loading, so no request is made. For example, a bean with
        // three items shows those three, and the summary counts the ones already marked chosen.
        if (taskCallBackBean != null) {
            allData.clear();
            allData.addAll(taskCallBackBean.getTaskList());
            // The adapter's list is cleared and refilled in place rather than replaced, so the
            // object returned by getMyResults stays the same one that setTotalTask and commit
            // read.
            memoryWriteTaskAdapter.getMyResults().clear();
            memoryWriteTaskAdapter.getMyResults().addAll(allData);
            memoryWriteTaskAdapter.notifyDataSetChanged();
            setTotalTask();
        } else {
            presenter.getExercise(type, taskId,lessonId,taskType);
        }

    }

    @OnClick({R.id.my_bottom_commit_tv, R.id.my_bottom_task_time_layout, R.id.select_all_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_bottom_commit_tv:
                // Posts every item in the adapter, chosen or not; a receiver tells them apart by
                // each item's choose flag. The screen closes right after posting.
                TaskCallBackBean taskCallBackBean = new TaskCallBackBean(memoryWriteTaskAdapter.getMyResults());
                RxBus.getInstance().post(taskCallBackBean);
                finish();
                break;
            case R.id.my_bottom_task_time_layout:
                break;
            case R.id.select_all_layout:
                // The local flag flips first and decides whether the adapter selects all items or
                // none, so the icon, the adapter and the summary move together.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    memoryWriteTaskAdapter.selectAll();
                    selectAllIv.setImageResource(R.mipmap.yellow_selected);
                } else {
                    memoryWriteTaskAdapter.selectNo();
                    selectAllIv.setImageResource(R.mipmap.yellow_select);
                }
                setTotalTask();
                break;
        }
    }

    @Override
    public void showExerciseBeanList(List<ExerciseBean> responALLData) {
        allData.clear();
        allData.addAll(responALLData);
        memoryWriteTaskAdapter.getMyResults().clear();
        memoryWriteTaskAdapter.getMyResults().addAll(allData);
        memoryWriteTaskAdapter.notifyDataSetChanged();
        setTotalTask();
    }

    //总练习统计
    private void setTotalTask() {
        // Only items whose getChoose() is exactly 1 count. For example, flags 1,0,1,1 give three
        // items, so the text reads "推荐3个任务", followed by presenter.getTotalTime over just those
        // three, formatted by TimeUtil.formatTimeS.
        List<ExerciseBean> myResults = new ArrayList<>();
        for (int i = 0; i < memoryWriteTaskAdapter.getMyResults().size(); i++) {
            if (memoryWriteTaskAdapter.getMyResults().get(i).getChoose() == 1) {
                myResults.add(memoryWriteTaskAdapter.getMyResults().get(i));
            }
        }
        myBottomTaskTimeTv.setText("推荐" + myResults.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(myResults)) + "完成");
    }
}
