/*
 * Shows the marking state of one teacher task as tabs. startThis passes the teacher task id, and
 * initView shows a zero-progress title and asks the presenter for the dictation data.
 * showDictation turns the list it receives into one tab and fragment per dictation or
 * memory-writing item, and counts finished items for the header. A refresh message zeroes the
 * counters and requests the data again. Tab and page selection drive each other through the
 * listener callbacks.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MyViewPagerAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.CorrectingTaskBean;
import com.galrovo.teacher.ui.fragment.task.CorrectingDictationTaskFragment;
import com.galrovo.teacher.ui.fragment.task.CorrectingMemoryWriteTaskFragment;
import com.galrovo.teacher.ui.iView.task.ICorrectingTaskView;
import com.galrovo.teacher.ui.presenter.task.CorrectingTaskPresenter;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class CorrectingTaskActivity extends BaseHeaderActivity<CorrectingTaskPresenter> implements ICorrectingTaskView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {

    public static final String CORRECTING_TASK_DATA_TEACHER_TASK_ID = "CORRECTING_TASK_DATA_TEACHER_TASK_ID";

    private CorrectingTaskPresenter presenter;
    private MyViewPagerAdapter pagerAdapter;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    private String teacherTaskId;

    private List<Fragment> fragmentList = new ArrayList<>();
    //总共几个
    private int total = 0;
    //完成几个
    private int finishedNum = 0;

    /**
     * Only the teacher task id is passed; initView treats a missing one as an empty string.
     */
    public static void startThis(Context context, String teacherTaskId) {
        Intent intent = new Intent(context, CorrectingTaskActivity.class);
        intent.putExtra(CorrectingTaskActivity.CORRECTING_TASK_DATA_TEACHER_TASK_ID, teacherTaskId);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new CorrectingTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activtiy_correcting_task;
    }


    @Override
    protected void handleMessage(String event) {
        super.handleMessage(event);
        switch (event) {
            case "REFRESH_CORRECTING_TASK_DIC_MEM"://更新 批改听写作业页面
                // The counters must be zeroed because showDictation only adds to them. Without
                // this, a refresh would double both numbers.
                total = 0;
                finishedNum = 0;
                presenter.checkDictation(teacherTaskId);
                break;
        }
    }

    @Override
    public void initView() {
        teacherTaskId = getIntent().getStringExtra(CORRECTING_TASK_DATA_TEACHER_TASK_ID);
        if (teacherTaskId == null) {
            teacherTaskId = "";
        }


        // At this point both counters are still 0, so the title reads 0 of 0 until data arrives.
        headerView.setTitleLabelText(getString(R.string.correcting_task_title_text, 0, total));
        presenter.checkDictation(teacherTaskId);
    }


    @Override
    public void showDictation(List<CorrectingTaskBean> correctingTaskBeanList) {
        // The old fragments are cleared first. A null or empty list then returns early, leaving
        // the previous tabs, adapter and header title untouched.
        fragmentList.clear();
        if (correctingTaskBeanList == null) {
            return;
        }
        if (correctingTaskBeanList.size() == 0) {
            return;
        }

        mTabLayout.setOnTabSelectedListener(this);
        mTabLayout.removeAllTabs();
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < correctingTaskBeanList.size(); i++) {
            // An item whose type is neither dictation nor memory writing adds no tab or fragment
            // but still counts toward total. For example, dictation, memory writing and one other
            // type give 2 tabs with total 3.
            if (correctingTaskBeanList.get(i).getType().equals(StudentTaskDetailEnum.TYPE_DICTATION.getValue())) {//听写
                stringList.add("听写");
                fragmentList.add(CorrectingDictationTaskFragment.newInstance(teacherTaskId, correctingTaskBeanList.get(i)));
            }
            if (correctingTaskBeanList.get(i).getType().equals(StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY.getValue())) {//默写
                stringList.add("默写");
                fragmentList.add(CorrectingMemoryWriteTaskFragment.newInstance(teacherTaskId, correctingTaskBeanList.get(i)));
            }

            CorrectingTaskBean correctingTaskBean = correctingTaskBeanList.get(i);
            List<CorrectingTaskBean.StudentListDTO> studentListDTOList = new ArrayList<>();
            // An item counts as finished only when every student in it has status 1. An item with
            // an empty student list also counts, since 0 equals 0.
            for (int j = 0; j < correctingTaskBean.getStudentList().size(); j++) {
                if (correctingTaskBean.getStudentList().get(j).getStatus().equals(1)) {
                    studentListDTOList.add(correctingTaskBean.getStudentList().get(j));
                }
            }
            if (studentListDTOList.size() == correctingTaskBean.getStudentList().size()) {
                ++finishedNum;
            }

            ++total;
        }
        // Example: 3 items of which 2 have all students at status 1 give getString(..., 2, 3).
        headerView.setTitleLabelText(getString(R.string.correcting_task_title_text, finishedNum, total));
        for (int i = 0; i < stringList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(stringList.get(i));
            mTabLayout.addTab(tab);
        }
        // A fresh adapter replaces the previous one on each data load, so stale fragments from an
        // earlier load are no longer shown.
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step when the user swipes between pages. getTabAt returns null
        // for a position with no tab.
        XTabLayout.Tab tab = mTabLayout.getTabAt(position);
        tab.select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Tab taps drive the pager by index, so tabs and fragments must be added in the same
        // order.
        mViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
