/*
 * Lists the extracurricular task categories for one grade in a two-column grid and opens the
 * matching screen for the category tapped. start puts the task type, class ids and names, and
 * grade id and name into an Intent, and initView reads them back. initView then sets up the grid
 * with 15dp dividers and asks the presenter for the grade's list; showOutSideTaskList replaces the
 * grid contents. A tap picks the next activity from the item's own type and forwards the class and
 * grade values unchanged. The screen closes itself when handleMessage receives
 * "assign_task_success".
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ExtracurricularTaskAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.OutSideTaskListBean;
import com.galrovo.teacher.ui.iView.task.IExtracurricularTaskView;
import com.galrovo.teacher.ui.presenter.task.ExtracurricularTaskPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课外任务界面
 *
 * @packname：com.galrovo.teacher.ui.activity.task
 */
public class ExtracurricularTaskActivity extends BaseHeaderActivity<ExtracurricularTaskPresenter> implements IExtracurricularTaskView {
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";//班级id集合(字符串)
    private static final String TASK_CLASS_NAMES = "task_class_names";//班级名称集合(字符串)
    private static final String TASK_GRADE_ID = "task_grade_id";//年级id
    private static final String TASK_GRADE_NAME = "task_grade_name";//年级名称

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts from the Intent but is overwritten on each handled tap with the type of the chosen
     * category.
     */
    private int taskType;//选择的任务类别
    private String classIds;//班级id集合(字符串)
    private String classNames;//班级名称集合(字符串)
    private String gradeId;//年级id
    private String gradeName;//年级名称

    private ExtracurricularTaskAdapter extracurricularTaskAdapter;//课外任务列表适配器

    private ExtracurricularTaskPresenter presenter;

    /**
     * 界面跳转
     *
     * @param context
     * @param taskType
     * @param classIds
     * @param classNames
     * @param gradeId
     * @param gradeName
     */
    public static void start(Context context, int taskType, String classIds, String classNames, String gradeId, String gradeName) {
        Intent intent = new Intent(context, ExtracurricularTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);//选择的任务类别
        intent.putExtra(TASK_CLASS_IDS, classIds);//班级id集合(字符串)
        intent.putExtra(TASK_CLASS_NAMES, classNames);//班级名称集合(字符串)
        intent.putExtra(TASK_GRADE_ID, gradeId);//年级id
        intent.putExtra(TASK_GRADE_NAME, gradeName);//年级名称
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_extracurricular_task;
    }

    @Override
    protected void initPresenter() {
        presenter = new ExtracurricularTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    public void initView() {
        // A missing int extra gives 0; the string extras below are null when absent and are
        // forwarded as they are.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);//选择的任务类别
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);//班级id集合(字符串)
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);//班级名称集合(字符串)
        gradeId = getIntent().getStringExtra(TASK_GRADE_ID);//年级id
        gradeName = getIntent().getStringExtra(TASK_GRADE_NAME);//年级名称
        // Two columns laid out vertically, so items fill left to right and then row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The 15dp gap is converted to pixels through CommonUtils.dip2px before the decoration is
        // built; its colour comes from the color_F8F9FA resource.
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 15.0F), getResources().getColor(R.color.color_F8F9FA));
        mRecyclerView.addItemDecoration(gridDividerItemDecoration);
        extracurricularTaskAdapter = new ExtracurricularTaskAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(extracurricularTaskAdapter);
        extracurricularTaskAdapter.setOnItemClick(new ExtracurricularTaskAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, OutSideTaskListBean taskBean, int position, int kind) {
                // Dispatches on the tapped item's getType, not on position or kind. Types 0 and 4
                // both open EntireBookSeriesActivity with taskType 4; types 6 and 7 open
                // StudyPlanTaskActivity and differ only in taskType. Any other type does nothing.
                // Example: an item of type 0 sets taskType to 4.
                switch (taskBean.getType()) {
                    case 0:
                    case 4://整书系列
                        taskType = 4;
                        EntireBookSeriesActivity.start(ExtracurricularTaskActivity.this, taskType, classIds, classNames, gradeId, gradeName);
                        break;
                    case 5://课外阅读
                        taskType = 5;
                        // Only this branch forwards the tapped item itself to the next screen.
                        ExtracurricularReadTaskActivity.start(ExtracurricularTaskActivity.this, taskType, classIds, classNames, gradeId, gradeName, taskBean);
                        break;
                    case 6://练字小助手
                        taskType = 6;
                        StudyPlanTaskActivity.start(ExtracurricularTaskActivity.this, taskType, classIds, classNames, gradeId, gradeName);
                        break;
                    case 7://学霸学习计划
                        taskType = 7;
                        StudyPlanTaskActivity.start(ExtracurricularTaskActivity.this, taskType, classIds, classNames, gradeId, gradeName);
                        break;
                }
            }
        });
        // The adapter starts with an empty list, so the grid stays empty until showOutSideTaskList
        // runs.
        presenter.getOutSideTaskList(gradeId);
    }

    @Override
    protected void handleMessage(String message) {
        // The base handling runs first; message must not be null, since equals is called on it.
        super.handleMessage(message);
        if (message.equals("assign_task_success")) {
            // An exact match on "assign_task_success" closes this screen; any other message is
            // left to the base class.
            finish();
        }
    }

    @Override
    public void showOutSideTaskList(List<OutSideTaskListBean> dataList) {
        // The adapter's list is cleared and refilled in place, so the adapter keeps its own list
        // instance; a null dataList would make addAll throw.
        extracurricularTaskAdapter.getMyResults().clear();
        extracurricularTaskAdapter.getMyResults().addAll(dataList);
        extracurricularTaskAdapter.notifyDataSetChanged();
    }
}
