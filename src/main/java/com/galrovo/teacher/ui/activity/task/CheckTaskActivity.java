/*
 * Shows one assigned task as tabbed pages for the teacher. The static launcher packs title, task
 * id, type, sn, finish type and class id into the Intent, and initView reads them back. initView
 * then picks the tab labels and fragments from the task type and joins an XTabLayout to a
 * ViewPager through MyViewPagerAdapter. Tab and page selection drive each other through the
 * listener callbacks. An event message can jump to the second page, and the header's right label
 * opens RNActivity with a JSON-serialized IntentBean.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MyViewPagerAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.rn.IntentBean;
import com.galrovo.teacher.rn.RNActivity;
import com.galrovo.teacher.ui.fragment.task.CheckDaysTaskAccuracyFragment;
import com.galrovo.teacher.ui.fragment.task.CheckTaskAccuracyFragment;
import com.galrovo.teacher.ui.fragment.task.CheckTaskDetailFragment;
import com.galrovo.teacher.ui.iView.task.ICheckTaskView;
import com.galrovo.teacher.ui.presenter.task.CheckTaskPresenter;
import com.galrovo.teacher.utils.HomeTaskType;
import com.galrovo.teacher.utils.MessageEvent;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class CheckTaskActivity extends BaseHeaderActivity<CheckTaskPresenter> implements ICheckTaskView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener, HeaderView.OnHeaderClickListener  {

    /**
     * Intent extra keys shared by startCheckTaskActivity and initView; changing a key on one side
     * only makes initView see null strings or its int defaults.
     */
    public static final String CHECK_TASK_DATA_TITLE = "CHECK_TASK_DATA_TITLE";
    /**
     * 任务ID
     */
    public static final String CHECK_TASK_DATA_TASK_ID = "CHECK_TASK_DATA_TASK_ID";
    /**
     * 任务类型
     */
    public static final String CHECK_TASK_DATA_TASK_TYPE = "CHECK_TASK_DATA_TASK_TYPE";
    /**
     * RN页面  任务编号
     */
    public static final String CHECK_TASK_DATA_TASK_SN = "CHECK_TASK_DATA_TASK_SN";
    /**
     * RN页面 完成类型
     */
    public static final String CHECK_TASK_DATA_TASK_FINISH_TYPE = "CHECK_TASK_DATA_TASK_FINISH_TYPE";
    /**
     * 班级ID
     */
    public static final String CHECK_TASK_DATA_TASK_CLASS_ID = "CHECK_TASK_DATA_TASK_CLASS_ID";

    private CheckTaskPresenter presenter;
    private MyViewPagerAdapter pagerAdapter;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    private String title;
    private String taskId;
    private Integer taskType;
    private String sn;
    private int finishType;
    private String classId;

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * taskType travels as an Integer extra, and initView reads it back with getIntExtra, falling
     * back to HomeTaskType.TASK_PREVIEW's value when the extra is absent.
     */
    public static void startCheckTaskActivity(Context context, String title, String taskId, Integer taskType,String sn,int finishType,String classId) {
        Intent intent = new Intent(context, CheckTaskActivity.class);
        intent.putExtra(CHECK_TASK_DATA_TITLE, title);
        intent.putExtra(CHECK_TASK_DATA_TASK_ID, taskId);
        intent.putExtra(CHECK_TASK_DATA_TASK_TYPE, taskType);
        intent.putExtra(CHECK_TASK_DATA_TASK_SN, sn);
        intent.putExtra(CHECK_TASK_DATA_TASK_FINISH_TYPE, finishType);
        intent.putExtra(CHECK_TASK_DATA_TASK_CLASS_ID, classId);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        // The title comes from the field that initView fills from the Intent. The right label text
        // is what onRightTextClicked reacts to.
        headerView.setTitleLabelText(title);
        headerView.setRightLabelText("任务单");
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_check_task;
    }

    @Override
    protected void handleMessageValue(MessageEvent messageEvent) {
        super.handleMessageValue(messageEvent);
        String event = messageEvent.getEvent();
        //任务列表点击跳转到第二个页面
        switch (event) {
            // Jumps to page index 1. For the two extracurricular types only one page exists, so
            // ViewPager clamps the index to page 0.
            case "TASK_CUSTOM_LIST_JUMP":
                mViewpager.setCurrentItem(1);
                break;
        }
    }
    private boolean firstNoNeedRecreate = true;
    @Override
    protected void onResume() {
        super.onResume();
        if(firstNoNeedRecreate){
            firstNoNeedRecreate = false;
        }
    }

    @Override
    public void initView() {
        // sn and classId may stay null here and are passed on as is in onRightTextClicked;
        // finishType defaults to 0.
        title = getIntent().getStringExtra(CHECK_TASK_DATA_TITLE);
        taskId = getIntent().getStringExtra(CHECK_TASK_DATA_TASK_ID);
        taskType = getIntent().getIntExtra(CHECK_TASK_DATA_TASK_TYPE, HomeTaskType.TASK_PREVIEW.getValue());
        sn = getIntent().getStringExtra(CHECK_TASK_DATA_TASK_SN);
        finishType = getIntent().getIntExtra(CHECK_TASK_DATA_TASK_FINISH_TYPE, 0);
        classId = getIntent().getStringExtra(CHECK_TASK_DATA_TASK_CLASS_ID);

        // title and taskId are turned into empty strings so the header and the fragments never
        // receive null for them.
        if (title == null) {
            title = "";
        }

        if (taskId == null) {
            taskId = "";
        }

        // Old tabs are removed before rebuilding, so the strip holds only the labels built below.
        mTabLayout.setOnTabSelectedListener(this);
        mTabLayout.removeAllTabs();
        List<String> stringList = new ArrayList<>();
        // Extracurricular phrase or poetry tasks get one tab, "学生完成情况", backed by
        // CheckDaysTaskAccuracyFragment, which also receives finishType. Every other type gets two
        // tabs, with the second labelled "任务详情" for custom tasks and "题目正确率" otherwise, backed by
        // the detail and then the accuracy fragment. stringList and fragmentList must keep the
        // same length and order because the adapter pairs them by index.
        if (taskType.equals(HomeTaskType.TASK_EXTRACURRICULAR_PHRASE.getValue()) || taskType.equals(HomeTaskType.TASK_EXTRACURRICULAR_POETRY.getValue())) {
            stringList.add("学生完成情况");
            fragmentList.add(CheckDaysTaskAccuracyFragment.newInstance(taskId,taskType,finishType));
        } else {
            stringList.add("学生完成情况");
            if (taskType.equals(HomeTaskType.TASK_CUSTOM.getValue())) {
                stringList.add("任务详情");
            } else {
                stringList.add("题目正确率");
            }
            fragmentList.add(CheckTaskDetailFragment.newInstance(taskId,taskType));
            fragmentList.add(CheckTaskAccuracyFragment.newInstance(taskId,taskType));
        }
        for (int i = 0; i < stringList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(stringList.get(i));
            mTabLayout.addTab(tab);
        }

        // The adapter takes both lists, so page i shows fragmentList[i] under title stringList[i].
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewpager);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Selecting the tab at the swiped-to position keeps the tab strip in step with the pager.
     * getTabAt returns null for a position with no tab.
     */
    @Override
    public void onPageSelected(int position) {
        XTabLayout.Tab tab = mTabLayout.getTabAt(position);
        tab.select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Tab taps move the pager to the same index, which relies on tabs and pages sharing one
        // order.
        mViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onLeftImageClicked() {
        // The back icon just closes this screen; nothing is saved.
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {
        // Sends the current login access token, the "MissionDetail" name and the task's sn, type,
        // finish type and class id as one Gson JSON string under "RNTeacher".
        RNActivity.startActivity(this, "RNTeacher",new Gson().toJson(new IntentBean(
                UserManager.getIns().getLoginData().getAccess_token(),
                "MissionDetail",
                sn,taskType,finishType,classId
        )));
    }
}
