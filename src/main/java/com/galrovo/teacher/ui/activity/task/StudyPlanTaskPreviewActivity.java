/*
 * Previews a study-plan task before it is released, with one tab and one list page for each week
 * of the plan. start passes the task type, class ids and names, the task id and a serialized
 * DayTaskDetailBean. initView reads these, builds the tabs and pager from the bean's week list,
 * and shows the expected day count. The tab strip and pager are kept in step by onTabSelected and
 * onPageSelected as well as by setupWithViewPager. The commit button forwards every extra
 * unchanged to StudyPlanTaskReleaseActivity, and the message "assign_task_success" closes this
 * screen.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.PreviewTaskViewPagerAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.DayTaskDetailBean;
import com.galrovo.teacher.ui.fragment.task.StudyPlanTaskPreviewListFragment;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskPreviewView;
import com.galrovo.teacher.ui.presenter.task.StudyPlanTaskPreviewPresenter;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanTaskPreviewActivity extends BaseHeaderActivity<StudyPlanTaskPreviewPresenter>
        implements IStudyPlanTaskPreviewView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {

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
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    private StudyPlanTaskPreviewPresenter presenter;
    /**
     * Handed to the pager adapter and holding one fragment per week in week-list order, so page i
     * always matches tab i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PreviewTaskViewPagerAdapter pagerAdapter;

    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_ID = "task_id";
    /**
     * Same key string as the detail screen's list-bean key, but here it carries a
     * DayTaskDetailBean.
     */
    private static final String TASK_LIST_BEAN= "task_list_bean";

    private int taskType;
    private String classIds;
    private String classNames;
    private String taskId;

    private DayTaskDetailBean dayTaskDetailBean;

    public static void start(Context context, int taskType, String classIds, String classNames, String taskId, DayTaskDetailBean taskBean) {
        Intent intent = new Intent(context, StudyPlanTaskPreviewActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(TASK_LIST_BEAN, taskBean);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        // The title is set again each time the base class asks for the header view.
        headerView.setTitleLabelText("预览任务");
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_study_plan_task_preview;
    }

    @Override
    protected void initPresenter() {
        presenter = new StudyPlanTaskPreviewPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        taskId = getIntent().getStringExtra(TASK_ID);
        // The bean and its week list must be non-null, since setTabLayout and the time text below
        // read them without a check.
        dayTaskDetailBean = (DayTaskDetailBean) getIntent().getSerializableExtra(TASK_LIST_BEAN);

        taskTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_4B70EF));
        taskTabLayout.setOnTabSelectedListener(this);

        setTabLayout();

        // The expected day count sits between fixed text, so an expectDay of 14 gives "预计14天完成".
        taskTimeTv.setText("预计"+dayTaskDetailBean.getExpectDay()+"天完成");
    }

    @OnClick({R.id.commit_tv})
    public void onViewClicked() {
        // Passes on the intent values exactly as received, including the detail bean, with no
        // reload.
        StudyPlanTaskReleaseActivity.start(this,taskType,classIds,classNames,taskId,dayTaskDetailBean);
    }

    private void setTabLayout() {
        List<String> tabNameList = new ArrayList<>();

        // Clears old fragments, tabs and pager children first, so a repeated call rebuilds the
        // pages instead of adding to them.
        fragmentList.clear();
        taskTabLayout.removeAllTabs();
        taskViewpager.removeAllViews();
        taskViewpager.removeAllViewsInLayout();

        // For week i, the tab text and tabNameList entry i both take the week's name, and fragment
        // i gets that week's bean and the task type; an empty week list leaves no tabs and an
        // empty pager.
        for (int i = 0; i < dayTaskDetailBean.getWeekList().size(); i++) {
            XTabLayout.Tab tab = taskTabLayout.newTab();
            tab.setText(dayTaskDetailBean.getWeekList().get(i).getName());
            tabNameList.add(dayTaskDetailBean.getWeekList().get(i).getName());
            taskTabLayout.addTab(tab);

            fragmentList.add(StudyPlanTaskPreviewListFragment.newInstance(dayTaskDetailBean.getWeekList().get(i),taskType));
        }

        // tabNameList supplies the page titles in the same order as fragmentList.
        pagerAdapter = new PreviewTaskViewPagerAdapter(getSupportFragmentManager(),fragmentList,tabNameList);
        taskViewpager.setAdapter(pagerAdapter);
        // addOnPageChangeListener adds rather than replaces, so each call to setTabLayout
        // registers this activity as a listener once more.
        taskViewpager.addOnPageChangeListener(this);
        taskTabLayout.setupWithViewPager(taskViewpager);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A tab exists for every page index because tabs and pages are built in the same loop.
        taskTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Mirrors onPageSelected, so a tab tap moves the pager to the page with the same index.
        taskViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        // Any other message gets only the base handling.
        if (msg.equals("assign_task_success")) {
            finish();
        }
    }
}
