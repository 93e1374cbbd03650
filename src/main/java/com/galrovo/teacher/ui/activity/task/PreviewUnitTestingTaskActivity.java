/*
 * Shows a preview of a unit-test assignment. It reads the shared UnitTestingTaskListBean from the
 * application object, builds one tab and one PreviewUnitTestingTaskListFragment per unit, and
 * shows how many exercises are chosen along with their estimated total time. The tabs and the
 * pager stay in step through the two listener interfaces this class implements. clearLesson drops
 * units left with no exercises and rebuilds the tabs and the summary from the same bean. The
 * commit button writes the bean back to the application and opens UnitTestingTaskReleaseActivity,
 * while the header's right label offers to discard everything.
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
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.fragment.task.PreviewUnitTestingTaskListFragment;
import com.galrovo.teacher.ui.iView.task.IPreviewUnitTestingTaskView;
import com.galrovo.teacher.ui.presenter.task.PreviewUnitTestingTaskPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PreviewUnitTestingTaskActivity extends BaseHeaderActivity<PreviewUnitTestingTaskPresenter>
        implements IPreviewUnitTestingTaskView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener, HeaderView.OnHeaderClickListener {

    /**
     * Intent extra keys: start writes them and initView reads them back, so both sides rely on
     * these same constants.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_PREVIEW_BEAN = "task_preview_bean";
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

    private PreviewUnitTestingTaskPresenter presenter;
    /**
     * The same object the application holds; this screen changes it in place (clearLesson removes
     * units) and stores it back in onViewClicked.
     */
    private UnitTestingTaskListBean unitTestingTaskListBean;

    private int taskType;
    private String classIds;
    private String classNames;
    /**
     * Rebuilt on each setTabLayout call with one fragment per unit in list order, so pager page i
     * shows unit i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PreviewTaskViewPagerAdapter pagerAdapter ;

    /**
     * classIds and classNames pass through this screen unchanged and go on to the release screen
     * when the user commits.
     */
    public static void start(Context mContext, int taskType, String classIds, String classNames){
        Intent intent = new Intent(mContext, PreviewUnitTestingTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        mContext.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("预览任务");
        headerView.setRightLabelText("全部移除");
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_preview_unit_testing_task;
    }

    @Override
    protected void initPresenter() {
        // setRecommendData and refreshData call presenter.getTotalTime, so the presenter must be
        // set before either of them runs.
        presenter = new PreviewUnitTestingTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing type extra reads as 0, and missing string extras read as null; both are
        // forwarded unchanged in onViewClicked.
        taskType = getIntent().getIntExtra(TASK_TYPE,0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);

        // The unit list comes from the application, not from the intent, so a caller must store it
        // there before calling start.
        unitTestingTaskListBean = MyApplication.getInstance().getUnitTestingTaskListBean();

        taskTabLayout.setOnTabSelectedListener(this);

        setTabLayout();

        setRecommendData();

    }

    /**
     * Clears the fragments, tabs and pager views, then rebuilds them all from the current unit
     * list; clearLesson calls this again after pruning.
     */
    private void setTabLayout(){
        List<String> titleList = new ArrayList<>();

        fragmentList.clear();

        taskTabLayout.removeAllTabs();

        XTabLayout.Tab tab ;
        taskTabLayout.removeAllTabs();

        taskViewpager.removeAllViews();

        taskViewpager.removeAllViewsInLayout();

        for(int i = 0 ; i < unitTestingTaskListBean.getUnitTaskList().size() ; i ++){
            tab = taskTabLayout.newTab();
            tab.setText(unitTestingTaskListBean.getUnitTaskList().get(i).getName());
            // The tab gets the raw name, while the adapter's title list has the 《 and 》 marks
            // removed.
            titleList.add(unitTestingTaskListBean.getUnitTaskList().get(i).getName().replace("《","").replace("》",""));
            taskTabLayout.addTab(tab);

            fragmentList.add(PreviewUnitTestingTaskListFragment.newInstance(unitTestingTaskListBean.getUnitTaskList().get(i)));
        }

        // Only exactly one unit gets a transparent indicator; zero units or several units use the
        // colored resource.
        if(fragmentList.size() == 1){
            taskTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent));
        }else {
            taskTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_4B70EF));
        }

        pagerAdapter = new PreviewTaskViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);

        // The adapter is set before setupWithViewPager, so the pager already has its pages when
        // the tab row is linked to it.
        taskViewpager.setAdapter(pagerAdapter);

        taskViewpager.addOnPageChangeListener(this);

        taskTabLayout.setupWithViewPager(taskViewpager);
    }

    /**
     * Counts every exercise whose choose flag equals 1 across all units, then shows that count
     * with the presenter's total time formatted by TimeUtil.formatTimeS. For example, units with
     * flags [1,0,1] and [1] give a count of 3 and the time of those three exercises.
     */
    private void setRecommendData(){
        List<ExerciseBean> tempList = new ArrayList<>();
        for(int i = 0 ; i < unitTestingTaskListBean.getUnitTaskList().size() ; i ++){
            for(int j = 0 ; j < unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().size() ; j ++){
                if(unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().get(j).getChoose() == 1){
                    tempList.add(unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().get(j));
                }
            }
        }
        taskTimeTv.setText("推荐" + tempList.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(tempList)) + "完成");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A pager swipe selects the matching tab; onTabSelected does the reverse by moving the
        // pager to the tab's position.
        taskTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        taskViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    /**
     * Same count and text as setRecommendData, but public, so the summary can be redrawn from the
     * bean as it stands at call time.
     */
    public void refreshData(){
        List<ExerciseBean> tempList = new ArrayList<>();
        for(int i = 0 ; i < unitTestingTaskListBean.getUnitTaskList().size() ; i ++){
            for(int j = 0 ; j < unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().size() ; j ++){
                if(unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().get(j).getChoose() == 1){
                    tempList.add(unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().get(j));
                }
            }
        }
        taskTimeTv.setText("推荐" + tempList.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(tempList)) + "完成");
    }

    /**
     * Applies the same choose == 1 rule as the summary but returns only the count; it is 0 when
     * there are no units or no exercise is chosen.
     */
    public int getTaskSize(){
        List<ExerciseBean> tempList = new ArrayList<>();
        for(int i = 0 ; i < unitTestingTaskListBean.getUnitTaskList().size() ; i ++){
            for(int j = 0 ; j < unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().size() ; j ++){
                if(unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().get(j).getChoose() == 1){
                    tempList.add(unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().get(j));
                }
            }
        }
        return tempList.size();
    }

    /**
     * Removes units whose exercise list is empty, then rebuilds the tabs and the summary. For
     * example, with sizes [0,0,2], i=0 removes a unit and steps back to -1, the loop returns to 0
     * and removes again, and the unit with 2 exercises stays.
     */
    public void clearLesson(){
        for(int i = 0 ; i < unitTestingTaskListBean.getUnitTaskList().size() ; i ++){
            if(unitTestingTaskListBean.getUnitTaskList().get(i).getExerciseList().size() == 0){
                unitTestingTaskListBean.getUnitTaskList().remove(i);
                // stay on this index, the next unit has shifted into it
                i--;
            }
        }
        setTabLayout();
        refreshData();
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
        TipDialog tipDialog = new TipDialog(this, getWindowManager());
        tipDialog.show("温馨提示", "全部移除后将重新选择任务！", "取消", "确认");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position 1 posts refresh_task_list on RxBus and closes this screen; position 0
                // and any other value do nothing in this listener.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        RxBus.getInstance().post("refresh_task_list");
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void handleMessage(String s) {
        super.handleMessage(s);
        // The base handler sees every message first; only assign_task_success also closes this
        // screen.
        if(s.equals("assign_task_success")){
            finish();
        }
    }

    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        // Stores the bean first, so the application holds the list as it was pruned here before
        // the release screen opens with the type, class ids and names this screen received.
        MyApplication.getInstance().setUnitTestingTaskListBean(unitTestingTaskListBean);

        UnitTestingTaskReleaseActivity.start(
                this,
                taskType,
                classIds,
                classNames);
    }
}
