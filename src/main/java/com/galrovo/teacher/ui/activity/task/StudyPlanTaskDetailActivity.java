/*
 * Shows the details of one study-plan task passed in through the launching Intent, and lets the
 * teacher go on to a preview of it. start packs the task type, the class and grade values and a
 * serialized DayTaskListBean into extras. initView reads them back, fills the texts from the list
 * bean, and asks the presenter for the full DayTaskDetailBean by the task's id. showDayTaskDetail
 * stores that detail, and only after it is stored does the commit button open
 * StudyPlanTaskPreviewActivity with it. The message "assign_task_success" reaching handleMessage
 * closes the screen.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.DayTaskDetailBean;
import com.galrovo.teacher.bean.DayTaskListBean;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskDetailView;
import com.galrovo.teacher.ui.presenter.task.StudyPlanTaskDetailPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanTaskDetailActivity extends BaseHeaderActivity<StudyPlanTaskDetailPresenter> implements IStudyPlanTaskDetailView {

    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.plan_iv)
    ImageView planIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.word_count_tv)
    TextView wordCountTv;
    @BindView(R.id.period_tv)
    TextView periodTv;
    @BindView(R.id.duration_tv)
    TextView durationTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.example_WebView)
    WebView exampleWebView;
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
    private TaskCountListAdapter taskCountListAdapter;
    private boolean isTaskBottomShow;

    /**
     * Extra keys shared by start and initView; renaming one side alone makes the value read back
     * as null, or 0 for the task type.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_GRADE_ID = "task_grade_id";
    private static final String TASK_GRADE_NAME = "task_grade_name";
    private static final String TASK_LIST_BEAN= "task_list_bean";

    private int taskType;
    private String classIds;
    private String classNames;
    private String gradeId;
    private String gradeName;

    private DayTaskListBean dayTaskListBean;
    /**
     * Null until showDayTaskDetail delivers the presenter's result; onViewClicked ignores the
     * commit tap while it is still null.
     */
    private DayTaskDetailBean dayTaskDetailBean;

    private StudyPlanTaskDetailPresenter presenter;

    /**
     * taskBean must not be null, because initView and setView read its fields without a check; it
     * travels as a Serializable extra, since initView reads it back with getSerializableExtra.
     */
    public static void start(Context context, int taskType, String classIds, String classNames, String gradeId, String GradeName,
                             DayTaskListBean taskBean) {
        Intent intent = new Intent(context, StudyPlanTaskDetailActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES,classNames);
        intent.putExtra(TASK_GRADE_ID, gradeId);
        intent.putExtra(TASK_GRADE_NAME, GradeName);
        intent.putExtra(TASK_LIST_BEAN, taskBean);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_study_plan_detail;
    }


    @Override
    protected void initPresenter() {
        // initView and setView call through this field, so this must have run before initView.
        presenter = new StudyPlanTaskDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing task-type extra falls back to 0.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        gradeId = getIntent().getStringExtra(TASK_GRADE_ID);
        gradeName = getIntent().getStringExtra(TASK_GRADE_NAME);
        dayTaskListBean = (DayTaskListBean) getIntent().getSerializableExtra(TASK_LIST_BEAN);

        // setView needs both the list bean read just above and the presenter, so it cannot move
        // ahead of these reads.
        setView();

        myBottomTaskTimeIv.setVisibility(View.GONE);

        List<String> taskList = new ArrayList<>();
        for (int j = 0; j <10; j++) {
            taskList.add("");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myBottomRecyclerView.setLayoutManager(manager);
        taskCountListAdapter = new TaskCountListAdapter(this, new ArrayList<>());

        // The id is turned into text by string concatenation, for example 42 becomes "42". The
        // loaded detail arrives through showDayTaskDetail.
        presenter.getDayTaskDetail(""+dayTaskListBean.getId());
    }

    @OnClick({R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv})
    public void onViewClicked(View view) {
        // Both bound views route here, but only the commit button acts, and only once the detail
        // has arrived. The task id forwarded is the same list-bean id text used for the detail
        // request.
        if (view.getId() == R.id.my_bottom_commit_tv && dayTaskDetailBean != null) {
            StudyPlanTaskPreviewActivity.start(this,taskType,classIds,classNames,""+dayTaskListBean.getId(),dayTaskDetailBean);
        }
    }

    @Override
    public void showDayTaskDetail(DayTaskDetailBean taskDetailBean) {
        dayTaskDetailBean = taskDetailBean;
        // The expected day count is placed between the fixed label and the day suffix, so an
        // expectDay of 7 gives text ending in "7天".
        myBottomTaskTimeTv.setText("预计阅读完成时间"+taskDetailBean.getExpectDay()+"天");
    }

    private void setView() {
        nameTv.setText(dayTaskListBean.getName());
        LoadImageUtils.loadCenterCropImage(this, dayTaskListBean.getImag(), planIv);
        // The study count and finish count are joined with fixed text, so 30 and 12 give
        // "30个·已有12人完成".
        wordCountTv.setText(dayTaskListBean.getStudyNum()+"个·已有"+dayTaskListBean.getFinishNum()+"人完成");
        periodTv.setText("任务周期："+dayTaskListBean.getDayNum()+"天");
        durationTv.setText("每天预计时长："+dayTaskListBean.getExpectTime()+"分钟");
        descTv.setText(dayTaskListBean.getDescription());

        presenter.initWebView(exampleWebView, dayTaskListBean.getExamples(), false, false);
    }

    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        // Any other message gets only the base handling. The preview screen finishes on this same
        // string, so one such message closes both screens if both receive it.
        if (msg.equals("assign_task_success")) {
            finish();
        }
    }
}
