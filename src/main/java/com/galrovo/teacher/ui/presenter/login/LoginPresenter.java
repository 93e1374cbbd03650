/*
 * Drives the login screen: it fetches the privacy policy, sends SMS codes with a 60-second
 * countdown, and routes each login attempt to the right server check and the right next screen.
 * getDeviceId is the entry point for a login: type 0 (password) goes to getReplenish, type 1 (SMS
 * code) goes through judgmentVerificationCode and then getReplenish, and types 2 and 3 (WeChat,
 * QQ) go to isThirdExistence. Depending on the server's answer, these either log in or open the
 * complete-info, set-password or bind-phone screen. Each successful login ends in getUserInfo. The
 * countdown thread and its mWorking flag are shared between countDown and release.
 */
package com.galrovo.teacher.ui.presenter.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.BindRecordBean;
import com.galrovo.teacher.bean.LoginUserData;
import com.galrovo.teacher.bean.PrivacyPolicyBean;
import com.galrovo.teacher.bean.RegisterRequestBean;
import com.galrovo.teacher.bean.ReplenishBean;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.login.CompleteInfoActivity;
import com.galrovo.teacher.ui.activity.login.RetrievePasswordActivity;
import com.galrovo.teacher.ui.activity.login.SettingPwdActivity;
import com.galrovo.teacher.ui.iView.login.ILoginView;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.PhoneInfoUtils;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(Context context, ILoginView iView) {
        super(context, iView);
    }

    /**
     * 隐私协议
     */
    public void getPrivacyPolicy() {
        // Shows the policy only when the code is "0" and data is present; otherwise the view is
        // not called.
        NetWorkClient.getInstance()
                .getPrivacyPolicy()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<PrivacyPolicyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<PrivacyPolicyBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                iView.showPrivacyPolicy(model.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(String phone) {
        // The phone is checked for emptiness and then for format; a failure shows a toast and
        // sends no request.
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        } else if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        NetWorkClient.getInstance()
                .sendSmsCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseObjectModel<String> model) {
                        super.onNext(model);
                        // The countdown starts only after the server accepts the request, and the
                        // data string returned by the server is then handed to the view.
                        if (model.code.equals("0")) {
                            countDown();
                            iView.showCode(model.getData());
                        }
                    }
                });
    }

    /**
     * Set true by countDown and cleared by release; the countdown loop skips its sleep and its
     * view update while this is false, and release uses it to tell whether there is a thread to
     * stop.
     */
    private boolean mWorking = false;
    /**
     * The most recent countdown thread; countDown replaces it on each call, and release interrupts
     * and joins it.
     */
    private Thread mThread;

    /**
     * Starts a background thread that reports the seconds left to the view, once per second.
     */
    public void countDown() {
        mWorking = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Trace: each step sleeps 1000 ms and then reports i, so the view gets 59 after
                // one second and 0 after sixty seconds, 60 updates in all.
                for (int i = 59; i >= 0; i--) {
                    try {
                        if (mWorking) {
                            mThread.sleep(1000);
                            iView.showCodeTime(i);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mThread.start();
    }

    /**
     * 获取设备Id
     *
     * @param activity
     * @param phone　phone：手机号
     * @param pwd　　pwd：密码
     * @param code　　code：验证码
     * @param type　　type：类型（0：账号密码、1：验证码、2：微信、3：qq）
     */
    public void getDeviceId(final Activity activity, final int type, final String phone, final String pwd, final String code) {
        // Only a WeChat login with an empty id is stopped here, with an authorization-failed
        // toast; an empty QQ id goes on to isThirdExistence.
        if (type == 2) { //微信登录
            if (TextUtils.isEmpty(phone)) {
                showToast("微信授权失败");
                return;
            }
        }
        //判断是否同意"读取手机状态权限"
        if (UserManager.getIns().isFirst()) {
            // When UserManager reports a first run, the phone-state permission is asked for, with
            // an explanation, before routing; on later runs the routing happens at once and no
            // device id is read.
            PermissionsHelper.getPermissions(context, activity, "获取设备属性信息", "用于对刷单等行为的监控", new PermissionsHelper.MyClickListener() {
                @Override
                public void onClick(boolean isAgree) {
                    // Either answer reads the device id and routes in the same way; only the
                    // password path, type 0, actually uses the device id.
                    if (isAgree) {
                        String deviceId = PhoneInfoUtils.getDeviceId(activity);
                        switch (type) {
                            case 0:
                                getReplenish(activity, phone, code, pwd, deviceId, 0);
                                break;
                            case 1:
                                judgmentVerificationCode(activity, phone, code);
                                break;
                            case 2://微信
                            case 3://qq
                                isThirdExistence(activity, phone, type);
                                break;
                        }
                    } else {
                        String deviceId = PhoneInfoUtils.getDeviceId(activity);
                        switch (type) {
                            case 0:
                                getReplenish(activity, phone, code, pwd, deviceId, 0);
                                break;
                            case 1:
                                judgmentVerificationCode(activity, phone, code);
                                break;
                            case 2://微信
                            case 3://qq
                                isThirdExistence(activity, phone, type);
                                break;
                        }
                    }
                }
            }, Manifest.permission.READ_PHONE_STATE);
        } else {
            // Without the permission prompt, the password path gets a null device id.
            switch (type) {
                case 0://账号密码
                    getReplenish(activity, phone, code, pwd, null, 0);
                    break;
                case 1://验证码
                    judgmentVerificationCode(activity, phone, code);
                    break;
                case 2://微信
                case 3://qq
                    isThirdExistence(activity, phone, type);
                    break;
            }
        }

    }

    /**
     * 校验验证码
     */
    public void judgmentVerificationCode(final Activity activity, final String phone, final String code) {
        // Validates phone and code on the device so that a bad entry never reaches the server.
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(context.getString(R.string.please_inout_code_text));
            return;
        }
        RegisterRequestBean registerRequestBean = new RegisterRequestBean(phone, code, 1);
        // Asks the server to verify the code. Only a "0" reply continues, to getReplenish with
        // type 1, a null password and a null device id.
        NetWorkClient.getInstance()
                .judgmentVerificationCode(phone, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            getReplenish(activity, phone, code, null, null, 1);
                        }
                    }
                });
    }

    /**
     * 登录（手机+验证码或密码登录）
     */
    public void login(final Activity activity, int type, String phone, String pwd, String code, String deviceId) {
        // Called only from getReplenish with type 0. The phone is always checked; the password is
        // required for type 0, the code for type 1, and other types need neither.
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        if (type == 0) {
            if (TextUtils.isEmpty(pwd)) {
                showToast(context.getString(R.string.please_input_login_pwd_text));
                return;
            }
        } else if (type == 1) {
            if (TextUtils.isEmpty(code)) {
                showToast(context.getString(R.string.please_inout_code_text));
                return;
            }
        }
        // Sends the same request as the complete-info flow: the version code as a string, 0,
        // "password" and "server", with the code and device id passed through even if null.
        NetWorkClient.getInstance()
                .login(phone, pwd, code, PhoneInfoUtils.getVersionCode(context) + "", 0, deviceId, "password", "server")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginUserData>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<LoginUserData> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                LoginUserData data = model.getData();
                                UserManager.getIns().saveLoginData(data);
                                getUserInfo(activity);
                            }
                        }
                    }
                });
    }

    /**
     * 使用手机号 + 密码 或者  手机号+验证码登录
     */
    public void getReplenish(final Activity activity, final String phone, final String code, final String pwd, final String deviceId, final int type) {
        // Asks the server whether the phone is registered and whether its profile is complete; the
        // answer decides what happens next. Type 0 means password and type 1 means SMS code.
        NetWorkClient.getInstance().getReplenish(phone, pwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ReplenishBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ReplenishBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                ReplenishBean data = model.getData();
                                // Decision table: registered and complete leads to a direct login;
                                // registered but incomplete opens CompleteInfoActivity;
                                // unregistered shows a user-not-found toast for type 0 and opens
                                // SettingPwdActivity for type 1.
                                if (data.isRegister()) {
                                    if (data.isReplenish()) {
                                        if (type == 0) {
                                            login(activity, type, phone, pwd, code, deviceId);
                                        } else if (type == 1) {
                                            // Passes 1 on purpose: in this class smsLogin treats 1
                                            // as the SMS-code case, which adds the SMS@ prefix.
                                            smsLogin(activity, phone, code, 1);
                                        }
                                    } else {
                                        // The password path hands over the password and device id,
                                        // and the code path hands over the SMS code, each with the
                                        // server's user id, so the complete-info screen can finish
                                        // the login later.
                                        if (type == 0) {
                                            CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_PWD_CODE, phone, pwd, deviceId, data.getUserId());
                                        } else if (type == 1) {
                                            CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_REGISTER_CODE, phone, code, data.getUserId());
                                        }
                                    }
                                } else {
                                    if (type == 0) {
                                        showToast("用户不存在");
                                    } else if (type == 1) {
                                        // An unknown number that passed SMS verification is
                                        // treated as a new registration and sent to set a
                                        // password.
                                        SettingPwdActivity.start(activity, SettingPwdActivity.TYPE_REGISTER_SETTING_PWD, phone, code);
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 三方或者验证码(1：手机验证码，2：微信，3：qq)
     */
    public void smsLogin(final Activity activity, String phone, String code, int type) {
        // In this class type 1 is the SMS case, not 0 as in CompleteInfoPresenter. For example,
        // type 3 with id abc becomes "QQ@abc". Any other type is sent without a prefix.
        switch (type) {
            case 1://手机验证码
                if (TextUtils.isEmpty(phone)) {
                    showToast(context.getString(R.string.please_input_phone_num_text));
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    showToast(context.getString(R.string.please_input_right_phone_text));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast(context.getString(R.string.please_inout_code_text));
                    return;
                }
                phone = "SMS@" + phone;
                break;
            case 2://微信
                phone = "WX@" + phone;
                break;
            case 3://qq
                phone = "QQ@" + phone;
                break;
        }
        // Third-party logins from isThirdExistence reach this point with a null code.
        NetWorkClient.getInstance()
                .smsLogin(phone, code, "social", "server")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginUserData>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<LoginUserData> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                LoginUserData data = model.getData();
                                UserManager.getIns().saveLoginData(data);
                                getUserInfo(activity);
                            }
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param activity
     */
    public void getUserInfo(final Activity activity) {
        // Only a successful response with data saves the profile, posts the "refresh_logiin"
        // event, opens MainActivity and finishes the login activity; any other response leaves the
        // user on this screen.
        NetWorkClient.getInstance()
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                UserInfoBean data = model.getData();
                                UserManager.getIns().saveUserInfo(data);
                                RxBus.getInstance().post("refresh_logiin");
                                startActivity(MainActivity.class);
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * 查询微信或者QQ是否绑定过账号
     *
     * @param activity
     * @param id       id：openId或者unionId
     * @param type     type：类型（2：微信、3：QQ）
     */
    public void isThirdExistence(final Activity activity, final String id, final int type) {
        // Maps the app's type to the server's bind type: 2 (WeChat) becomes 1 and 3 (QQ) becomes
        // 0. Any other value keeps the default of 1.
        int bindType = 1;
        switch (type) {
            case 2:
                bindType = 1;
                break;
            case 3:
                bindType = 0;
                break;
        }
        NetWorkClient.getInstance()
                .isThirdExistence(id, bindType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BindRecordBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<BindRecordBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                BindRecordBean data = model.getData();
                                // Routing by the bind record: no binding opens the bind-phone
                                // screen; bound without a password opens set-password; bound with
                                // a password opens the complete-info screen unless the profile is
                                // complete, in which case the user logs in directly.
                                if (data.isBind()) {
                                    if (data.isPassword()) {
                                        if (data.isReplenish()) {
                                            // A null code is fine here, because smsLogin validates
                                            // inputs only for type 1.
                                            smsLogin(activity, id, null, type);
                                        } else {
                                            switch (type) {
                                                case 2:
                                                    CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_RETRIEVE_WECHAT, id, data.getId());
                                                    break;
                                                case 3:
                                                    CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_RETRIEVE_QQ, id, data.getId());
                                                    break;
                                            }
                                        }
                                    } else {
                                        // Passes the phone stored on the server, the third-party
                                        // id, the type and the bind record id, so the set-password
                                        // screen can finish the binding.
                                        SettingPwdActivity.start(activity, SettingPwdActivity.TYPE_THIRD_BIND_SETTING_PWD, data.getPhone(), id, type, data.getId());
                                    }
                                } else {
                                    RetrievePasswordActivity.start(activity, RetrievePasswordActivity.TYPE_BIND_PHONE, type, id);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Stops the countdown when the presenter is released. If countDown was never called, mWorking
     * is false and the null mThread is never touched.
     */
    @Override
    public void release() {
        super.release();
        if (mWorking) {
            mWorking = false;
            // The flag is cleared before the interrupt, so a countdown thread woken from its sleep
            // finds it false and exits rather than sleeping again.
            mThread.interrupt();
            try {
                // Waits for the countdown thread to end, so it makes no more view calls after
                // release returns.
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
