/*
 * Pages a fixed fragment list with a matching title list for tabs, keeping both lists as given.
 * Unlike MyViewPagerAdapter, the title list has no null check, so it must be non-null and at least
 * as long as the fragment list. Only the current page is resumed.
 */
package com.galrovo.teacher.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 预览任务的分页(每课/每单元/每周一页)，标题用于TabLayout。
 * 用 StatePagerAdapter：页面重建(新建本适配器)时旧的 Fragment 会被移除而不是按 tag 复用。
 */
public class PreviewTaskViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public PreviewTaskViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
