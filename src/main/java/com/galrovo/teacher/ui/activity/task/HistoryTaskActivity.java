/*
 * Shows history tasks as six tabbed pages, each one a HistoryTaskListFragment created with its own
 * type code. initView builds the tab list and the fragment list in one loop, so tab i and page i
 * share an index. It then hands both lists to the pager adapter. The activity listens to both the
 * pager and the tab layout, and each side moves the other to that shared index.
 */
package com.galrovo.teacher.ui.activity.task;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MyViewPagerAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.fragment.task.HistoryTaskListFragment;
import com.galrovo.teacher.ui.iView.task.IHistoryTaskView;
import com.galrovo.teacher.ui.presenter.task.HistoryTaskPresenter;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryTaskActivity extends BaseHeaderActivity<HistoryTaskPresenter> implements IHistoryTaskView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    private MyViewPagerAdapter pagerAdapter;
    /**
     * Filled once in initView with one fragment per tab, in tab order; the pager adapter gets this
     * same list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private HistoryTaskPresenter presenter;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_history_task;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("历史任务");
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new HistoryTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        mTabLayout.setOnTabSelectedListener(this);
        // Clears any tabs the layout already holds, so only the six added below remain.
        mTabLayout.removeAllTabs();
        List<String> typeList = new ArrayList<>();
        typeList.add("全部");
        typeList.add("预习任务");
        typeList.add("课后任务");
        typeList.add("课外任务");
        typeList.add("自定义任务");
        typeList.add("单元检测");

        // Type code for each tab by position, so this list must match typeList in length and
        // order: tab 0 gets -1, tab 3 gets 4 and tab 5 gets 2. A label added without a code here
        // makes get(i) throw.
        List<Integer> fragmentTypeList = new ArrayList<>(Arrays.asList(-1, 0, 1, 4, 3, 2));

        for (int i = 0; i < typeList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(typeList.get(i));
            mTabLayout.addTab(tab);
            fragmentList.add(HistoryTaskListFragment.newInstance(fragmentTypeList.get(i)));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdapter = new MyViewPagerAdapter(supportFragmentManager, fragmentList, typeList);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        // 1000 is far above the six pages, so the pager keeps every page's fragment alive instead
        // of rebuilding pages the user swipes away from.
        mViewpager.setOffscreenPageLimit(1000);
        mTabLayout.setupWithViewPager(mViewpager);



    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the tab strip to the page the user swiped to; this works because tab and page
        // positions were built to match.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // The other direction: tapping a tab shows the page at the same index.
        mViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
