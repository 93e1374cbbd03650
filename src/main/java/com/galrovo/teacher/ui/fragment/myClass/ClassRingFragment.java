/*
 * Shows a tab strip of seven fixed class labels and, below it, one ClassRingListFragment per tab,
 * swapping the selected fragment into a container through the child fragment manager. initView
 * creates the tabs and the fragments in the same order, so a tab's position indexes fragmentList
 * directly, and then it shows the first one.
 */
package com.galrovo.teacher.ui.fragment.myClass;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.ui.iView.myClass.IClassRingView;
import com.galrovo.teacher.ui.presenter.myClass.ClassRingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClassRingFragment extends BaseFragment<ClassRingPresenter> implements IClassRingView, XTabLayout.OnTabSelectedListener {
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;

    private ClassRingPresenter presenter;

    /**
     * One list fragment per tab, in tab order; the same instance is reused whenever its tab is
     * selected again.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static ClassRingFragment newInstance() {
        Bundle args = new Bundle();
        ClassRingFragment fragment = new ClassRingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        this.presenter = new ClassRingPresenter(getActivity(), this);
        presenter.init();
    }


    @Override
    public void initView() {
        // Clears any existing tabs before they are rebuilt.
        mTabLayout.removeAllTabs();
        List<String> tabList = new ArrayList<>();
        tabList.add("一班");
        tabList.add("二班");
        tabList.add("三班");
        tabList.add("四班");
        tabList.add("五班");
        tabList.add("六班");
        tabList.add("七班");
        for (int i = 0; i < tabList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(tabList.get(i));
            mTabLayout.addTab(tab);
            fragmentList.add(ClassRingListFragment.newInstance());
        }
        // The listener is set after all tabs are added, and tab 0 is then shown explicitly.
        mTabLayout.setOnTabSelectedListener(this);
        selectFragment(0);
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        selectFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    private void selectFragment(int pos) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container and adds the chosen one; commit
        // schedules the transaction rather than running it at once. pos must be below
        // fragmentList's size.
        transaction.replace(R.id.container_fragment, fragmentList.get(pos)).commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_ring;
    }

}
