/*
 * Shows three task pages in a ViewPager with a matching tab strip and opens on the page index
 * passed to startThis. initView builds the titles, fragments and tabs in the same order, so index
 * i refers to the same page in each of them. Page swipes and tab taps are kept in step through the
 * two listener callbacks. In the header, the left image closes this screen and the right text
 * opens the history screen.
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
import com.galrovo.teacher.ui.fragment.task.TaskSituationCheckFragment;
import com.galrovo.teacher.ui.fragment.task.TaskSituationNotReleaseFragment;
import com.galrovo.teacher.ui.fragment.task.TaskSituationUnfinishedFragment;
import com.galrovo.teacher.ui.iView.task.ITaskSituationView;
import com.galrovo.teacher.ui.presenter.task.TaskSituationPresenter;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class TaskSituationActivity extends BaseHeaderActivity<TaskSituationPresenter>
        implements ITaskSituationView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener,
        HeaderView.OnHeaderClickListener{

    public final static String TASK_SITUATION_POS = "TASK_SITUATION_POS";

    private MyViewPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private TaskSituationPresenter presenter;

    /**
     * position is the page index to open first; initView also falls back to 0 when the extra is
     * absent.
     */
    public static void startThis(Context context, int position){
        Intent intent = new Intent(context, TaskSituationActivity.class);
        intent.putExtra(TASK_SITUATION_POS, position);
        context.startActivity(intent);
    }

    @BindView(R.id.header_view)
    HeaderView headerView;

    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    /**
     * Index of the first page to show, read from the intent in initView.
     */
    private int  position;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_task_situation;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("任务概况");
        headerView.setRightLabelText("历史任务");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new TaskSituationPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        position = getIntent().getIntExtra(TASK_SITUATION_POS,0);
        mTabLayout.setOnTabSelectedListener(this);
        // Any existing tabs are removed before one tab per title is added below.
        mTabLayout.removeAllTabs();
        List<String> titleList = new ArrayList<>();
        titleList.add("待检查");
        titleList.add("未完成");
        titleList.add("未发布");
        fragmentList.add(TaskSituationCheckFragment.newInstance());
        fragmentList.add(TaskSituationUnfinishedFragment.newInstance());
        fragmentList.add(TaskSituationNotReleaseFragment.newInstance());

        for (int i = 0; i < titleList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(titleList.get(i));
            mTabLayout.addTab(tab);
        }

        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        // With three pages, a limit of 3 covers every neighbour of any page, so all three
        // fragments stay alive while swiping.
        mViewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewpager);
        // This is set after the adapter is attached; ViewPager clamps an out-of-range index to the
        // first or last page.
        mViewpager.setCurrentItem(position);
    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a swiped page onto the tab strip. Selecting the tab calls onTabSelected, which
        // asks for the same page again, and ViewPager ignores a request for the page it already
        // shows.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Moves the pager to the tapped tab; tab positions equal page indexes because both come
        // from the same ordered lists.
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
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {
        // Handles the header's right label by opening HistoryTaskActivity.
        startActivity(HistoryTaskActivity.class);
    }
}
