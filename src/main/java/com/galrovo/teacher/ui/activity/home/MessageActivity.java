/*
 * Shows class messages and system messages as two fragments in a ViewPager tied to the tab strip.
 * The presenter is created and initialised in initPresenter, and initView then builds the pages.
 * Titles pair with fragments by list position.
 */
package com.galrovo.teacher.ui.activity.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MyViewPagerAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.fragment.home.MessageClassFragment;
import com.galrovo.teacher.ui.fragment.home.MessageSystemFragment;
import com.galrovo.teacher.ui.iView.home.IMessageView;
import com.galrovo.teacher.ui.presenter.home.MessagePresenter;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息：班级消息 / 系统消息
 */
public class MessageActivity extends BaseHeaderActivity<MessagePresenter> implements IMessageView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    /**
     * Created and initialised in initPresenter; nothing else here calls it afterwards.
     */
    private MessagePresenter presenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("消息");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new MessagePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MessageClassFragment.newInstance());
        fragmentList.add(MessageSystemFragment.newInstance());
        // Index 0 titles MessageClassFragment and index 1 MessageSystemFragment; the two lists
        // must stay the same length.
        List<String> titleList = new ArrayList<>(Arrays.asList("班级消息", "系统消息"));
        mViewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        mTabLayout.setupWithViewPager(mViewpager);
    }
}
