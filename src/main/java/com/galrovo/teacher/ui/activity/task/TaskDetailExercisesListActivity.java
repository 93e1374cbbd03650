/*
 * Shows a task's exercise questions in a five-column grid, with the total, the rate and the
 * average time above it. startThis puts the teacher task id and the task name into the intent.
 * initView reads them back, sets the title, builds the grid and its adapter over the shared mData
 * list, and asks the presenter for the practice detail. The view callback showPracticeDetail fills
 * the three text views and refills mData. Tapping a cell opens TaskDetailExercisesActivity with
 * every question and the index of the tapped one.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskDetailExercisesListAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.CheckQuestionsBean;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.ui.iView.task.ITaskDetailExercisesListView;
import com.galrovo.teacher.ui.presenter.task.TaskDetailExercisesListPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailExercisesListActivity  extends BaseHeaderActivity<TaskDetailExercisesListPresenter> implements ITaskDetailExercisesListView{

    /**
     * Intent extra key, written by startThis and read back in initView, so both sides must use
     * this same constant.
     */
    public static final String TASK_DETAIL_EXERCISES_LIST_DATA_TEACHER_TASK_ID = "TASK_DETAIL_EXERCISES_LIST_DATA_TEACHER_TASK_ID";
    public static final String TASK_DETAIL_EXERCISES_LIST_DATA_TASK_NAME = "TASK_DETAIL_EXERCISES_LIST_DATA_TASK_NAME";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.accuracy_tv)
    TextView accuracyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    private String teacherTaskId;
    private String taskName;

    /**
     * Handed to the adapter and used by the click handler, so showPracticeDetail clears and
     * refills this same list object instead of assigning a new one.
     */
    private List<CheckQuestionsBean> mData = new ArrayList<>();
    private TaskDetailExercisesListAdapter taskDetailExercisesListAdapter;
    private TaskDetailExercisesListPresenter presenter;

    public static void startThis(Context context,String teacherTaskId,String taskName){
        Intent intent = new Intent(context,TaskDetailExercisesListActivity.class);
        intent.putExtra(TASK_DETAIL_EXERCISES_LIST_DATA_TEACHER_TASK_ID,teacherTaskId);
        intent.putExtra(TASK_DETAIL_EXERCISES_LIST_DATA_TASK_NAME,taskName);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_task_detail_exercises_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new TaskDetailExercisesListPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        teacherTaskId = getIntent().getStringExtra(TASK_DETAIL_EXERCISES_LIST_DATA_TEACHER_TASK_ID);
        // getStringExtra gives null when the extra is absent. It is turned into an empty string so
        // the title and the request never get null.
        teacherTaskId = teacherTaskId==null?"":teacherTaskId;

        taskName = getIntent().getStringExtra(TASK_DETAIL_EXERCISES_LIST_DATA_TASK_NAME);
        taskName = taskName==null?"":taskName;

        headerView.setTitleLabelText(taskName);

        // Five cells per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,5);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // An 8 dp gap converted to pixels and drawn in a transparent colour, so only the spacing
        // shows between cells.
        GridDividerItemDecoration useMoreDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 8f), getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(useMoreDividerItemDecoration);

        taskDetailExercisesListAdapter = new TaskDetailExercisesListAdapter(this,mData);
        mRecyclerView.setAdapter(taskDetailExercisesListAdapter);
        taskDetailExercisesListAdapter.setOnItemClick(new TaskDetailExercisesListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(CheckQuestionsBean item, int position) {
                // Passes the whole mData list rather than just item, together with the tapped
                // position, so the next screen gets every question and knows which one was chosen.
                TaskDetailExercisesActivity.startThis(TaskDetailExercisesListActivity.this,taskName,mData,position);
            }
        });
        // Runs last, after the adapter is attached, so the data that comes back can be shown in a
        // grid that is already set up.
        presenter.getPracticeDetail(teacherTaskId);
    }


    @Override
    public void showPracticeDetail(TaskCorrectDetailInfoBean mDataBean) {
        // Each figure is formatted into its own string resource, such as the total into the count
        // template.
        countTv.setText(getString(R.string.task_detail_exercises_list_total_text,mDataBean.getTotal()));
        accuracyTv.setText(getString(R.string.correcting_task_total_percent_text,mDataBean.getRate()));
        timeTv.setText(getString(R.string.task_detail_exercises_list_avg_time_text,mDataBean.getAvgTime()));

        mData.clear();
        // getCheckQuestions() must not be null, because size() is called on it. When the list is
        // empty the method returns here, with mData already cleared.
        if(mDataBean.getCheckQuestions().size()==0) return;
        mData.addAll(mDataBean.getCheckQuestions());
        taskDetailExercisesListAdapter.notifyDataSetChanged();
    }

}
