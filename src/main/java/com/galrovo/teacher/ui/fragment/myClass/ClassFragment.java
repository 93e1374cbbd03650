/*
 * Hosts two child fragments in a ViewPager under a two-tab XTabLayout and keeps the selected tab
 * and the shown page in step in both directions. initPresenter builds the presenter with this
 * fragment as its view and calls init() right away. initView then fills the tabs and the pager in
 * the same order, so tab index i and page index i always name the same fragment. Tapping a tab
 * moves the pager to that page, and swiping the pager selects the matching tab.
 */
package com.galrovo.teacher.ui.fragment.myClass;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MyViewPagerAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.ui.iView.myClass.IClassView;
import com.galrovo.teacher.ui.presenter.myClass.ClassPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClassFragment extends BaseFragment<ClassPresenter> implements IClassView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;
    private ClassPresenter presenter;
    private MyViewPagerAdapter pagerAdapter;
    /**
     * Handed to the pager adapter in initView. It is cleared there first, so a repeated initView
     * does not append a second pair of pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static ClassFragment newInstance() {
        Bundle args = new Bundle();
        ClassFragment fragment = new ClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The listener is attached before any tab is added, so selection events raised while the
        // tabs are being filled already reach onTabSelected.
        mTabLayout.setOnTabSelectedListener(this);
        List<String> tabItems = new ArrayList<>();
        fragmentList.clear();
        // Removing old tabs pairs with clearing fragmentList above. Without both, a second
        // initView would leave four tabs and four pages.
        mTabLayout.removeAllTabs();
        tabItems.add("班级管理");
        tabItems.add("班级通知");
        for (int i = 0; i < tabItems.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabItems.get(i)));
        }
        // The page order must match the tab labels added above: position 0 is the first label and
        // position 1 is the second.
        fragmentList.add(ClassManageFragment.newInstance());//班级管理
        fragmentList.add(ClassNotificationFragment.newInstance());//班级通知
        pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class;
    }

    /**
     * 滚动到第几个页面时的回调
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * 滑动选中的页卡改变时的回调
     */
    @Override
    public void onPageSelected(int position) {

        // A swipe selects the matching tab, and that selection calls onTabSelected, which sets the
        // pager to the position it already shows.
        mTabLayout.getTabAt(position).select();
    }

    /**
     * 滚动状态改变时的回调
     */
    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // The tab position is used directly as the page index, which relies on tabs and pages
        // having been added in the same order.
        mViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

}
