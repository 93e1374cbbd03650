/*
 * Shows the tasks chosen for one assignment, grouped by lesson, before they are assigned. initView
 * reads the launch extras into fields, then builds one tab and one PreviewTaskListFragment per
 * unit of taskPreviewUnitBean and writes a summary of the selected-task count and estimated time.
 * That bean is the single shared model: refreshData, getTaskSize and clearLesson all recompute
 * from its isSelect flags, and clearLesson also prunes units and rebuilds the tabs. The tab strip
 * and the pager follow each other through onTabSelected and onPageSelected. setRecommendData calls
 * the presenter, so initPresenter has to have run before initView.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.PreviewTaskViewPagerAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.TaskPreviewUnitBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.fragment.task.PreviewTaskListFragment;
import com.galrovo.teacher.ui.iView.task.IPreviewTaskView;
import com.galrovo.teacher.ui.presenter.task.PreviewTaskPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PreviewTaskActivity extends BaseHeaderActivity<PreviewTaskPresenter> implements IPreviewTaskView, ViewPager.OnPageChangeListener,
        XTabLayout.OnTabSelectedListener, HeaderView.OnHeaderClickListener {

    /**
     * Intent extra keys; start writes each one and initView reads the same key back.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_PREVIEW_BEAN = "task_preview_bean";
    private static final String TASK_TEXT_TYPE = "task_text_type";
    private static final String TASK_ITEM_TYPE = "task_item_type";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.task_TabLayout)
    XTabLayout taskTabLayout;
    @BindView(R.id.task_viewpager)
    ViewPager taskViewpager;
    @BindView(R.id.task_time_tv)
    TextView taskTimeTv;
    @BindView(R.id.task_time_iv)
    ImageView taskTimeIv;
    @BindView(R.id.task_time_layout)
    RelativeLayout taskTimeLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.task_detail_layout)
    MaxHeightLinearLayout taskDetailLayout;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    private int taskType;
    private int taskItemType;
    private String classNames;
    private String classIds;
    private TaskPreviewUnitBean taskPreviewUnitBean;

    /**
     * Holds one fragment per unit, in unit order, so fragment i, tab i and page title i all
     * describe unit i; the pager adapter is built over this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PreviewTaskViewPagerAdapter pagerAdapter;
    private PreviewTaskPresenter presenter;
    private int textType;

    /**
     * Packs every value this screen needs into the intent; initView reads the bean back with
     * getSerializableExtra, so whatever is passed must survive that round trip as a
     * TaskPreviewUnitBean.
     */
    public static void start(Context context, int taskType, String classIds, String classNames, TaskPreviewUnitBean previewUnitBean, int textType, int taskItemType) {
        Intent intent = new Intent(context, PreviewTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_PREVIEW_BEAN, previewUnitBean);
        intent.putExtra(TASK_TEXT_TYPE, textType);
        intent.putExtra(TASK_ITEM_TYPE, taskItemType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_preview_task;
    }

    @Override
    protected HeaderView getHeaderView() {
        // Sets the header title to "preview tasks" and the right label to "remove all"; a tap on
        // that label lands in onRightTextClicked.
        headerView.setTitleLabelText("预览任务");
        headerView.setRightLabelText("全部移除");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // Kept in a field because setRecommendData and refreshData call presenter.getTotalTime.
        presenter = new PreviewTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The int extras fall back to 0 when absent, so a missing textType takes the
        // transparent-indicator branch below.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        taskPreviewUnitBean = (TaskPreviewUnitBean) getIntent().getSerializableExtra(TASK_PREVIEW_BEAN);
        textType = getIntent().getIntExtra(TASK_TEXT_TYPE, 0);
        taskItemType = getIntent().getIntExtra(TASK_ITEM_TYPE, 0);
        // textType 0 hides the tab underline by painting it transparent; any other value shows it
        // in color_4B70EF.
        if (textType == 0) {
            taskTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent));
        } else {
            taskTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_4B70EF));
        }
        taskTimeIv.setVisibility(View.GONE);
        taskTabLayout.setOnTabSelectedListener(this);
        setTabLayout();
        setRecommendData();

    }

    @OnClick({R.id.commit_tv, R.id.task_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Forwards the same launch values, except textType, together with the current bean,
            // which clearLesson may already have pruned.
            case R.id.commit_tv:
                PreviewHomeworkActivity.start(this, taskType, classIds, classNames, taskPreviewUnitBean, taskItemType);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds tabs, titles and fragments from the current unit list; the clears first let
     * clearLesson re-run it without stacking old tabs or fragments.
     */
    private void setTabLayout() {
        // TabLayout添加Fragment
        List<String> pageTitles = new ArrayList<>();
        fragmentList.clear();
        taskTabLayout.removeAllTabs();
        taskViewpager.removeAllViews();
        taskViewpager.removeAllViewsInLayout();
        for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
            XTabLayout.Tab tab = taskTabLayout.newTab();
            tab.setText(taskPreviewUnitBean.getUnitList().get(i).getLessonName());
            // The page title drops the book-title brackets that the tab text keeps, e.g. 《Spring》
            // becomes Spring.
            String name = taskPreviewUnitBean.getUnitList().get(i).getLessonName().replace("《", "").replace("》", "");
            pageTitles.add(name);
            taskTabLayout.addTab(tab);
            fragmentList.add(PreviewTaskListFragment.newInstance(taskPreviewUnitBean.getUnitList().get(i)));
        }

        // A fresh adapter is made on every rebuild so the pager sees the new fragment and title
        // lists.
        pagerAdapter = new PreviewTaskViewPagerAdapter(getSupportFragmentManager(), fragmentList, pageTitles);
        taskViewpager.setAdapter(pagerAdapter);
        taskViewpager.addOnPageChangeListener(this);
        taskTabLayout.setupWithViewPager(taskViewpager);
    }

    /**
     * Gathers the selected tasks from every unit and shows their count with the presenter's total
     * time; e.g. two units with 2 and 1 selected tasks give "recommend 3 tasks".
     */
    private void setRecommendData() {
        List<DefaultTaskBean> selectTaskList = new ArrayList<>();
        for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
            for (int j = 0; j < taskPreviewUnitBean.getUnitList().get(i).getSingleList().size(); j++) {
                if (taskPreviewUnitBean.getUnitList().get(i).getSingleList().get(j).isSelect()) {
                    selectTaskList.add(taskPreviewUnitBean.getUnitList().get(i).getSingleList().get(j));
                }
            }
        }
        taskTimeTv.setText("推荐" + selectTaskList.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(selectTaskList)) + "完成");
    }

    /**
     * Does the same count and time text as setRecommendData; it is public so outside callers can
     * refresh the summary after selection flags change.
     */
    public void refreshData() {
        List<DefaultTaskBean> selectTaskList = new ArrayList<>();
        for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
            for (int j = 0; j < taskPreviewUnitBean.getUnitList().get(i).getSingleList().size(); j++) {
                if (taskPreviewUnitBean.getUnitList().get(i).getSingleList().get(j).isSelect()) {
                    selectTaskList.add(taskPreviewUnitBean.getUnitList().get(i).getSingleList().get(j));
                }
            }
        }
        taskTimeTv.setText("推荐" + selectTaskList.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(selectTaskList)) + "完成");

    }

    /**
     * Returns how many tasks are selected across all units, 0 when none are; the list is built
     * only to take its size.
     */
    public int getTaskSize() {
        List<DefaultTaskBean> selectTaskList = new ArrayList<>();
        for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
            for (int j = 0; j < taskPreviewUnitBean.getUnitList().get(i).getSingleList().size(); j++) {
                if (taskPreviewUnitBean.getUnitList().get(i).getSingleList().get(j).isSelect()) {
                    selectTaskList.add(taskPreviewUnitBean.getUnitList().get(i).getSingleList().get(j));
                }
            }
        }
        return selectTaskList.size();
    }

    /**
     * Removes every unit that has no selected task, then rebuilds the tabs and the summary from
     * what remains.
     */
    public void clearLesson() {
        for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
            List<DefaultTaskBean> selectTaskList = new ArrayList<>();

            for (int j = 0; j < taskPreviewUnitBean.getUnitList().get(i).getSingleList().size(); j++) {
                if (taskPreviewUnitBean.getUnitList().get(i).getSingleList().get(j).isSelect()) {
                    selectTaskList.add(taskPreviewUnitBean.getUnitList().get(i).getSingleList().get(j));
                }
            }
            if (selectTaskList.size() == 0) {
                // After a removal the next unit moves down to index i, so i is stepped back to
                // check that slot again; e.g. units A(0 selected), B(0), C(2): A goes, B moves to
                // 0 and goes, C moves to 0 and stays.
                taskPreviewUnitBean.getUnitList().remove(i);
                i--;
            }
        }
        setTabLayout();
        refreshData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the tab highlight when the user swipes pages.
        taskTabLayout.getTabAt(position).select();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Moves the pager when a tab is tapped, the other half of the two-way sync with
        // onPageSelected.
        taskViewpager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }


    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {
        // Asks for confirmation before clearing the whole preview.
        TipDialog tipDialog = new TipDialog(this, this.getWindowManager());
        tipDialog.show("温馨提示", "全部移除后将重新选择任务！", "取消", "确认");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only position 1 posts "refresh_task_list" on RxBus and closes this screen; any
                // other position leaves it open.
                if (position == 1) {
                    RxBus.getInstance().post("refresh_task_list");
                    finish();
                }
            }
        });
    }

    @Override
    protected void handleMessage(String rxTag) {
        super.handleMessage(rxTag);
        if (rxTag.equals("assign_task_success")) {
            finish();
        }
    }
}
