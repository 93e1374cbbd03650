/*
 * Shows per-student results for a read-type task in a four-column grid, with a completed count, a
 * total and, for some task types, an average score. startThis carries the teacher task id and an
 * int task type. initView reads both, hides the divider and the average block for four of the
 * types, gives the type to the adapter, and sends the id and type in the request.
 * showPracticeDetail then uses the type to choose which count fields and which student list to
 * show, so one screen serves several kinds of task.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskDetailReadAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.ui.iView.task.ITaskDetailReadView;
import com.galrovo.teacher.ui.presenter.task.TaskDetailReadPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailReadActivity extends BaseHeaderActivity<TaskDetailReadPresenter> implements ITaskDetailReadView {

    public static final String TASK_DETAIL_READ_DATA_TEACHER_TASK_ID = "TASK_DETAIL_READ_DATA_TEACHER_TASK_ID";
    public static final String TASK_DETAIL_READ_DATA_TASK_TYPE = "TASK_DETAIL_READ_DATA_TASK_TYPE";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.total_count_tv)
    TextView totalCountTv;
    @BindView(R.id.middle_divider_v)
    View middleDividerV;
    @BindView(R.id.average_layout)
    LinearLayout averageLayout;
    @BindView(R.id.average_score_tv)
    TextView averageScoreTv;

    /**
     * Kept boxed, so every type check below goes through Integer.equals against the enum's
     * getValue().
     */
    private Integer taskType;
    private String teacherTaskId;

    private List<TaskCorrectDetailInfoBean.UserBean> mData = new ArrayList<>();
    private TaskDetailReadAdapter taskDetailReadAdapter;
    private TaskDetailReadPresenter presenter;

    public static void startThis(Context context,String teacherTaskId,int taskType){
        Intent intent = new Intent(context,TaskDetailReadActivity.class);
        intent.putExtra(TASK_DETAIL_READ_DATA_TEACHER_TASK_ID,teacherTaskId);
        intent.putExtra(TASK_DETAIL_READ_DATA_TASK_TYPE,taskType);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        // Sets white title and right-label colours and the back icon. The title text itself comes
        // from the response in showPracticeDetail.
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_task_detail_read;
    }

    @Override
    protected void initPresenter() {
        presenter = new TaskDetailReadPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        teacherTaskId = getIntent().getStringExtra(TASK_DETAIL_READ_DATA_TEACHER_TASK_ID);
        teacherTaskId = teacherTaskId==null?"":teacherTaskId;

        // -1 when the extra is absent.
        taskType = getIntent().getIntExtra(TASK_DETAIL_READ_DATA_TASK_TYPE,-1);

        // The divider is shown unless the type is FAN_TING, INTERPRETATION, TEXT_INVENTORY or
        // LITERACY.
        middleDividerV.setVisibility(!(taskType.equals(StudentTaskDetailEnum.TYPE_FAN_TING.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_INTERPRETATION.getValue()) ||
                taskType.equals(StudentTaskDetailEnum.TYPE_TEXT_INVENTORY.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_LITERACY.getValue())) ?View.VISIBLE:View.GONE);

        // This is the same four-type test as the divider above, inverted into the same result, so
        // the divider and the average block are always both shown or both hidden.
        averageLayout.setVisibility((taskType.equals(StudentTaskDetailEnum.TYPE_FAN_TING.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_INTERPRETATION.getValue()) ||
                taskType.equals(StudentTaskDetailEnum.TYPE_TEXT_INVENTORY.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_LITERACY.getValue())) ?View.GONE:View.VISIBLE);

        // Four cells per row, with a transparent 5 dp gap between them.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,4);
        mRecyclerView.setLayoutManager(mLayoutManager);

        GridDividerItemDecoration useMoreDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 5f), getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(useMoreDividerItemDecoration);

        // The adapter gets the task type as well as the list.
        taskDetailReadAdapter = new TaskDetailReadAdapter(this,mData,taskType);
        mRecyclerView.setAdapter(taskDetailReadAdapter);
        presenter.getPracticeDetail(teacherTaskId,taskType);
    }

    @Override
    public void showPracticeDetail(TaskCorrectDetailInfoBean mDataBean) {

        // The title comes from the response, not from the intent.
        headerView.setTitleLabelText(mDataBean.getTaskName());

        // RECITE and READING_ALOUD show getCompleteCount. Every other type shows
        // getCompleteStudent. FOLLOW_UP falls into the student case here but into the count case
        // for the total below.
        countTv.setText(String.valueOf((taskType.equals(StudentTaskDetailEnum.TYPE_RECITE.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue()))?
                mDataBean.getCompleteCount():mDataBean.getCompleteStudent()));
        // RECITE, READING_ALOUD and FOLLOW_UP format getTotalCount into the total text. Other
        // types use getTotalStudent.
        totalCountTv.setText(getString(R.string.task_detail_read_total_text,(taskType.equals(StudentTaskDetailEnum.TYPE_RECITE.getValue()) ||
                taskType.equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue()) ||
                taskType.equals(StudentTaskDetailEnum.TYPE_FOLLOW_UP.getValue()))?
                mDataBean.getTotalCount():mDataBean.getTotalStudent()));
        // The divider being visible means the average block is visible too, since both follow the
        // same test. So the score is written only when it can be seen.
        if(middleDividerV.getVisibility()==View.VISIBLE) averageScoreTv.setText(mDataBean.getAvgScore());

        mData.clear();
        // The same three types that use the total count take their rows from
        // getUserTaskScoreDetailVoList, and the rest use getUserList. Whichever list is chosen
        // must not be null, because addAll throws on null.
        if(taskType.equals(StudentTaskDetailEnum.TYPE_RECITE.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue())
                || taskType.equals(StudentTaskDetailEnum.TYPE_FOLLOW_UP.getValue())) {
            mData.addAll(mDataBean.getUserTaskScoreDetailVoList());
        }else{
            mData.addAll(mDataBean.getUserList());
        }
        // Called in every case, including when the chosen list was empty, so old rows never stay
        // on screen.
        taskDetailReadAdapter.notifyDataSetChanged();
    }
}
