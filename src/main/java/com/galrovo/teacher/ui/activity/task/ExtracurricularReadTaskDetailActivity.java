/*
 * Shows one extracurricular-reading lesson and lets the teacher choose which of its default tasks
 * to assign. start packs the task type, class ids and names, lesson info and default task list
 * into an Intent, and initView reads them back. initView then fills the lesson header and the
 * upper task list, and builds the bottom summary of selected tasks. Each selection change in the
 * upper list (kind 1) rebuilds the selected list, the count and estimated-time line, and the
 * bottom list. Commit needs at least one selected task and the presenter's exercise check to pass;
 * it then posts the whole upper list through RxBus and closes the screen.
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
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.adapter.TaskListAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.DefaultTaskListBean;
import com.galrovo.teacher.ui.iView.task.IExtracurricularReadTaskDetailView;
import com.galrovo.teacher.ui.presenter.task.ExtracurricularReadTaskDetailPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课外阅读任务类型详情界面
 *
 * @packname：com.galrovo.teacher.ui.activity.task
 */
public class ExtracurricularReadTaskDetailActivity extends BaseHeaderActivity<ExtracurricularReadTaskDetailPresenter> implements IExtracurricularReadTaskDetailView {
    /**
     * Extra keys shared by start and initView; a key changed in one place only makes initView read
     * a missing extra.
     */
    private static final String TASK_TYPE = "task_type";//选择的任务类型
    private static final String TASK_CLASS_IDS = "task_class_ids";//班级id集合(字符串)
    private static final String TASK_CLASS_NAMES = "task_class_names";//班级名称集合(字符串)
    private static final String TASK_INFO_BEAN = "task_info_bean";//单元详情信息
    private static final String TASK_LIST = "task_list";//任务列表

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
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

    /**
     * Copied from the launching Intent in initView; a missing int extra gives 0 and a missing
     * string extra gives null.
     */
    private int taskType;//选择的任务类型
    private String classIds;//班级id集合(字符串)
    private String classNames;//班级名称集合(字符串)
    private ArrangeInfoBean infoBean;//单元详情信息
    private DefaultTaskListBean defaultTaskListBean;//默认任务列表

    private TaskListAdapter taskListAdapter;//默认任务列表适配器
    private TaskCountListAdapter taskCountListAdapter;//已选任务列表适配器

    /**
     * Holds exactly the incoming default tasks after initView; the upper adapter's list is filled
     * from it, so both lists share the same task objects.
     */
    private List<DefaultTaskBean> allData = new ArrayList<>();//所有数据

    /**
     * Starts false, so the first tap on the time bar sets it true and shows the detail panel; each
     * later tap flips it.
     */
    private boolean isTaskBottomShow;//任务布局底部是否展示

    /**
     * Set in initPresenter; setTotalTask and the commit branch both call it, so it must be
     * non-null before initView runs.
     */
    private ExtracurricularReadTaskDetailPresenter presenter;

    /**
     * 界面跳转
     *
     * @param context
     * @param taskType
     * @param classIds
     * @param classNames
     * @param infoBean
     * @param taskListBean
     */
    public static void start(Context context, int taskType, String classIds, String classNames, ArrangeInfoBean infoBean, DefaultTaskListBean taskListBean) {
        // infoBean and taskListBean are read back with getSerializableExtra and cast, so the
        // objects passed here must be Serializable.
        Intent intent = new Intent(context, ExtracurricularReadTaskDetailActivity.class);
        intent.putExtra(TASK_TYPE, taskType);//选择的任务类型
        intent.putExtra(TASK_CLASS_IDS, classIds);//班级id集合(字符串)
        intent.putExtra(TASK_CLASS_NAMES, classNames);//班级名称集合(字符串)
        intent.putExtra(TASK_INFO_BEAN, infoBean);//单元详情信息
        intent.putExtra(TASK_LIST, taskListBean);//任务列表
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new ExtracurricularReadTaskDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    protected HeaderView getHeaderView() {
        // Returns null rather than the bound headerView, so this screen hands no header to the
        // base class.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_extracurricular_read_task_detail;
    }

    @Override
    public void initView() {
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);//选择的任务类型
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);//班级id集合(字符串)
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);//班级名称集合(字符串)
        infoBean = (ArrangeInfoBean) getIntent().getSerializableExtra(TASK_INFO_BEAN);//单元详情信息
        // Both beans must have been given to start: showView dereferences infoBean and the
        // task-list copy below dereferences defaultTaskListBean, so a null here throws.
        defaultTaskListBean = (DefaultTaskListBean) getIntent().getSerializableExtra(TASK_LIST);//默认任务列表

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        taskListAdapter = new TaskListAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(taskListAdapter);
        // kind 1 means a row's selection changed and triggers a summary rebuild; kind 0 is
        // accepted and ignored, as is any other value.
        taskListAdapter.setOnItemClick(new TaskListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, DefaultTaskBean taskBean, int position, int kind) {
                switch (kind) {
                    case 0:

                        break;
                    case 1://选择选项
                        setTotalTask();
                        break;
                }
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        myBottomRecyclerView.setLayoutManager(linearLayoutManager2);
        taskCountListAdapter = new TaskCountListAdapter(this, new ArrayList<>());
        myBottomRecyclerView.setAdapter(taskCountListAdapter);

        showView();
        allData.clear();
        // Cleared first so that running initView again cannot duplicate rows; the adapter list
        // gets the same task references, not copies.
        allData.addAll(defaultTaskListBean.getTaskBeanList());
        taskListAdapter.getMyResults().clear();
        taskListAdapter.getMyResults().addAll(allData);
        taskListAdapter.notifyDataSetChanged();
        // Builds the first summary from tasks already flagged isSelect in the incoming beans. For
        // example, with 3 tasks of which 2 are selected, the bar shows 推荐2个任务 and the bottom list
        // holds those 2.
        setTotalTask();
    }

    @OnClick({R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_bottom_task_time_layout:
                // The bottom detail panel is only shown or hidden here; the time bar itself stays
                // visible.
                isTaskBottomShow = !isTaskBottomShow;
                if (isTaskBottomShow) {
                    myBottomTaskDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    myBottomTaskDetailLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.my_bottom_commit_tv://分配任务
                // The bottom list mirrors the current selection (setTotalTask), so an empty list
                // means nothing is selected; the screen stays open after the toast.
                if (taskCountListAdapter.getMyResults().size() == 0) {
                    showToast("请选择任务");
                    return;
                }
                //检验课外阅读是否选择有附带的习题
                boolean res = presenter.getTaskExercise(taskCountListAdapter.getMyResults());
                // A false result from the presenter's exercise check keeps the screen open with a
                // toast and posts nothing.
                if (!res) {
                    showToast("请选择任务习题");
                    return;
                }
                // Wraps every row of the upper list, selected or not, each keeping its isSelect
                // flag; the bottom list is not what gets posted.
                DefaultTaskListBean bean = new DefaultTaskListBean(taskListAdapter.getMyResults());
                RxBus.getInstance().post(bean);
                // Finishes only after posting, so the event goes out before this screen closes.
                finish();
                break;
        }
    }

    private void showView() {
        // Plain string concatenation, so a null book name or volume shows up as the text null.
        gradeTv.setText(infoBean.getBookName() + infoBean.getVolume());
        // The unit number is turned into a string and passed to StringUtils.getString(false, ...);
        // the result is wrapped in 第…单元.
        unitTv.setText("第" + StringUtils.getString(false, infoBean.getUnit() + "") + "单元");
        nameTv.setText(infoBean.getLessonName());
    }

    /**
     * 获取选择的任务列表
     *
     * @return
     */
    public List<DefaultTaskBean> getSelectList() {
        // Returns a new list in upper-list order, empty when nothing is selected; its elements are
        // the adapter's own task objects.
        List<DefaultTaskBean> list = new ArrayList<>();
        for (int i = 0; i < taskListAdapter.getMyResults().size(); i++) {
            if (taskListAdapter.getMyResults().get(i).isSelect()) {
                list.add(taskListAdapter.getMyResults().get(i));
            }
        }
        return list;
    }

    /**
     * 设置总任务
     */
    private void setTotalTask() {
        List<DefaultTaskBean> list = getSelectList();
        // The count is the selected list's size, and the time is presenter.getTotalTime over that
        // same list, formatted by TimeUtil.formatTimeS.
        myBottomTaskTimeTv.setText("推荐" + list.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(list)) + "完成");
        // The adapter's backing list is cleared and refilled in place, and the adapter is then
        // notified so the bottom list redraws.
        taskCountListAdapter.getMyResults().clear();
        taskCountListAdapter.getMyResults().addAll(list);
        taskCountListAdapter.notifyDataSetChanged();
    }
}
