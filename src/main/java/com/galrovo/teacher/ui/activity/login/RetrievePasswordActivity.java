/*
 * Verifies a phone number with an SMS code for four flows, chosen by the intent type: password
 * recovery, binding a phone after third-party login, changing the password, and changing the
 * phone. start writes the type and, for binding, the third-party type and id into the intent.
 * initView reads these back, sets the title and, for the two flows on the logged-in account, locks
 * the phone field to the current number. Clicks hand the trimmed phone and code to
 * RetrievePasswordPresenter, which reports the countdown through showCodeTime. The screen closes
 * when handleMessage gets one of the success messages.
 */
package com.galrovo.teacher.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.ui.iView.login.IRetrievePasswordView;
import com.galrovo.teacher.ui.presenter.login.RetrievePasswordPresenter;
import com.galrovo.teacher.utils.UserManager;

/**
 * 描述：手机号+短信验证码校验（找回密码、第三方登录绑定手机、修改密码、更换手机号）
 */
public class RetrievePasswordActivity extends BaseActivity<RetrievePasswordPresenter> implements IRetrievePasswordView {
    /**
     * Intent extra keys shared by start and initView; both must use these same constants or
     * initView falls back to its defaults.
     */
    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_THIRD_TYPE = "thirdType";
    private static final String INTENT_THIRD_ID = "thirdId";

    //取值与RetrievePasswordPresenter.judgmentVerificationCode的type一致
    public static final int TYPE_RETRIEVE_PWD = 0;//找回密码
    public static final int TYPE_BIND_PHONE = 1;//第三方登录绑定手机号
    public static final int TYPE_MODIFICATION_PWD = 2;//修改密码（验证当前手机号）
    public static final int TYPE_CHANGE_PHONE = 3;//更换手机号（验证当前手机号）

    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    private RetrievePasswordPresenter presenter;
    /**
     * Holds one of the TYPE_ constants. It picks the title, the get-code path and the flow the
     * presenter verifies.
     */
    private int intentType;
    private int thirdType;//第三方登录类型（2：微信、3：QQ）
    private String thirdId;//第三方登录id

    /**
     * For flows that need no third-party data. initView then reads thirdType as 0 and thirdId as
     * null.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, RetrievePasswordActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int type, int thirdType, String thirdId) {
        Intent intent = new Intent(activity, RetrievePasswordActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_THIRD_TYPE, thirdType);
        intent.putExtra(INTENT_THIRD_ID, thirdId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initPresenter() {
        presenter = new RetrievePasswordPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing type falls back to password recovery.
        intentType = getIntent().getIntExtra(INTENT_TYPE, TYPE_RETRIEVE_PWD);
        thirdType = getIntent().getIntExtra(INTENT_THIRD_TYPE, 0);
        thirdId = getIntent().getStringExtra(INTENT_THIRD_ID);
        // A type outside the four constants matches no case and leaves the title text unchanged.
        switch (intentType) {
            case TYPE_RETRIEVE_PWD:
                titleTv.setText("找回密码");
                break;
            case TYPE_BIND_PHONE:
                titleTv.setText("绑定手机号");
                break;
            case TYPE_MODIFICATION_PWD:
                titleTv.setText("修改密码");
                break;
            case TYPE_CHANGE_PHONE:
                titleTv.setText("更换手机号");
                break;
        }
        // In these two flows the code must go to the account's own number, so the field is filled
        // from UserManager and disabled.
        if (intentType == TYPE_MODIFICATION_PWD || intentType == TYPE_CHANGE_PHONE) {
            //验证当前登录的手机号
            phoneEt.setText(UserManager.getIns().getUser().getPhone());
            phoneEt.setEnabled(false);
        }
    }

    @OnClick({R.id.bac_iv, R.id.get_code_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        // Read once for every button. trim drops only leading and trailing spaces, not spaces
        // inside the number.
        String phone = phoneEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bac_iv:
                finish();
                break;
            case R.id.get_code_tv:
                // Only recovery goes through getReplenish first, which per the comment checks that
                // the account exists; every other flow sends the SMS at once.
                if (intentType == TYPE_RETRIEVE_PWD) {
                    //先确认账号已注册
                    presenter.getReplenish(this, phone);
                } else {
                    presenter.sendSmsCode(phone);
                }
                break;
            case R.id.next_tv:
                // thirdId and thirdType stay null and 0 unless the four-argument start was used.
                // intentType tells the presenter which flow to check.
                presenter.judgmentVerificationCode(this, phone, thirdId, thirdType, codeEt.getText().toString().trim(), intentType);
                break;
        }
    }

    @Override
    public void showCodeTime(final int codeTime) {
        //倒计时线程回调
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getCodeTv == null) {
                    return;
                }
                if (codeTime == 0) {
                    getCodeTv.setText(R.string.regain_get_sms_code_text);
                    getCodeTv.setEnabled(true);
                } else {
                    getCodeTv.setText(getString(R.string.tips_mobile_code_countdown, codeTime));
                    getCodeTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void showCode(String code) {
    }

    @Override
    protected void handleMessage(String message) {
        // The base handling runs first for every message; this screen then closes only on the two
        // success messages.
        super.handleMessage(message);
        //设置密码并登录成功、修改密码或换绑手机成功后关闭
        if (message.equals("forget_pwd") || message.equals("exchange_phone_bind")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown.
        presenter.release();
    }
}
