/*
 * Settings screen. It shows the cache size and the push switch from local data, then asks
 * SettingPresenter for the user info. Clicks either open AccountSettingActivity,
 * SettingPrivacyPermissionActivity or AboutUsActivity, or hand the push setting, cache clearing or
 * logout to the presenter. showCache and showMessagePushSwitch belong to ISettingView, so the
 * presenter can call them again to refresh the view.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.mine.ISettingView;
import com.galrovo.teacher.ui.presenter.mine.SettingPresenter;
import com.galrovo.teacher.utils.CleanDataUtils;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 设置：账号与安全、消息推送、隐私权限、清除缓存、关于我们、退出登录
 */
public class SettingActivity extends BaseHeaderActivity<SettingPresenter> implements ISettingView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.message_push_switch)
    Switch messagePushSwitch;
    @BindView(R.id.cache_tv)
    TextView cacheTv;

    private SettingPresenter presenter;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("设置");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new SettingPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The cache size text comes from CleanDataUtils before any request is made.
        showCache(CleanDataUtils.getTotalCacheSize(this));
        showMessagePushSwitch();
        presenter.getUserInfo();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void showCache(String cache) {
        cacheTv.setText(cache);
    }

    @Override
    public void showMessagePushSwitch() {
        // Comparing through Integer.valueOf(1).equals avoids unboxing, so a null setting shows as
        // off; only the value 1 turns the switch on.
        messagePushSwitch.setChecked(Integer.valueOf(1).equals(UserManager.getIns().getUser().getNotification()));
    }

    @OnClick({R.id.account_layout, R.id.message_push_switch, R.id.privacy_permission_layout, R.id.clear_cache_layout,
            R.id.about_us_layout, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_layout:
                startActivity(AccountSettingActivity.class);
                break;
            case R.id.message_push_switch:
                // The switch toggles before its click listener runs, so isChecked is already the
                // new state: 1 turns push on, 0 turns it off.
                presenter.setNotification(messagePushSwitch.isChecked() ? 1 : 0);
                break;
            case R.id.privacy_permission_layout:
                startActivity(SettingPrivacyPermissionActivity.class);
                break;
            case R.id.clear_cache_layout:
                presenter.clearCache();
                break;
            case R.id.about_us_layout:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.logout_tv:
                // Takes the activity as context for the logout.
                presenter.logout(this);
                break;
        }
    }
}
