/*
 * Shows the installed version, fetches the agreement links and the latest version through
 * AboutUsPresenter, and opens the two agreement pages in WebActivity. initView starts both
 * requests. showPrivacyPolicy stores the links that the click handler needs. showUpdateVersion
 * starts a download only when the server's Android version code is higher than the installed one.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.PrivacyPolicyBean;
import com.galrovo.teacher.bean.UpdateVersionBean;
import com.galrovo.teacher.ui.activity.WebActivity;
import com.galrovo.teacher.ui.iView.mine.IAboutUsView;
import com.galrovo.teacher.ui.presenter.mine.AboutUsPresenter;
import com.galrovo.teacher.utils.PhoneInfoUtils;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 关于我们：当前版本、用户协议，有新版本时提示更新
 */
public class AboutUsActivity extends BaseHeaderActivity<AboutUsPresenter> implements IAboutUsView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.version_tv)
    TextView versionTv;

    private AboutUsPresenter presenter;
    /**
     * Null until the policy request returns, so clicks before then do nothing.
     */
    private PrivacyPolicyBean privacyPolicyBean;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("关于我们");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new AboutUsPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Example: version name 2.1.0 is shown as v2.1.0.
        versionTv.setText("v" + PhoneInfoUtils.getVersionName(this));
        presenter.getPrivacyPolicy();
        presenter.getVersion();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void showPrivacyPolicy(PrivacyPolicyBean privacyPolicy) {
        privacyPolicyBean = privacyPolicy;
    }

    @Override
    public void showUpdateVersion(UpdateVersionBean updateVersionBean) {
        // The server code is a string parsed to an int; a non-numeric value makes parseInt throw.
        // Example: "15" against installed 14 starts the download, while "14" or lower does
        // nothing.
        if (Integer.parseInt(updateVersionBean.getAndroid().getCode()) > PhoneInfoUtils.getVersionCode(this)) {
            presenter.up1dateDownLoad(this, updateVersionBean);
        }
    }

    @OnClick({R.id.privacy_policy_tv, R.id.registration_agreement_tv})
    public void onViewClicked(View view) {
        if (privacyPolicyBean == null) {
            return;
        }
        // Any id other than the privacy text, which here means the registration agreement text,
        // opens the registration page.
        if (view.getId() == R.id.privacy_policy_tv) {
            WebActivity.startWebActivity(this, "《用户隐私协议》", privacyPolicyBean.getPrivacyPolicy(), false);
        } else {
            WebActivity.startWebActivity(this, "《用户注册协议》", privacyPolicyBean.getRegistrationAgreement(), false);
        }
    }
}
