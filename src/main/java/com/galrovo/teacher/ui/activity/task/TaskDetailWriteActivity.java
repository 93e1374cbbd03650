/*
 * Shows per-student results for a dictation or write-from-memory task in a four-column grid, with
 * a word count and an accuracy rate. The two start methods differ only in the boolean extra.
 * initView reads it into isDictation, which then chooses the title strings, the enum value given
 * to both the adapter and the presenter, and the number 2 or 3 passed to
 * TaskDetailWriteInfoActivity. showPracticeDetail keeps the whole response in mDataBean, because
 * the click handler reads students by position from it, while mData holds the same students for
 * the adapter.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskDetailReadAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.ui.iView.task.ITaskDetailWriteView;
import com.galrovo.teacher.ui.presenter.task.TaskDetailWritePresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailWriteActivity extends BaseHeaderActivity<TaskDetailWritePresenter> implements ITaskDetailWriteView {

    public static final String TASK_DETAIL_WRITE_DATA_TYPE ="TASK_DETAIL_WRITE_DATA_TYPE";//是否为听写
    public static final String TASK_DETAIL_WRITE_DATA_TASK_ID="TASK_DETAIL_WRITE_DATA_TASK_ID";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.top_title_tv)
    TextView titleTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.accuracy_tv)
    TextView accuracyTv;

    private String teacherTaskId;
    private boolean isDictation;

    private List<TaskCorrectDetailInfoBean.UserBean> mData = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced by each non-null response. The click handler reads
     * the student list from it.
     */
    private TaskCorrectDetailInfoBean mDataBean = new TaskCorrectDetailInfoBean();
    private TaskDetailReadAdapter taskDetailReadAdapter;
    private TaskDetailWritePresenter presenter;

    /****
     * 听写
     * @param context
     * @param teacherTaskId
     */
    public static void startDictationActivity(Context context, String teacherTaskId){
        Intent intent = new Intent(context,TaskDetailWriteActivity.class);
        intent.putExtra(TASK_DETAIL_WRITE_DATA_TASK_ID,teacherTaskId);
        // true selects dictation mode when initView reads the extra.
        intent.putExtra(TASK_DETAIL_WRITE_DATA_TYPE,true);
        context.startActivity(intent);
    }

    /****
     * 默写
     * @param context
     * @param teacherTaskId
     */
    public static void startWriteFromMemoryActivity(Context context, String teacherTaskId){
        Intent intent = new Intent(context,TaskDetailWriteActivity.class);
        intent.putExtra(TASK_DETAIL_WRITE_DATA_TASK_ID,teacherTaskId);
        // false selects write-from-memory mode.
        intent.putExtra(TASK_DETAIL_WRITE_DATA_TYPE,false);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText(getString(isDictation? R.string.task_detail_write_dictation_text:
               R.string.task_detail_write_memory_text));
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_task_detail_write;
    }

    @Override
    protected void initPresenter() {
        presenter = new TaskDetailWritePresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        teacherTaskId = getIntent().getStringExtra(TASK_DETAIL_WRITE_DATA_TASK_ID);
        teacherTaskId = teacherTaskId==null?"":teacherTaskId;

        // Defaults to true, so an intent without this extra opens in dictation mode.
        isDictation = getIntent().getBooleanExtra(TASK_DETAIL_WRITE_DATA_TYPE,true);

        // The heading above the grid changes with the mode, like the header title does.
        titleTv.setText(getString(isDictation?R.string.task_detail_write_dictation_sit_text:R.string.task_detail_write_memory_sit_text));

        GridLayoutManager mLayoutManager = new GridLayoutManager(this,4);
        mRecyclerView.setLayoutManager(mLayoutManager);

        GridDividerItemDecoration useMoreDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 5f), getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(useMoreDividerItemDecoration);

        // The same mode-dependent enum value goes to the adapter here and to the presenter request
        // below, so both work with the same task type.
        taskDetailReadAdapter = new TaskDetailReadAdapter(this,mData,(isDictation?StudentTaskDetailEnum.TYPE_DICTATION:StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY).getValue());
        mRecyclerView.setAdapter(taskDetailReadAdapter);

        taskDetailReadAdapter.setOnItemClick(new TaskDetailReadAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(TaskCorrectDetailInfoBean.UserBean item, int position) {
                // position is used as an index into getStudentList(). It lines up with the grid
                // because mData is filled from that same list, in order, in showPracticeDetail.
                // The call passes 2 for dictation, 3 for write from memory, and the word count
                // from getNum().
                TaskDetailWriteInfoActivity.startThis(TaskDetailWriteActivity.this,mDataBean.getStudentList().get(position), teacherTaskId,isDictation?2:3,mDataBean.getNum());
            }
        });
        presenter.getPracticeDetail(teacherTaskId,(isDictation?StudentTaskDetailEnum.TYPE_DICTATION:StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY).getValue());
    }

    @Override
    public void showPracticeDetail(TaskCorrectDetailInfoBean mDataBean) {
        // A null response is ignored, leaving the earlier figures and rows in place.
        if(mDataBean==null) return;
        // Stored before the list check below, so mDataBean always holds the latest non-null
        // response.
        this.mDataBean = mDataBean;
        // The word count goes into a different string resource for each mode.
        countTv.setText(isDictation?getString(R.string.correcting_task_total_words_text,mDataBean.getNum()):
                getString(R.string.correcting_task_total_words_memory_text,mDataBean.getNum()));
        // getRate() must not be null. The percent text is added only when it is missing: a rate of
        // "85" gets the percent text appended, while a rate that already contains it is shown
        // unchanged.
        accuracyTv.setText(mDataBean.getRate().contains(getString(R.string.percent_text))?mDataBean.getRate():
                mDataBean.getRate()+getString(R.string.percent_text));

        // A null student list returns before mData is touched, so the grid keeps its previous
        // rows.
        if(mDataBean.getStudentList()==null) return;
        mData.clear();
        mData.addAll(mDataBean.getStudentList());
        taskDetailReadAdapter.notifyDataSetChanged();
    }
}
