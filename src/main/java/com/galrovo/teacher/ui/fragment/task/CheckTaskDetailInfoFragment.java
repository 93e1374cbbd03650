/*
 * Shows one class's progress on a teacher task. The screen has start and end times, counts of
 * completed, unfinished and uncorrected students, and one row per student. initView reads the task
 * id and status type from the arguments, shows or hides the action links by status, then asks the
 * presenter for details. The replies arrive through showTeacherTaskDetil and showClassStudentList.
 * teacherTask caches the last details for the time picker and the uncorrected tap. A
 * "REFRESH_TASK_INFO_LIST" message reloads everything.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CheckTaskDetailInfoAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ClassStudentBean;
import com.galrovo.teacher.bean.TaskDetailBean;
import com.galrovo.teacher.dialog.TaskDetailStudentsDialog;
import com.galrovo.teacher.ui.activity.task.CorrectingTaskActivity;
import com.galrovo.teacher.ui.activity.task.ShareReportActivity;
import com.galrovo.teacher.ui.activity.task.StudentTaskDetailActivity;
import com.galrovo.teacher.ui.activity.task.TaskCommentActivity;
import com.galrovo.teacher.ui.iView.task.ICheckTaskDetailInfoView;
import com.galrovo.teacher.ui.presenter.task.CheckTaskDetailInfoPresenter;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.utils.clickCheck.AntiShake;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 学生完成情况：单个班级(教师任务)的提交统计与学生列表
 */
public class CheckTaskDetailInfoFragment extends BaseFragment<CheckTaskDetailInfoPresenter> implements ICheckTaskDetailInfoView {

    /**
     * Argument keys written by newInstance; initView reads the task id and the status type.
     */
    public static final String CHECK_TASK_DETAIL_INFO_DATA_TEACHER_TASK_ID = "CHECK_TASK_DETAIL_INFO_DATA_TEACHER_TASK_ID";
    public static final String CHECK_TASK_DETAIL_INFO_DATA_TASK_TYPE = "CHECK_TASK_DETAIL_INFO_DATA_TASK_TYPE";
    public static final String CHECK_TASK_DETAIL_INFO_DATA_TYPE = "CHECK_TASK_DETAIL_INFO_DATA_TYPE";

    /**
     * 任务状态(TaskDetailBean.type)：0 待检查，1 未完成，2 未发布，3 已检查
     */
    private static final int STATUS_TO_BE_CHECKED = 0;
    private static final int STATUS_UNFINISHED = 1;
    private static final int STATUS_UN_RELEASE = 2;

    /**
     * 学生名单类型(与TaskDetailStudentsDialog一致)：0 已完成，1 未完成，2 未批改
     */
    private static final int STUDENTS_COMPLETED = 0;
    private static final int STUDENTS_UNFINISHED = 1;
    private static final int STUDENTS_UNCORRECTED = 2;

    /**
     * taskType and type are unboxed by putInt, so both must be non-null.
     */
    public static CheckTaskDetailInfoFragment newInstance(String teacherTaskId, Integer taskType, Integer type) {
        Bundle args = new Bundle();
        args.putString(CHECK_TASK_DETAIL_INFO_DATA_TEACHER_TASK_ID, teacherTaskId);
        args.putInt(CHECK_TASK_DETAIL_INFO_DATA_TASK_TYPE, taskType);
        args.putInt(CHECK_TASK_DETAIL_INFO_DATA_TYPE, type);
        CheckTaskDetailInfoFragment fragment = new CheckTaskDetailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.edit_start_time_tv)
    TextView editStartTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.edit_end_time_tv)
    TextView editEndTimeTv;
    @BindView(R.id.submit_count_tv)
    TextView submitCountTv;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.unfinished_count_tv)
    TextView unfinishedCountTv;
    @BindView(R.id.unfinished_layout)
    LinearLayout unfinishedLayout;
    @BindView(R.id.uncorrected_count_tv)
    TextView uncorrectedCountTv;
    @BindView(R.id.uncorrected_layout)
    LinearLayout uncorrectedLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.remind_tv)
    TextView remindTv;
    @BindView(R.id.check_tv)
    TextView checkTv;

    private CheckTaskDetailInfoPresenter presenter;
    private CheckTaskDetailInfoAdapter checkTaskDetailInfoAdapter;
    /**
     * The same list instance the adapter holds; showTeacherTaskDetil refills it in place and then
     * notifies the adapter.
     */
    private List<TaskDetailBean.TeacherTaskVoListDTO.SubmitConditionVoListDTO> mData = new ArrayList<>();
    /**
     * Null until the first non-null detail arrives; timePicker and the uncorrected tap both check
     * it.
     */
    private TaskDetailBean.TeacherTaskVoListDTO teacherTask;
    private String teacherTaskId;
    /**
     * -1 means no status was passed; it matches none of the status constants, so every
     * status-gated view stays hidden.
     */
    private int type = -1;
    private TimePickerView pvTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_task_detail_info;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckTaskDetailInfoPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            teacherTaskId = bundle.getString(CHECK_TASK_DETAIL_INFO_DATA_TEACHER_TASK_ID);
            type = bundle.getInt(CHECK_TASK_DETAIL_INFO_DATA_TYPE, -1);
        }
        // A missing id becomes an empty string, so presenter calls and activity starts never
        // receive null.
        teacherTaskId = teacherTaskId == null ? "" : teacherTaskId;

        // Example: type 2 shows both edit links and hides the check link; type 1 shows only the
        // end-time edit; type 0 shows only the check link; any other value hides all three.
        editStartTimeTv.setVisibility(type == STATUS_UN_RELEASE ? View.VISIBLE : View.GONE);
        editEndTimeTv.setVisibility((type == STATUS_UNFINISHED || type == STATUS_UN_RELEASE) ? View.VISIBLE : View.GONE);
        checkTv.setVisibility(type == STATUS_TO_BE_CHECKED ? View.VISIBLE : View.GONE);
        // The remind link stays hidden until details arrive, because it depends on the unfinished
        // count.
        remindTv.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        checkTaskDetailInfoAdapter = new CheckTaskDetailInfoAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(checkTaskDetailInfoAdapter);
        //学生的任务详情
        checkTaskDetailInfoAdapter.setOnItemClick(new CheckTaskDetailInfoAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(TaskDetailBean.TeacherTaskVoListDTO.SubmitConditionVoListDTO bean, int position) {
                StudentTaskDetailActivity.startThis(getContext(), teacherTaskId, bean.getStudentId());
            }
        });

        // First load; handleMessage repeats this call when it receives the refresh message.
        presenter.getTeacherTaskDetil(teacherTaskId);
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        if ("REFRESH_TASK_INFO_LIST".equals(message)) {//批改后更新
            presenter.getTeacherTaskDetil(teacherTaskId);
        }
    }

    @Override
    public void showTeacherTaskDetil(TaskDetailBean.TeacherTaskVoListDTO taskDetailBean) {
        // On a null result only the empty state is shown; the counts, times and teacherTask keep
        // their previous values.
        if (taskDetailBean == null) {
            noDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        // Cached so later taps and the time picker can read the flags and the current times.
        teacherTask = taskDetailBean;
        startTimeTv.setText("开始时间：" + taskDetailBean.getStartTime());
        endTimeTv.setText("截止时间：" + taskDetailBean.getEndTime());
        submitCountTv.setText(String.valueOf(taskDetailBean.getSubmitTaskCount()));
        unfinishedCountTv.setText(String.valueOf(taskDetailBean.getUnfinishedCount()));
        uncorrectedCountTv.setText(String.valueOf(taskDetailBean.getNoCorrectionCount()));
        //默写/看拼音写词语需要老师批改
        uncorrectedLayout.setVisibility(taskDetailBean.getIsDictationOrMemoryWrite() == 1 ? View.VISIBLE : View.GONE);
        // The remind link shows only for status 0 or 1 with at least one unfinished student. For
        // example, type 1 with 3 unfinished shows it, and type 1 with 0 unfinished hides it.
        remindTv.setVisibility((type == STATUS_TO_BE_CHECKED || type == STATUS_UNFINISHED)
                && taskDetailBean.getUnfinishedCount() > 0 ? View.VISIBLE : View.GONE);

        mData.clear();
        mData.addAll(taskDetailBean.getSubmitConditionVoList());
        checkTaskDetailInfoAdapter.notifyDataSetChanged();
        // Both visibilities are set together, so exactly one of the empty view and the list is
        // visible.
        noDataLayout.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showClassStudentList(List<ClassStudentBean> data, Integer id) {
        // The result arrives after an async request; if the fragment is no longer attached there
        // is no activity to host the dialog, so the result is dropped.
        if (getActivity() == null) return;
        if (data == null || data.isEmpty()) {
            showToast("暂无学生");
            return;
        }
        // id is passed through unchanged as the list type that was requested from the presenter.
        TaskDetailStudentsDialog dialog = new TaskDetailStudentsDialog(getActivity(), getActivity().getWindowManager(), data, id);
        dialog.show();
    }

    @OnClick({R.id.edit_start_time_tv, R.id.edit_end_time_tv, R.id.submit_layout, R.id.unfinished_layout,
            R.id.uncorrected_layout, R.id.remind_tv, R.id.check_tv, R.id.comment_tv, R.id.share_report_tv})
    public void onViewClicked(View view) {
        // This runs in addition to the binder's debounced listener, so repeat taps on the same
        // view id are ignored here too.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.edit_start_time_tv://修改开始时间
                timePicker(false);
                break;
            case R.id.edit_end_time_tv://修改截止时间
                timePicker(true);
                break;
            case R.id.submit_layout://已完成的学生
                presenter.getClassStudentList(teacherTaskId, STUDENTS_COMPLETED);
                break;
            case R.id.unfinished_layout://未完成的学生
                presenter.getClassStudentList(teacherTaskId, STUDENTS_UNFINISHED);
                break;
            case R.id.uncorrected_layout://未批改的学生：有听写/默写时去批改
                // If teacherTask has not loaded yet, or neither flag equals 1, the tap falls back
                // to listing the uncorrected students.
                if (teacherTask != null && (teacherTask.getIsDictation() == 1 || teacherTask.getIsWrite() == 1)) {
                    CorrectingTaskActivity.startThis(getContext(), teacherTaskId);
                } else {
                    presenter.getClassStudentList(teacherTaskId, STUDENTS_UNCORRECTED);
                }
                break;
            case R.id.comment_tv://评语
                TaskCommentActivity.startThis(getContext(), teacherTaskId);
                break;
            case R.id.share_report_tv://分享报告
                ShareReportActivity.startShareReportActivity(getContext(), teacherTaskId);
                break;
            case R.id.remind_tv://提醒未完成的学生
                // Sends the unfinished group code, so the presenter's reminder targets the
                // students who have not completed the task.
                presenter.teacherTaskRemind(teacherTaskId, STUDENTS_UNFINISHED);
                break;
            case R.id.check_tv://检查
                presenter.checkTask(teacherTaskId);
                break;
        }
    }

    private void timePicker(final boolean isEnd) {
        //时间选择器，默认选中当前的开始/截止时间
        Calendar selectedDate = Calendar.getInstance();
        if (teacherTask != null) {
            // isEnd chooses which stored time string to parse; if the string is null or
            // unparsable, the picker defaults to the current moment.
            Date current = TimeUtil.StringToDate(isEnd ? teacherTask.getEndTime() : teacherTask.getStartTime());
            if (current != null) {
                selectedDate.setTime(current);
            }
        }
        // The picked date goes only to the presenter; the times on screen change only when new
        // details are shown.
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isEnd) {
                    presenter.updateAsOfTime(teacherTaskId, date);
                } else {
                    presenter.updateStartTime(teacherTaskId, date);
                }
            }
        })
                .setTitleText(isEnd ? "修改截止时间" : "修改开始时间")//标题文字
                .setDate(selectedDate)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4B70EF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_4B70EF))//取消按钮文字颜色
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", null)
                .build();
        // A new picker is built on every tap, and pvTime holds only the most recent one.
        pvTime.show();
    }
}
