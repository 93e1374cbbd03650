/*
 * Shows two tabs, all activities and the user's recommendations, each a fragment in a ViewPager
 * linked to the tab strip. The setup runs in initPresenter because this screen has no presenter of
 * its own. Titles pair with fragments by position, so both lists must keep the same order and
 * length.
 */
package com.galrovo.teacher.ui.activity.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MyViewPagerAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.fragment.home.ActivitiesFragment;
import com.galrovo.teacher.ui.fragment.home.ActivitiesRecommendFragment;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 活动：全部活动 / 我的推荐（列表由两个Fragment各自的Presenter加载）
 */
public class ActivitiesActivity extends BaseHeaderActivity<BasePresenter> {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_activities;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("活动");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ActivitiesFragment.newInstance());
        fragmentList.add(ActivitiesRecommendFragment.newInstance());
        // Index 0 titles ActivitiesFragment and index 1 titles ActivitiesRecommendFragment.
        List<String> titleList = new ArrayList<>(Arrays.asList("全部活动", "我的推荐"));
        mViewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // Called after setAdapter so the tab strip can take its tabs from the pager's adapter.
        mTabLayout.setupWithViewPager(mViewpager);
    }
}
