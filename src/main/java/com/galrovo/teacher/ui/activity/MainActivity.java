/*
 * Hosts the four bottom tabs of the main screen and hands every tab switch to MainPresenter along
 * with the fragment manager. The presenter is created in initPresenter and is null until then, so
 * initView and the click handler depend on that having run first. initView opens tab 0 and asks
 * for a version check. setTabSelectionView restyles the bar for a given index, and handleMessage
 * can jump to the class tab or close the screen.
 */
package com.galrovo.teacher.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.ui.iView.IMainView;
import com.galrovo.teacher.ui.presenter.MainPresenter;

/**
 * 首页：首页、我的班级、学情报告、我 四个tab
 */
public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;
    @BindView(R.id.home_tab_home_iv)
    ImageView homeTabHomeIv;
    @BindView(R.id.home_tab_home_tv)
    TextView homeTabHomeTv;
    @BindView(R.id.home_tab_home_Layout)
    RelativeLayout homeTabHomeLayout;
    @BindView(R.id.home_tab_class_iv)
    ImageView homeTabClassIv;
    @BindView(R.id.home_tab_class_tv)
    TextView homeTabClassTv;
    @BindView(R.id.home_tab_class_Layout)
    RelativeLayout homeTabClassLayout;
    @BindView(R.id.home_tab_report_iv)
    ImageView homeTabReportIv;
    @BindView(R.id.home_tab_report_tv)
    TextView homeTabReportTv;
    @BindView(R.id.home_tab_report_Layout)
    RelativeLayout homeTabReportLayout;
    @BindView(R.id.home_tab_mine_iv)
    ImageView homeTabMineIv;
    @BindView(R.id.home_tab_mine_tv)
    TextView homeTabMineTv;
    @BindView(R.id.home_tab_mine_Layout)
    RelativeLayout homeTabMineLayout;

    /**
     * Null until initPresenter runs; every tab switch goes through it.
     */
    private MainPresenter presenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        presenter = new MainPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Opens the first tab on start, then asks the presenter about a newer version.
        presenter.setTabSelection(0, getSupportFragmentManager());
        presenter.updateVersion(this);
    }

    /**
     * Each tab layout maps to a fixed index (home 0, class 1, report 2, mine 3), which must stay
     * in step with the array order in setTabSelectionView.
     */
    @OnClick({R.id.home_tab_home_Layout, R.id.home_tab_class_Layout, R.id.home_tab_report_Layout, R.id.home_tab_mine_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tab_home_Layout:
                presenter.setTabSelection(0, getSupportFragmentManager());
                break;
            case R.id.home_tab_class_Layout:
                presenter.setTabSelection(1, getSupportFragmentManager());
                break;
            case R.id.home_tab_report_Layout:
                presenter.setTabSelection(2, getSupportFragmentManager());
                break;
            case R.id.home_tab_mine_Layout:
                presenter.setTabSelection(3, getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void setTabSelectionView(int index) {
        // Both arrays are in tab order, so position i is tab i; an index outside 0..3 leaves every
        // tab unselected and grey.
        ImageView[] icons = {homeTabHomeIv, homeTabClassIv, homeTabReportIv, homeTabMineIv};
        TextView[] texts = {homeTabHomeTv, homeTabClassTv, homeTabReportTv, homeTabMineTv};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            // Example: index 2 selects the report icon and gives its label color_4B70EF, while the
            // other three labels get color_999999.
            texts[i].setTextColor(getResources().getColor(i == index ? R.color.color_4B70EF : R.color.color_999999));
        }
    }

    @Override
    public void showTabSelection() {
        // Index 1 is the class tab.
        presenter.setTabSelection(1, getSupportFragmentManager());
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // JUMP_MAIN_CLASS switches to the class tab and refresh_logout closes this screen; any
        // other message gets only the superclass handling.
        if (message.equals("JUMP_MAIN_CLASS")) {
            //首页查看虚拟班级
            showTabSelection();
        } else if (message.equals("refresh_logout")) {
            finish();
        }
    }
}
