/*
 * Supplies a fixed list of fragments as ViewPager pages, with optional tab titles read by
 * position. It keeps the lists it is given without copying them, so their sizes decide the page
 * count. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package com.galrovo.teacher.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager切换Fragment，标题用于TabLayout
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // Without titles, getPageTitle returns null for every page.
        this(fm, fragmentList, null);
    }

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * 页面按Fragment区分：换成新的Fragment列表（如刷新后）时重新创建页面，而不是沿用旧页面
     */
    @Override
    public long getItemId(int position) {
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the list needs an entry for every fragment position.
        return titleList == null ? null : titleList.get(position);
    }
}
