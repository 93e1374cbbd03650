/*
 * Lets a teacher pick exercises from two tabbed banks, the system bank and their own, and posts
 * the picked exercises on RxBus before closing. Each fragment exposes a nested list: groups hold
 * tasks (ObjListBean) carrying a select flag, and each task holds exercises whose choose value is
 * 1 when picked. setTotalTask, getExerciseList, hasExerciseList and getObjListList all walk both
 * fragments with the same three nested loops, system bank first, so their results line up in that
 * order. Launch through start(), since initView reads the type, lesson id and unit from the intent
 * extras it sets.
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
import com.galrovo.teacher.adapter.MyViewPagerAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.MoreExercisesCallBackBean;
import com.galrovo.teacher.bean.ObjListBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.ui.fragment.task.MoreExercisesSystemFragment;
import com.galrovo.teacher.ui.fragment.task.MoreMyExercisesFragment;
import com.galrovo.teacher.ui.iView.task.IMoreExercisesView;
import com.galrovo.teacher.ui.presenter.task.MoreExercisesPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreExercisesActivity extends BaseHeaderActivity<MoreExercisesPresenter> implements IMoreExercisesView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener, HeaderView.OnHeaderClickListener {

    /**
     * Intent extra keys; start() writes TASK_TYPE, LESSON_ID and TASK_UNIT, and initView reads
     * back the same three.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_ID = "task_id";//任务包id
    private static final String INTENT_TYPE = "intent_type";
    private static final String TASK_LIST = "task_list";
    private static final String TASK_UNIT = "task_unit";//单元id
    private static final String LESSON_ID = "lesson_id";//课堂id
    private static final String LESSON_NAME = "lesson_name";//课堂名称
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
    @BindView(R.id.my_bottom_task_time_layout)
    RelativeLayout myBottomTaskTimeLayout;
    @BindView(R.id.my_bottom_commit_tv)
    TextView myBottomCommitTv;
    @BindView(R.id.my_bottom_RecyclerView)
    RecyclerView myBottomRecyclerView;
    @BindView(R.id.my_bottom_task_detail_layout)
    MaxHeightLinearLayout myBottomTaskDetailLayout;
    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;//底部布局
    /**
     * Created in initPresenter, which the base activity drives; kept so the view can reach it.
     */
    private MoreExercisesPresenter presenter;
    /**
     * Task type from the launching intent, or -1 when the extra is missing; passed unchanged to
     * both fragments.
     */
    private int type;
    private String taskId;
    private String lessonId;//课堂id
    private String lessonName;//课堂名称
    private int intentType = 0;

    /**
     * Read with getIntExtra and boxed, so it is -1 rather than null when no unit was passed.
     */
    private Integer unit;//单元id
    private TaskCallBackBean taskCallBackBean;
    private MyViewPagerAdapter pagerAdapter;
    private MoreExercisesSystemFragment moreExercisesSystemFragment;//系统题库
    private MoreMyExercisesFragment moreMyExercisesFragment;//我的题库
    /**
     * Page order here sets tab order: index 0 is the system bank and index 1 is the user's bank,
     * matching the indexes given to newInstance.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Only entry point that fills the extras this screen needs; the unit travels as a plain int.
     */
    public static void start(Context context, int type, String lesson_id, int unit) {
        Intent intent = new Intent(context, MoreExercisesActivity.class);
        intent.putExtra(TASK_TYPE, type);
        intent.putExtra(LESSON_ID, lesson_id);
        intent.putExtra(TASK_UNIT, unit);
        context.startActivity(intent);
    }

    /**
     * The base activity takes this header, so the title and right label are set before it is
     * returned.
     */
    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("更多习题");
        headerView.setRightLabelText("我来出题");
        return headerView;
    }

    /**
     * Builds the presenter with this activity as both arguments and starts it at once.
     */
    @Override
    protected void initPresenter() {
        presenter = new MoreExercisesPresenter(this, this);
        presenter.init();
    }

    /**
     * Reads the extras first because both fragments are built from them, then fills the tab list
     * and the pager with the same two titles.
     */
    @Override
    public void initView() {
        type = getIntent().getIntExtra(TASK_TYPE, -1);
        lessonId = getIntent().getStringExtra(LESSON_ID);
        unit = getIntent().getIntExtra(TASK_UNIT, -1);
        // The first argument matches each fragment's position in fragmentList and the tabs.
        moreExercisesSystemFragment = MoreExercisesSystemFragment.newInstance(0, type, lessonId, unit);
        moreMyExercisesFragment = MoreMyExercisesFragment.newInstance(1, type, lessonId, unit);
        myBottomCommitTv.setText("确认选入");
        mTabLayout.setOnTabSelectedListener(this);
        // Clears any tabs from the layout so only the two added below remain.
        mTabLayout.removeAllTabs();
        List<String> list = new ArrayList<>();
        list.add("系统题库");
        list.add("我出的题");
        fragmentList.add(moreExercisesSystemFragment);
        fragmentList.add(moreMyExercisesFragment);
        for (int i = 0; i < list.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(list.get(i));
            mTabLayout.addTab(tab);
        }
        // The adapter takes the fragments and titles in the same order, so page i shows title i.
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, list);
        mViewpager.setAdapter(pagerAdapter);
        // Paired with the tab listener above so swiping selects the tab and tapping a tab moves
        // the page.
        mViewpager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    /**
     * Only my_bottom_commit_tv has a branch; a click on any other bound view does nothing.
     */
    @OnClick({R.id.my_bottom_commit_tv, 2131296871})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.my_bottom_commit_tv) {
            // Checks run in order: no selected task at all gives the first toast; at least one
            // selected task with no picked exercise gives the second.
            if (getObjListList().size() == 0) {
                showToast("请选择任务包");
                return;
            }
            if (!hasExerciseList()) {
                showToast("请选择任务包习题");
                return;
            }
            // Wraps every picked exercise from both banks, system bank first, and posts it on
            // RxBus; subscribers get it before this screen closes.
            MoreExercisesCallBackBean callBackBean = new MoreExercisesCallBackBean(getExerciseList());
            RxBus.getInstance().post(callBackBean);
            finish();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the tab strip in step when the user swipes to another page.
     */
    @Override
    public void onPageSelected(int position) {
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Moves the pager to the page with the same index as the tapped tab.
     */
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        mViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
    }


    /**
     * The back icon simply closes the screen; nothing is posted, so listeners receive no
     * selection.
     */
    @Override
    public void onLeftImageClicked() {
        finish();
    }

    /**
     * The right label "我来出题" only shows a toast telling the user to use the web client.
     */
    @Override
    public void onRightTextClicked() {
        showToast("请到网页端操作！");
    }


    @Override
    public void onRightImageClicked() {
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_exercises;
    }


    /**
     * 刷新列表
     */
    @Override
    public void showHasMyExercise(boolean isHasMyExercise) {
        mTabLayout.removeAllTabs();
        List<String> list = new ArrayList<>();
        list.add("系统题库");
        list.add("我出的题");
        fragmentList.add(moreExercisesSystemFragment);
        fragmentList.add(moreMyExercisesFragment);
        for (int i = 0; i < list.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(list.get(i));
            mTabLayout.addTab(tab);
        }
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, list);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    /**
     * 获取推荐任务、预计完成时间
     */
    public void setTotalTask() {
        List<ObjListBean> objListChoose = new ArrayList<>();//选中的关卡
        long totalTime = 0;
        // A null fragment or a null or empty list just adds nothing, so the text can read zero
        // tasks.
        if (moreExercisesSystemFragment != null) {
            if (moreExercisesSystemFragment.getMoreExerciseList() != null && moreExercisesSystemFragment.getMoreExerciseList().size() > 0) {
                for (int i = 0; i < moreExercisesSystemFragment.getMoreExerciseList().size(); i++) {
                    for (int j = 0; j < moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().size(); j++) {
                        // A task counts toward the total once selected, even if none of its
                        // exercises has choose equal to 1.
                        if (moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).isSelect()) {
                            objListChoose.add(moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j));
                            for (int k = 0; k < moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().size(); k++) {
                                if (moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k).getChoose() == 1) {
                                    totalTime += moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k).getExpectTime();
                                }
                            }
                        }
                    }
                }
            }
        }
        if (moreMyExercisesFragment != null) {
            if (moreMyExercisesFragment.getMoreExerciseList() != null && moreMyExercisesFragment.getMoreExerciseList().size() > 0) {
                for (int i = 0; i < moreMyExercisesFragment.getMoreExerciseList().size(); i++) {
                    for (int j = 0; j < moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().size(); j++) {
                        if (moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).isSelect()) {
                            objListChoose.add(moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j));
                            for (int k = 0; k < moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().size(); k++) {
                                if (moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k).getChoose() == 1) {
                                    totalTime += moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k).getExpectTime();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Writes the count and the formatted total into the bottom bar.
        myBottomTaskTimeTv.setText("推荐" + objListChoose.size() + "个任务，预计" + TimeUtil.formatTimeS(totalTime) + "完成");
    }

    /**
     * Collects picked exercises (choose equal to 1) only from selected tasks; a picked exercise
     * under an unselected task is left out. The system bank's exercises come first, then the
     * user's.
     */
    public List<ExerciseBean> getExerciseList() {
        List<ExerciseBean> resultExerciseList = new ArrayList<>();
        if (moreExercisesSystemFragment != null) {
            if (moreExercisesSystemFragment.getMoreExerciseList() != null && moreExercisesSystemFragment.getMoreExerciseList().size() > 0) {
                for (int i = 0; i < moreExercisesSystemFragment.getMoreExerciseList().size(); i++) {
                    for (int j = 0; j < moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().size(); j++) {
                        if (moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).isSelect()) {
                            for (int k = 0; k < moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().size(); k++) {
                                if (moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k).getChoose() == 1) {
                                    resultExerciseList.add(moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k));
                                }
                            }
                        }
                    }
                }
            }
        }
        if (moreMyExercisesFragment != null) {
            if (moreMyExercisesFragment.getMoreExerciseList() != null && moreMyExercisesFragment.getMoreExerciseList().size() > 0) {
                for (int i = 0; i < moreMyExercisesFragment.getMoreExerciseList().size(); i++) {
                    for (int j = 0; j < moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().size(); j++) {
                        if (moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).isSelect()) {
                            for (int k = 0; k < moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().size(); k++) {
                                if (moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k).getChoose() == 1) {
                                    resultExerciseList.add(moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k));
                                }
                            }
                        }
                    }
                }
            }
        }
        return resultExerciseList;
    }

    /**
     * Returns true when every selected task in both banks has at least one exercise with choose
     * equal to 1. With no task selected the loops set nothing and the result stays true, which is
     * why onViewClicked checks getObjListList first.
     */
    public boolean hasExerciseList() {
        boolean isAllHasExercise = true;
        if (moreExercisesSystemFragment != null) {
            if (moreExercisesSystemFragment.getMoreExerciseList() != null && moreExercisesSystemFragment.getMoreExerciseList().size() > 0) {
                for (int i = 0; i < moreExercisesSystemFragment.getMoreExerciseList().size(); i++) {
                    for (int j = 0; j < moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().size(); j++) {
                        if (moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).isSelect()) {
                            // Reset for each selected task so one task's picked exercise cannot
                            // cover another task that has none.
                            boolean hasExerciseList = false;
                            for (int k = 0; k < moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().size(); k++) {
                                if (moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k).getChoose() == 1) {
                                    hasExerciseList = true;
                                }
                            }
                            // Once any task fails, the result stays false; later tasks cannot set
                            // it back to true.
                            if (!hasExerciseList) {
                                isAllHasExercise = false;
                            }
                        }
                    }
                }
            }
        }
        if (moreMyExercisesFragment != null) {
            if (moreMyExercisesFragment.getMoreExerciseList() != null && moreMyExercisesFragment.getMoreExerciseList().size() > 0) {
                for (int i = 0; i < moreMyExercisesFragment.getMoreExerciseList().size(); i++) {
                    for (int j = 0; j < moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().size(); j++) {
                        if (moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).isSelect()) {
                            boolean hasExerciseList = false;
                            for (int k = 0; k < moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().size(); k++) {
                                if (moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).getExercisesList().get(k).getChoose() == 1) {
                                    hasExerciseList = true;
                                }
                            }
                            if (!hasExerciseList) {
                                isAllHasExercise = false;
                            }
                        }
                    }
                }
            }
        }
        return isAllHasExercise;
    }

    /**
     * Gathers every selected task from both banks, system bank first; an empty result is what
     * makes onViewClicked show "请选择任务包".
     */
    public List<ObjListBean> getObjListList() {
        List<ObjListBean> resultList = new ArrayList<>();
        if (moreExercisesSystemFragment != null) {
            if (moreExercisesSystemFragment.getMoreExerciseList() != null && moreExercisesSystemFragment.getMoreExerciseList().size() > 0) {
                for (int i = 0; i < moreExercisesSystemFragment.getMoreExerciseList().size(); i++) {
                    for (int j = 0; j < moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().size(); j++) {
                        if (moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j).isSelect()) {
                            resultList.add(moreExercisesSystemFragment.getMoreExerciseList().get(i).getObjList().get(j));
                        }
                    }
                }
            }
        }
        if (moreMyExercisesFragment != null) {
            if (moreMyExercisesFragment.getMoreExerciseList() != null && moreMyExercisesFragment.getMoreExerciseList().size() > 0) {
                for (int i = 0; i < moreMyExercisesFragment.getMoreExerciseList().size(); i++) {
                    for (int j = 0; j < moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().size(); j++) {
                        if (moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j).isSelect()) {
                            resultList.add(moreMyExercisesFragment.getMoreExerciseList().get(i).getObjList().get(j));
                        }
                    }
                }
            }
        }
        return resultList;
    }
}
