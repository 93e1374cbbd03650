/*
 * Shows the exercises picked for one lesson's text-key task and hands them back to the caller once
 * the teacher confirms. start packs the task and lesson identifiers into the intent, and initView
 * reads them back, sets up the list and asks the presenter for exercises. The view callback
 * showExerciseBeanList replaces both allData and the adapter's list, then recomputes the bottom
 * summary of task count and estimated time. The commit button posts allData on RxBus inside a
 * TaskCallBackBean and closes the screen.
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
import com.galrovo.teacher.adapter.TextInventoryTaskAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.ui.iView.task.ITextInventoryTaskView;
import com.galrovo.teacher.ui.presenter.task.TextInventoryTaskPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课文重点任务
 */
public class TextInventoryTaskActivity extends BaseHeaderActivity<TextInventoryTaskPresenter> implements ITextInventoryTaskView {

    /**
     * Intent extra keys; start and initView must use the same names, or initView reads the
     * defaults instead.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_ITEM_TYPE = "task_item_type";
    private static final String TASK_ID = "task_id";
    private static final String LESSON_ID = "lesson_id";
    private static final String LESSON_NAME = "lesson_name";


    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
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

    /**
     * Created in initPresenter and must already exist when initView runs, since initView calls
     * getExercise on it.
     */
    private TextInventoryTaskPresenter presenter;
    private TextInventoryTaskAdapter textInventoryTaskAdapter;
    private int taskType;
    private int type;
    private String taskId;
    private String lessonId;
    private String lessonName;
    /**
     * The latest exercise list from showExerciseBeanList; the adapter holds its own copy of the
     * entries, and this list is the one posted on commit.
     */
    private List<ExerciseBean> allData = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_text_inventory_task;
    }

    /**
     * taskItemType is stored under TASK_ITEM_TYPE and later read into the field type.
     */
    public static void start(Context context, int taskType, int taskItemType, String taskId, String lessonId, String lessonName) {
        Intent starter = new Intent(context, TextInventoryTaskActivity.class);
        starter.putExtra(TASK_TYPE, taskType);
        starter.putExtra(TASK_ITEM_TYPE, taskItemType);
        starter.putExtra(TASK_ID, taskId);
        starter.putExtra(LESSON_ID, lessonId);
        starter.putExtra(LESSON_NAME, lessonName);
        context.startActivity(starter);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("课文重点任务");  //课文重点任务
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new TextInventoryTaskPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Missing int extras fall back to -1 and missing strings to null; both are passed
        // unchanged to the presenter.
        taskType = getIntent().getIntExtra(TASK_TYPE, -1);
        type = getIntent().getIntExtra(TASK_ITEM_TYPE, -1);
        taskId = getIntent().getStringExtra(TASK_ID);
        lessonId = getIntent().getStringExtra(LESSON_ID);
        lessonName = getIntent().getStringExtra(LESSON_NAME);
        // The time icon is hidden on this screen and the commit button reads as a
        // confirm-selection label.
        myBottomTaskTimeIv.setVisibility(View.GONE);
        myBottomCommitTv.setText("确认选入");
        // The list never scrolls vertically by itself, because canScrollVertically is overridden
        // to return false.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is only filled by showExerciseBeanList.
        textInventoryTaskAdapter = new TextInventoryTaskAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(textInventoryTaskAdapter);
        // Requests the exercises with the type, task, lesson and task type values read from the
        // intent above.
        presenter.getExercise(type, taskId, lessonId, taskType);
    }

    @OnClick({R.id.my_bottom_commit_tv, R.id.my_bottom_task_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_bottom_commit_tv:
                // Posts whatever allData holds at this moment, even an empty list, and then
                // finishes the activity.
                TaskCallBackBean taskCallBackBean = new TaskCallBackBean(allData);
                RxBus.getInstance().post(taskCallBackBean);
                finish();
                break;
            // Tapping the time row is bound but does nothing here.
            case R.id.my_bottom_task_time_layout:
                break;
        }
    }

    @Override
    public void showExerciseBeanList(List<ExerciseBean> exerciseBeans) {
        // Clearing before addAll makes a repeated callback replace the list instead of appending
        // to it, for allData and the adapter list alike.
        allData.clear();
        allData.addAll(exerciseBeans);
        textInventoryTaskAdapter.getMyResults().clear();
        textInventoryTaskAdapter.getMyResults().addAll(allData);
        textInventoryTaskAdapter.notifyDataSetChanged();
        // The summary is recomputed only after the adapter list is refilled, because it counts
        // from that list.
        setTotalTask();
    }

    // 计算总的任务数量和预计完成时间
    private void setTotalTask() {
        // Flattens the result lists of all exercises into one list; for example, exercises with 3
        // and 2 results give 5 entries.
        List<ResultListBean> resultListBeanList = new ArrayList<>();
        for (int i = 0; i < textInventoryTaskAdapter.getMyResults().size(); i++) {
            for (int i1 = 0; i1 < textInventoryTaskAdapter.getMyResults().get(i).getResultList().size(); i1++) {
                resultListBeanList.add(textInventoryTaskAdapter.getMyResults().get(i).getResultList().get(i1));
            }
        }
        // With 5 entries the text reads 推荐5个任务; the presenter sums their time and
        // TimeUtil.formatTimeS formats it.
        myBottomTaskTimeTv.setText("推荐" + resultListBeanList.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(resultListBeanList)) + "完成");
    }


}
