/*
 * Lists a study plan's daily tasks for one grade, with pull-to-refresh and paging, and lets the
 * teacher switch grade through a picker. The launch extras fix the task type, classes and grade.
 * initView requests page 1 and the grade list from the presenter. Replies arrive in showList,
 * which appends to allData and copies it into the adapter, and in showGradeList, which keeps the
 * grades for the picker. The first load, a refresh and a grade change all reset page to 1 and
 * clear allData before requesting. Load-more only increments page. Tapping a day opens
 * StudyPlanTaskDetailActivity with the same launch values.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.StudyPlanTaskAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.DayTaskListBean;
import com.galrovo.teacher.bean.GradeListBean;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskView;
import com.galrovo.teacher.ui.presenter.task.StudyPlanTaskPresenter;
import com.galrovo.teacher.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanTaskActivity extends BaseHeaderActivity<StudyPlanTaskPresenter> implements
        IStudyPlanTaskView, OnRefreshListener,OnLoadMoreListener {
    /**
     * These keys are private, so only start fills in the extras that initView reads back.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_GRADE_ID = "task_grade_id";
    private static final String TASK_GRADE_NAME = "task_grade_name";
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.plan_name_tv)
    TextView planNameTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.grade_layout)
    RelativeLayout gradeLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StudyPlanTaskPresenter presenter;
    private StudyPlanTaskAdapter studyPlanTaskAdapter;
    /**
     * The 1-based number of the last page requested. onLoadMore increments it before asking.
     */
    private int page = 1;

    private int taskType;
    private String classIds;
    private String classNames;
    private String gradeId;
    private String gradeName;
    /**
     * Every page received since the last reset, in arrival order. The adapter's list is rebuilt
     * from it on each showList.
     */
    private List<DayTaskListBean> allData = new ArrayList<>();
    /**
     * showGradeList replaces this list. Until that reply arrives it stays empty, and the picker
     * opens with no options.
     */
    private List<GradeListBean> gradeList = new ArrayList<>();
    private OptionsPickerView pvOptions;

    public static void start(Context context, int taskType, String classIds, String classNames
            , String gradeId, String gradeName) {
        Intent intent = new Intent(context, StudyPlanTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_GRADE_ID, gradeId);
        intent.putExtra(TASK_GRADE_NAME, gradeName);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_study_plan_task;
    }

    @Override
    protected void initPresenter() {
        presenter = new StudyPlanTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing. That matches neither title case below, so
        // planNameTv keeps its layout text.
        taskType = getIntent().getIntExtra(TASK_TYPE,0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        gradeId = getIntent().getStringExtra(TASK_GRADE_ID);
        gradeName = getIntent().getStringExtra(TASK_GRADE_NAME);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled until showList sees at least 20 items in total. Once it is
        // enabled, it triggers automatically when the list end is reached.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        studyPlanTaskAdapter = new StudyPlanTaskAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(studyPlanTaskAdapter);
        studyPlanTaskAdapter.setOnItemClick(new StudyPlanTaskAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, DayTaskListBean dayTaskListBean, int position, int clickType) {
                StudyPlanTaskDetailActivity.start(StudyPlanTaskActivity.this,
                        taskType,classIds,classNames,gradeId,gradeName,dayTaskListBean);
            }
        });
        gradeTv.setText(gradeName);
        // Types 6 and 7 set the idiom and ancient poem plan titles. Any other type leaves the
        // title unchanged.
        if(taskType == 6){
            planNameTv.setText("成语学习计划");
        }else if(taskType == 7){
            planNameTv.setText("古诗学习计划");
        }


        page = 1;
        allData.clear();
        presenter.getDayList(page,taskType,gradeId);
        presenter.gradeList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        presenter.getDayList(page,taskType,gradeId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        allData.clear();
        presenter.getDayList(page,taskType,gradeId);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Resetting the no-more-data state after a refresh lets load-more work again once the list
        // is reloaded from page 1.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showList(List<DayTaskListBean> dayTaskListBeans) {
        int size = dayTaskListBeans.size();
        allData.addAll(dayTaskListBeans);

        // The check uses the total, not the page size. For example, pages of 20 give 20 and then
        // 40 items and keep load-more on, while a first page of 12 gives 12 < 20 and turns it off.
        if(allData.size()<20){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is cleared and refilled rather than appended to, so it always matches
        // allData exactly.
        studyPlanTaskAdapter.getMyResults().clear();
        studyPlanTaskAdapter.getMyResults().addAll(allData);
        studyPlanTaskAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }

    private void initOptionPicker(List<GradeListBean> grades) {
        List<String> voices = new ArrayList<>();
        // Preselects the row whose ID matches the current gradeId. If gradeId is empty or
        // unmatched, row 0 stays selected. For example, grades A, B and C with gradeId equal to
        // B's ID give select = 1.
        int select = 0;
        for (int i = 0; i < grades.size(); i++) {
            GradeListBean bean = grades.get(i);
            voices.add(bean.getGradeName());
            if(!TextUtils.isEmpty(gradeId)){
                if(grades.get(i).getId().equals(gradeId)){
                    select = i;
                }
            }
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Rejects an out-of-range index, which also covers an empty grade list.
                if (options1 < 0 || options1 >= grades.size()) {
                    return;
                }
                gradeTv.setText(grades.get(options1).getGradeName());
                // Storing the new gradeId and gradeName makes later refreshes, further pages and
                // the detail screen use the chosen grade. The list then reloads from page 1.
                gradeId = grades.get(options1).getId();
                gradeName = grades.get(options1).getGradeName();
                page=1;
                allData.clear();
                presenter.getDayList(page,taskType,gradeId);
            }
        }).setTitleText("选择年级")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_DEB654))
                .setCancelColor(getResources().getColor(R.color.color_DEB654))
                .setTextColorCenter(getResources().getColor(R.color.color_4B70EF))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(select, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Only a single-level list is supplied, so only options1 matters in the select callback.
        pvOptions.setPicker(voices);
        pvOptions.show();
    }

    /**
     * A new picker is built on every tap from the current gradeList, so it reflects the latest
     * grade reply and the current selection.
     */
    @OnClick(R.id.grade_layout)
    public void onViewClicked() {
        hintKeyboard();
        initOptionPicker(gradeList);
    }

    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        // The activity closes only on the "assign_task_success" message. Any other message gets
        // just the base handling.
        if(msg.equals("assign_task_success")){
            finish();
        }
    }

    @Override
    public void showEmptyView() {

    }
}
