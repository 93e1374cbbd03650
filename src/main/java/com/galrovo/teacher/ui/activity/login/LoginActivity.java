/*
 * Runs the login screen, where the user signs in by phone with an SMS code or a password, or
 * through WeChat or QQ authorization. The shared loginStatus field picks which fields the text
 * watchers check before enabling the login button, and which login type is passed to
 * presenter.getDeviceId. Every login path first checks the isAgreement checkbox. initView ends by
 * asking the presenter for the privacy policy; the bean that comes back feeds the first-run
 * agreement dialog and the agreement links. The presenter drives the SMS countdown through
 * showCodeTime and MyHandler. Third-party authorization fills userID and then reaches the
 * presenter through mHandler.
 */
package com.galrovo.teacher.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galrovo.teacher.R;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.PrivacyPolicyBean;
import com.galrovo.teacher.dialog.AgreementDialog;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.activity.WebActivity;
import com.galrovo.teacher.ui.iView.login.ILoginView;
import com.galrovo.teacher.ui.presenter.login.LoginPresenter;
import com.galrovo.teacher.utils.UserManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    private LoginPresenter presenter;
    /**
     * Tracks the eye toggle on the password field; starts false, so the password is masked until
     * the first tap.
     */
    private boolean pwdIsVisible;

    @BindView(R.id.login_wechat_iv)
    ImageView loginWechatIv;
    @BindView(R.id.login_qq_iv)
    ImageView loginQqIv;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.login_type_tv)
    TextView loginTypeTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_layout)
    LinearLayout getCodeLayout;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.eyes_iv)
    ImageView eyesIv;
    @BindView(R.id.pwd_layout)
    LinearLayout pwdLayout;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.select_agreement_iv)
    ImageView selectAgreementIv;
    @BindView(R.id.delete_num_iv)
    ImageView deleteNumIv;
    static TextView getCodeTv;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;

    // 登录类型：0：验证码登录  1：密码登录  2：微信登录  3：QQ登录
    private int loginStatus = 0;
    /**
     * Filled only by the authorize callbacks; userID is the value later sent to the presenter for
     * WeChat and QQ logins.
     */
    String userID, nickName, avatar;
    /**
     * Receives the countdown seconds from showCodeTime; it must exist before the presenter's first
     * countdown tick, so it is created first in initView.
     */
    private MyHandler myHandler;
    /**
     * Null until showPrivacyPolicy runs; MyURLSpan ignores link clicks while it is null.
     */
    private PrivacyPolicyBean privacyPolicyBean;
    /**
     * Mirrors the agreement checkbox. The login button and both third-party icons refuse to act
     * while it is false, but the get-code and forget-password taps are not checked.
     */
    private boolean isAgreement = false;

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The handler is created before the watchers and links so that a countdown message
        // arriving early has somewhere to go.
        myHandler = new MyHandler(LoginActivity.this);
        getCodeTv = findViewById(R.id.get_code_tv);

        // Re-evaluates the delete icon and the login button after every edit of the phone number,
        // using the form that loginStatus selects.
        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides emptiness, so a phone field holding only spaces counts as
                // empty and hides the delete icon.
                if (!TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                    deleteNumIv.setVisibility(View.VISIBLE);
                } else {
                    deleteNumIv.setVisibility(View.GONE);
                }

                // The button is only switched when the phone field is non-empty. Clearing the
                // phone leaves the button as it was; otherwise the second field for the current
                // mode decides, for example phone "138..." with an empty code gives alpha 0.45 and
                // disabled.
                if (loginStatus == 1) {
                    if (!TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(pwdEt.getText().toString().trim())) {
                            loginTv.setAlpha(1.0f);
                            loginTv.setEnabled(true);
                        } else {
                            loginTv.setAlpha(0.45f);
                            loginTv.setEnabled(false);
                        }
                    }
                } else if (loginStatus == 0) {
                    if (!TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                            loginTv.setAlpha(1.0f);
                            loginTv.setEnabled(true);
                        } else {
                            loginTv.setAlpha(0.45f);
                            loginTv.setEnabled(false);
                        }
                    }
                }
            }
        });

        // Only acts in password mode (status 1), where the login button needs both a phone number
        // and a password.
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginStatus == 1) {
                    if (!TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(pwdEt.getText().toString().trim())) {
                            loginTv.setAlpha(1.0f);
                            loginTv.setEnabled(true);
                        } else {
                            loginTv.setAlpha(0.45f);
                            loginTv.setEnabled(false);
                        }
                    }
                }
            }
        });

        // Only acts in SMS-code mode (status 0), where the login button needs both a phone number
        // and a code.
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginStatus == 0) {
                    if (!TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                            loginTv.setAlpha(1.0f);
                            loginTv.setEnabled(true);
                        } else {
                            loginTv.setAlpha(0.45f);
                            loginTv.setEnabled(false);
                        }
                    }
                }
            }
        });

        // The screen starts in SMS-code mode, which matches loginStatus 0: the code row is shown
        // and the password row and forget link are hidden.
        getCodeLayout.setVisibility(View.VISIBLE);
        pwdLayout.setVisibility(View.GONE);
        forgetPwdTv.setVisibility(View.GONE);

        // The href values "usePolicy" and "privacyPolicy" are not real URLs; they are the keys
        // that MyURLSpan.onClick compares against.
        agreementTv.setText(Html.fromHtml("未注册手机号完成验证后自动登录，登录即代表您已阅读并同意<a href=\"usePolicy\">《用户注册协议》</a>和<a href=\"privacyPolicy\">《用户隐私协议》</a>"));

        // Setting LinkMovementMethod makes clickable spans respond to taps. It also makes the
        // TextView hold its text as a Spannable, which the instanceof check below relies on.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = agreementTv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) agreementTv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // Copies the text, strips every span, then puts a MyURLSpan over each original link
            // range. Taps then go to onClick instead of opening the href as a URL.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), LoginActivity.this);
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            agreementTv.setText(style);
        }

        // In SMS mode the toggle label offers the switch to password login; the onViewClicked
        // toggle flips it back and forth.
        loginTypeTv.setText(getResources().getString(R.string.login_pwd_login_text));
        // Called last, after the link spans exist, so links can be tapped at once but do nothing
        // until the bean arrives.
        presenter.getPrivacyPolicy();
    }

    /**
     * One handler for every bound click. The login, WeChat and QQ cases check isAgreement first;
     * the mode toggle swaps the visible form and rebuilds the agreement text.
     */
    @OnClick({R.id.forget_pwd_tv, R.id.login_wechat_iv, R.id.login_qq_iv, R.id.login_tv, R.id.get_code_tv, R.id.login_type_tv, R.id.eyes_iv, R.id.select_agreement_iv, R.id.delete_num_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_tv:
                RetrievePasswordActivity.start(this, RetrievePasswordActivity.TYPE_RETRIEVE_PWD);
                break;
            case R.id.login_wechat_iv:
                // Without agreement a toast is shown and loginStatus stays unchanged, so the form
                // keeps its current mode.
                if (!isAgreement) {
                    showToast("请阅读并同意《用户注册协议》和《用户隐私协议》");
                    break;
                }
                // Set before authorize because mHandler later passes loginStatus (2 here, 3 for
                // QQ) as the login type.
                loginStatus = 2;
                authorize(Wechat.NAME);
                break;
            case R.id.login_qq_iv:
                if (!isAgreement) {
                    showToast("请阅读并同意《用户注册协议》和《用户隐私协议》");
                    break;
                }
                loginStatus = 3;
                authorize(QQ.NAME);
                break;
            case R.id.login_tv:
                if (!isAgreement) {
                    showToast("请阅读并同意《用户注册协议》和《用户隐私协议》");
                } else {
                    // Status 0 (SMS code) passes type 1 to getDeviceId, and any other status
                    // passes 0. All three fields are sent each time, whichever mode is active.
                    if (loginStatus == 0) {
                        presenter.getDeviceId(this, 1, phoneNumEt.getText().toString().trim(), pwdEt.getText().toString().trim(), codeEt.getText().toString().trim());

                    } else {

                        presenter.getDeviceId(this, 0, phoneNumEt.getText().toString().trim(), pwdEt.getText().toString().trim(), codeEt.getText().toString().trim());
                    }
                }
                break;
            case R.id.get_code_tv:
                // Sends whatever trimmed phone text is present; this file does not check it for
                // emptiness or format before the request.
                presenter.sendSmsCode(phoneNumEt.getText().toString().trim());
                break;
            case R.id.eyes_iv:
                // Flipping the flag and then branching keeps the transformation and the eye icon
                // in step, for example false→true shows plain text with the open-eye image.
                pwdIsVisible = !pwdIsVisible;
                if (pwdIsVisible) {
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyesIv.setImageResource(R.mipmap.ic_open_eyes);
                } else {
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyesIv.setImageResource(R.mipmap.ic_close_eyes);
                }
                break;
            case R.id.select_agreement_iv:
                // The checkbox image is the only visible sign of isAgreement, so the two are
                // updated together.
                isAgreement = !isAgreement;
                if (isAgreement) {
                    selectAgreementIv.setImageResource(R.mipmap.login_selected);
                } else {
                    selectAgreementIv.setImageResource(R.mipmap.login_select);
                }
                break;
            case R.id.delete_num_iv:
                // Setting empty text fires the phone watcher, which then hides the delete icon.
                phoneNumEt.setText("");
                break;
            case R.id.login_type_tv:
                // Only statuses 0 and 1 switch. While a third-party status 2 or 3 is set, the tap
                // does nothing until an authorize callback resets loginStatus.
                if (loginStatus == 0) {
                    //切换到密码登录
                    loginStatus = 1;
                    loginTypeTv.setText(getResources().getString(R.string.code_login_or_register_text));

                    getCodeLayout.setVisibility(View.GONE);
                    pwdLayout.setVisibility(View.VISIBLE);
                    forgetPwdTv.setVisibility(View.VISIBLE);

                    // The password-mode wording leaves out the sentence about unregistered numbers
                    // being logged in automatically; the same span rebuild follows so the links
                    // still reach MyURLSpan.
                    agreementTv.setText(Html.fromHtml("登录即代表您已阅读并同意<a href=\"usePolicy\">《用户注册协议》</a>和<a href=\"privacyPolicy\">《用户隐私协议》</a>"));

                    agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence text = agreementTv.getText();
                    if (text instanceof Spannable) {
                        int end = text.length();
                        Spannable sp = (Spannable) agreementTv.getText();
                        URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                        SpannableStringBuilder style = new SpannableStringBuilder(text);
                        style.clearSpans();// should clear old spans
                        for (URLSpan url : urls) {
                            MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), LoginActivity.this);
                            style.setSpan(myURLSpan, sp.getSpanStart(url),
                                    sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        agreementTv.setText(style);
                    }
                } else if (loginStatus == 1) {
                    //切换到验证码登录
                    loginStatus = 0;
                    loginTypeTv.setText(getResources().getString(R.string.login_pwd_login_text));

                    getCodeLayout.setVisibility(View.VISIBLE);
                    pwdLayout.setVisibility(View.GONE);
                    forgetPwdTv.setVisibility(View.GONE);

                    agreementTv.setText(Html.fromHtml("未注册手机号完成验证后自动登录，登录即代表您已阅读并同意<a href=\"usePolicy\">《用户注册协议》</a>和<a href=\"privacyPolicy\">《用户隐私协议》</a>"));

                    agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence text = agreementTv.getText();
                    if (text instanceof Spannable) {
                        int end = text.length();
                        Spannable sp = (Spannable) agreementTv.getText();
                        URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                        SpannableStringBuilder style = new SpannableStringBuilder(text);
                        style.clearSpans();// should clear old spans
                        for (URLSpan url : urls) {
                            MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), LoginActivity.this);
                            style.setSpan(myURLSpan, sp.getSpanStart(url),
                                    sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        agreementTv.setText(style);
                    }
                }
                break;
        }
    }

    @Override
    public void showCode(String code) {

    }

    @Override
    public void showCodeTime(int time) {
        // Each call posts the remaining seconds as msg.what with no delay; the presenter decides
        // how often ticks come and when 0 arrives.
        myHandler.sendEmptyMessage(time);
    }

    @Override
    public void showPrivacyPolicy(PrivacyPolicyBean bean) {
        privacyPolicyBean = bean;
        // The dialog is shown only while isFirst() returns false. The position 1 branch sets it to
        // true, so once that path is taken the dialog stops appearing.
        if (!UserManager.getIns().isFirst()) {
            AgreementDialog dialog = new AgreementDialog(this, getWindowManager(), privacyPolicyBean.getPrivacyPolicy(), 1);
            dialog.show();
            dialog.onClickListener(new AgreementDialog.MyDialogClickListener() {
                @Override
                public void onDialogClick(View view, int position) {
                    // The position 1 branch starts the Mob and JPush SDKs only at this point,
                    // after the user's choice, and stores the JPush registration ID on the
                    // application.
                    if (position == 1) {
                        MyApplication.getInstance().initMob();
                        JCollectionAuth.setAuth(getApplicationContext(), true);
                        UserManager.getIns().setFirst(true);
                        JPushInterface.setDebugMode(true);
                        JPushInterface.init(getApplicationContext());
                        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
                        MyApplication.getInstance().setRegistrationId(registrationID);
                    } else if (position == 6) {
                        TipDialog tipDialog = new TipDialog(LoginActivity.this, getWindowManager());
                        tipDialog.show("温馨提示", "如您拒绝用户隐私协议则无法使用此软件，确认退出吗？", "取消", "退出");
                        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // Only the prompt's position 1 dismisses the agreement dialog and
                                // finishes the activity; any other choice leaves the agreement
                                // dialog open.
                                if (position == 1) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 第三方登录授权
     */
    private void authorize(final String account) {
        // Gets the ShareSDK platform by name; this file only calls it with Wechat.NAME and
        // QQ.NAME.
        Platform platform = ShareSDK.getPlatform(account);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // After a failure, loginStatus is reset from whichever form is visible, so the
                // watchers and the login button go back to matching the screen; onCancel does the
                // same.
                throwable.printStackTrace();
                // 授权失败，回到当前显示的登录方式
                loginStatus = pwdLayout.getVisibility() == View.VISIBLE ? 1 : 0;
            }

            @Override
            public void onComplete(Platform _platform, int i, HashMap<String, Object> res) {
                //获取用户资料
                for (Map.Entry<String, Object> entry : res.entrySet()) {
                    // Each platform reports profile fields under its own keys. Keys that are
                    // missing leave userID, nickName and avatar holding their earlier values.
                    Object key = entry.getKey();
                    Object value = entry.getValue();

                    if (TextUtils.equals(account, QQ.NAME)) {
                        // For QQ the user ID comes from the platform's stored data rather than
                        // from the map, and it is reassigned on every entry.
                        userID = _platform.getDb().getUserId();

                        if (TextUtils.equals(key.toString(), "nickname")) {
                            nickName = value.toString();
                        } else if (TextUtils.equals(key.toString(), "figureurl_qq_1")) {
                            avatar = value.toString();
                        }
                    } else if (TextUtils.equals(account, Wechat.NAME)) {
                        if (TextUtils.equals(key.toString(), "openid")) {
                            userID = value.toString();
                            Log.e(TAG, "onComplete: " + userID);
                        } else if (TextUtils.equals(key.toString(), "nickname")) {
                            nickName = value.toString();
                        } else if (TextUtils.equals(key.toString(), "headimgurl")) {
                            avatar = value.toString();
                        }
                    } else if (TextUtils.equals(account, SinaWeibo.NAME)) {
                        if (TextUtils.equals(key.toString(), "id")) {
                            userID = value.toString();
                        } else if (TextUtils.equals(key.toString(), "name")) {
                            nickName = value.toString();
                        } else if (TextUtils.equals(key.toString(), "avatar_hd")) {
                            avatar = value.toString();
                        }
                    }
                }

                // The presenter call is not made inside the callback; the login is handed to
                // mHandler, which runs it on the looper it was created on.
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("tag", "onCancel:");
                loginStatus = pwdLayout.getVisibility() == View.VISIBLE ? 1 : 0;
            }
        });
        // Clears any stored authorization first, so showUser(null) goes through authorization
        // again and delivers the profile to onComplete.
        platform.removeAccount(true);
        platform.showUser(null);
    }

    /**
     * Built in a field initializer, so it binds to the looper of the thread that constructs the
     * activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // What 0 is the only message handled. It logs in with loginStatus (2 or 3) and the
                // collected userID, and sends null for password and code.
                case 0:
                    //登录请求
                    presenter.getDeviceId(LoginActivity.this, loginStatus, userID, null, null);

                    break;
            }
        }
    };

    //设置部分文字颜色
    private class MyURLSpan extends ClickableSpan {
        /**
         * Holds the href key taken from the original URLSpan, such as "usePolicy", and compares it
         * in onClick.
         */
        private String url;
        private Context context;

        MyURLSpan(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look with the app's blue and no underline, for both
            // agreement links.
            ds.setColor(getResources().getColor(R.color.color_4B70EF));
            ds.setUnderlineText(false); //去掉下划线
        }

        @Override
        public void onClick(View widget) {
            // Taps before the privacy policy has loaded are ignored, since the page addresses come
            // from the bean.
            if (privacyPolicyBean == null) {
                return;
            }
            Log.e(TAG, "onClick: " + url);
            // Keys other than the two known ones open nothing.
            if (url.equals("usePolicy")) {
                WebActivity.startWebActivity(LoginActivity.this, "《用户注册协议》", privacyPolicyBean.getRegistrationAgreement(), false);
            } else if (url.equals("privacyPolicy")) {
                WebActivity.startWebActivity(LoginActivity.this, "《用户隐私协议》", privacyPolicyBean.getPrivacyPolicy(), false);
            }

        }
    }

    @Override
    protected void refreshLogin() {
        // Lets the base class handle the refresh, then closes the login screen.
        super.refreshLogin();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed.
        presenter.release();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * Holds the activity weakly and only reads it to format the countdown string; all view updates
     * go through the static getCodeTv.
     */
    static class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the seconds left. For example, 60 shows the countdown text with 60
            // and disables the button, while 0 restores the "get again" text and enables it.
            int currTime = msg.what;
            getCodeTv.setText(mActivityReference.get().getString(R.string.tips_mobile_code_countdown, currTime));
            getCodeTv.setEnabled(false);
            // The countdown text and disabled state are applied first and then overwritten when
            // the count reaches 0, so only the last tick re-enables the button.
            if (currTime == 0) {
                getCodeTv.setText(R.string.regain_get_sms_code_text);
                getCodeTv.setEnabled(true);
            }
        }
    }


}
