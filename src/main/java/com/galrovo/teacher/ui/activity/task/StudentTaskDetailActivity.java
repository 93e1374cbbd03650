/*
 * Shows one student's results for one task in a two-column grid. startThis puts the task and
 * student IDs into the intent, and initView reads them back, sets up the grid around the shared
 * mData list, and asks the presenter for the detail. The reply comes back through
 * showStudentTaskDetail, which refills that list and the title. initPresenter creates the
 * presenter, and initView relies on it already existing.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.StudentTaskDetailAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.SingleStudentTaskBean;
import com.galrovo.teacher.ui.iView.task.IStudentTaskDetailView;
import com.galrovo.teacher.ui.presenter.task.StudentTaskDetailPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生任务详情
 */
public class StudentTaskDetailActivity extends BaseHeaderActivity<StudentTaskDetailPresenter> implements IStudentTaskDetailView {
    /**
     * Intent extra keys, written by startThis and read back in initView. They are public, so other
     * callers can also build the intent.
     */
    public static final String STUDENT_TASK_DETAIL_DATA_TASK_ID = "STUDENT_TASK_DETAIL_DATA_TASK_ID";
    public static final String STUDENT_TASK_DETAIL_DATA_STUDENT_ID = "STUDENT_TASK_DETAIL_DATA_STUDENT_ID";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.main_title_tv)
    TextView mainTitleTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    private StudentTaskDetailPresenter presenter;

    private String taskId;
    private String studentId;

    private StudentTaskDetailAdapter studentTaskDetailAdapter;
    /**
     * The adapter is given this same list instance, so showStudentTaskDetail must change it in
     * place rather than replace it.
     */
    private List<SingleStudentTaskBean.TaskDetailVoListDTO> mData =new ArrayList<>();

    public static void startThis(Context context, String taskId,String studentId) {
        Intent intent = new Intent(context, StudentTaskDetailActivity.class);
        intent.putExtra(STUDENT_TASK_DETAIL_DATA_TASK_ID,taskId);
        intent.putExtra(STUDENT_TASK_DETAIL_DATA_STUDENT_ID,studentId);
        context.startActivity(intent);
    }


    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_student_task_detail;
    }

    @Override
    protected void initPresenter() {
        presenter = new StudentTaskDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Missing extras become empty strings, so the presenter is never passed null IDs.
        taskId = getIntent().getStringExtra(STUDENT_TASK_DETAIL_DATA_TASK_ID);
        studentId = getIntent().getStringExtra(STUDENT_TASK_DETAIL_DATA_STUDENT_ID);
        taskId = taskId == null ? "" : taskId;
        studentId = studentId == null ? "" : studentId;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The 15 dp transparent dividers act only as spacing between grid cells.
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(
                CommonUtils.dip2px(this, 15), getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(itemDecoration);
        studentTaskDetailAdapter = new StudentTaskDetailAdapter(this, mData);
        mRecyclerView.setAdapter(studentTaskDetailAdapter);
        presenter.getStudentTaskDetail(taskId,studentId);
    }

    @Override
    public void showStudentTaskDetail(SingleStudentTaskBean bean) {
        // Clearing first means a null bean, a null list or an empty list all leave the grid empty
        // instead of showing the old items. Each early return still notifies the adapter so the
        // cleared state is drawn.
        mData.clear();
        if(bean == null){
            studentTaskDetailAdapter.notifyDataSetChanged();
            return;
        }
        // The title is set only for a non-null bean, so a null reply keeps the previous title.
        mainTitleTv.setText(bean.getStudentName());
        if(bean.getTaskDetailVoList() == null){
            studentTaskDetailAdapter.notifyDataSetChanged();
            return;
        }
        if(bean.getTaskDetailVoList().isEmpty()){
            studentTaskDetailAdapter.notifyDataSetChanged();
            return;
        }
        mData.addAll(bean.getTaskDetailVoList());
        studentTaskDetailAdapter.notifyDataSetChanged();
    }

}
