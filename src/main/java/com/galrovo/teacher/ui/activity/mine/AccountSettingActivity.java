/*
 * Account and security screen. It shows the logged-in user's phone, opens RetrievePasswordActivity
 * in its change-password or change-phone mode, and asks for confirmation before
 * AccountSettingPresenter cancels the account. The phone is read from UserManager in initView and
 * again when handleMessage gets the phone-rebind message, so the number stays current after a
 * change made on another screen.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.activity.login.RetrievePasswordActivity;
import com.galrovo.teacher.ui.iView.mine.IAccountSettingView;
import com.galrovo.teacher.ui.presenter.mine.AccountSettingPresenter;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 账号与安全：修改密码、更换手机号、注销账号
 */
public class AccountSettingActivity extends BaseHeaderActivity<AccountSettingPresenter> implements IAccountSettingView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.phone_tv)
    TextView phoneTv;

    private AccountSettingPresenter presenter;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("账号与安全");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new AccountSettingPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Needs a logged-in user in UserManager when the screen opens.
        phoneTv.setText(UserManager.getIns().getUser().getPhone());
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        //换绑手机成功后显示新手机号
        if (message.equals("exchange_phone_bind")) {
            phoneTv.setText(UserManager.getIns().getUser().getPhone());
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_account_setting;
    }

    @OnClick({R.id.change_pwd_layout, R.id.change_phone_layout, R.id.cancel_account_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_pwd_layout:
                // Both modes verify the current number first, and RetrievePasswordActivity locks
                // the phone field for them.
                RetrievePasswordActivity.start(this, RetrievePasswordActivity.TYPE_MODIFICATION_PWD);
                break;
            case R.id.change_phone_layout:
                RetrievePasswordActivity.start(this, RetrievePasswordActivity.TYPE_CHANGE_PHONE);
                break;
            case R.id.cancel_account_layout:
                // A new dialog is built on each click.
                TipDialog tipDialog = new TipDialog(this, getWindowManager());
                tipDialog.show("注销账号", "注销后将无法再登录该账号，确定注销吗？", "取消", "注销");
                tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Position 1 is the second button, labelled 注销. Any other position does
                        // nothing here.
                        if (position == 1) {
                            // The activity is passed, not the anonymous listener, because the
                            // presenter call takes the activity.
                            presenter.userInfoCancel(AccountSettingActivity.this);
                        }
                    }
                });
                break;
        }
    }
}
