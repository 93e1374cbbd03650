/*
 * Shows statistics for the questions of a task, one question at a time. The whole question list,
 * the starting index and an optional rate and intent type come from the Intent; the presenter is
 * only created, with no loading shown here. A horizontal title strip lists the questions, and
 * picking one updates curPos, the correct and error counts and the one-item list rendered by the
 * content adapter. Tapping a count opens a dialog with that question's matching users. The longer
 * startThis overload also shows a summary bar with the question total and the rate.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ExercisesDetailTaskAdapter;
import com.galrovo.teacher.adapter.TaskDetailExercisesTitleAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.CheckQuestionsBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.base.SelectHelper;
import com.galrovo.teacher.dialog.ExercisesCompleteInfoDialog;
import com.galrovo.teacher.ui.iView.task.ITaskDetailExercisesView;
import com.galrovo.teacher.ui.presenter.task.TaskDetailExercisesPresenter;
import com.galrovo.teacher.widget.HeaderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：任务详情-题目统计
 */
public class TaskDetailExercisesActivity extends BaseHeaderActivity<TaskDetailExercisesPresenter> implements ITaskDetailExercisesView, TaskDetailExercisesTitleAdapter.MyItemClickListener {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.title_RecyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.right_count_tv)
    TextView rightCountTv;
    @BindView(R.id.error_count_tv)
    TextView errorCountTv;
    @BindView(R.id.exercises_count_tv)
    TextView exercisesCountTv;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    private String title;
    /**
     * Read from the Intent; null becomes an empty list.
     */
    private List<CheckQuestionsBean> mData;
    private TaskDetailExercisesPresenter presenter;
    private TaskDetailExercisesTitleAdapter taskDetailExercisesTitleAdapter;
    /**
     * Index into mData of the question on display. It is set from the Intent, then by
     * onQuestionClick, and the count click handlers read it.
     */
    private int curPos;
    /**
     * Holds at most one exercise, the current question's; the content adapter is bound to this
     * instance, so it is refilled in place.
     */
    private List<ExerciseBean> exerciseBeanList = new ArrayList<>();
    private ExercisesDetailTaskAdapter exercisesTaskAdapter;
    private int rate;
    private int intentType;
    public static final String TASK_DETAIL_EXERCISES_DATA = "TASK_DETAIL_EXERCISES_DATA";
    public static final String TASK_DETAIL_EXERCISES_DATA_CUR_POS = "TASK_DETAIL_EXERCISES_DATA_CUR_POS";
    public static final String TASK_DETAIL_EXERCISES_DATA_TITLE = "TASK_DETAIL_EXERCISES_DATA_TITLE";
    public static final String TASK_DETAIL_EXERCISES_DATA_RATE = "TASK_DETAIL_EXERCISES_DATA_RATE";
    public static final String TASK_DETAIL_EXERCISES_DATA_INTENT_TYPE = "TASK_DETAIL_EXERCISES_DATA_INTENT_TYPE";
    /**
     * Only INTENT_TYPE_H5 shows the top summary bar; any other value hides it.
     */
    public static final int INTENT_TYPE_ACTIVITY = 0;
    public static final int INTENT_TYPE_H5 = 1;

    /**
     * Without rate or type, initView falls back to a rate of 0 and INTENT_TYPE_ACTIVITY, so the
     * summary bar is hidden.
     */
    public static void startThis(Context mContext, String title, List<CheckQuestionsBean> checkQuestionsBeans, int curPos) {
        Intent intent = new Intent(mContext, TaskDetailExercisesActivity.class);
        intent.putExtra(TASK_DETAIL_EXERCISES_DATA_TITLE, title);
        Bundle bundle = new Bundle();
        // The cast requires the list passed in to actually be Serializable (an ArrayList is), or
        // it throws ClassCastException.
        bundle.putSerializable(TASK_DETAIL_EXERCISES_DATA, (Serializable) checkQuestionsBeans);
        intent.putExtras(bundle);
        intent.putExtra(TASK_DETAIL_EXERCISES_DATA_CUR_POS, curPos);
        mContext.startActivity(intent);
    }

    public static void startThis(Context mContext, String title, List<CheckQuestionsBean> checkQuestionsBeans, int curPos, int rate, int intentType) {
        Intent intent = new Intent(mContext, TaskDetailExercisesActivity.class);
        intent.putExtra(TASK_DETAIL_EXERCISES_DATA_TITLE, title);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TASK_DETAIL_EXERCISES_DATA, (Serializable) checkQuestionsBeans);
        intent.putExtras(bundle);
        intent.putExtra(TASK_DETAIL_EXERCISES_DATA_CUR_POS, curPos);
        intent.putExtra(TASK_DETAIL_EXERCISES_DATA_RATE, rate);
        intent.putExtra(TASK_DETAIL_EXERCISES_DATA_INTENT_TYPE, intentType);
        mContext.startActivity(intent);
    }


    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new TaskDetailExercisesPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_task_detail_exercises;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra(TASK_DETAIL_EXERCISES_DATA_TITLE);
        title = title == null ? "" : title;
        headerView.setTitleLabelText(title);
        mData = (List<CheckQuestionsBean>) getIntent().getSerializableExtra(TASK_DETAIL_EXERCISES_DATA);
        mData = mData == null ? new ArrayList<>() : mData;
        curPos = getIntent().getIntExtra(TASK_DETAIL_EXERCISES_DATA_CUR_POS, 0);
        rate = getIntent().getIntExtra(TASK_DETAIL_EXERCISES_DATA_RATE, 0);
        intentType = getIntent().getIntExtra(TASK_DETAIL_EXERCISES_DATA_INTENT_TYPE, INTENT_TYPE_ACTIVITY);
        if (intentType == INTENT_TYPE_H5) {
            topLayout.setVisibility(View.VISIBLE);
            // For example, 10 questions and a rate of 80 show "共计:10题" and "正确率:80%".
            exercisesCountTv.setText("共计:" + mData.size() + "题");
            rateTv.setText("正确率:" + rate + "%");
        } else {
            topLayout.setVisibility(View.GONE);
        }

        if (mData.size() > 0) {
            // Clears every selection, then marks only the starting question. curPos must lie in
            // 0..size-1 or get throws.
            SelectHelper.selectAllSelectBeans(mData, false);
            mData.get(curPos).setSelect(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(layoutManager);
        taskDetailExercisesTitleAdapter = new TaskDetailExercisesTitleAdapter(this, mData);
        titleRecyclerView.setAdapter(taskDetailExercisesTitleAdapter);
        taskDetailExercisesTitleAdapter.setonQuestionClick(this);
        // With an empty list the counts stay unset, the content list gets no adapter and
        // exercisesTaskAdapter stays null.
        if (mData.size() > 0) {
            rightCountTv.setText(getString(R.string.task_detail_exercises_correct_text, mData.get(curPos).getCorrectCount()));
            errorCountTv.setText(getString(R.string.task_detail_exercises_error_text, mData.get(curPos).getErrorCount()));
            exerciseBeanList.add(mData.get(curPos).getExercises());
            exercisesTaskAdapter = new ExercisesDetailTaskAdapter(this, exerciseBeanList, 0);
            LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this);
            contentRv.setLayoutManager(contentLayoutManager);
            contentRv.setAdapter(exercisesTaskAdapter);
        }
    }

    @OnClick({R.id.error_count_tv, R.id.right_count_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_count_tv:
                // Error users go to the dialog with false, and correct users with true.
                showDetail(mData.get(curPos).getErrorUser(), false);
                break;
            case R.id.right_count_tv:
                showDetail(mData.get(curPos).getCorrectUser(), true);
                break;
        }
    }

    private void showDetail(List<CheckQuestionsBean.ErrorUserDTO> errorUser, boolean b) {
        new ExercisesCompleteInfoDialog<>(this,getWindowManager(),errorUser,b).show();
    }

    @Override
    public void onQuestionClick(CheckQuestionsBean bean, int pos) {
        // The counts are read from the clicked bean and the exercise from mData at pos, so the two
        // must be the same item.
        this.curPos = pos;
        rightCountTv.setText(getString(R.string.task_detail_exercises_correct_text, bean.getCorrectCount()));
        errorCountTv.setText(getString(R.string.task_detail_exercises_error_text, bean.getErrorCount()));
        // Replaces the one item and refreshes, keeping the adapter's list reference.
        exerciseBeanList.clear();
        exerciseBeanList.add(mData.get(curPos).getExercises());
        exercisesTaskAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base class onCreate has run.
        ButterKnife.bind(this);
    }
}
