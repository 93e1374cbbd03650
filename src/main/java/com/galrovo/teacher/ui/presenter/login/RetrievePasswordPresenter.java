/*
 * Drives phone-based password recovery and third-party account binding. It checks that a phone
 * number is registered, sends an SMS code and runs a 60-step countdown on a background thread,
 * then verifies the code and opens a follow-up screen chosen by the caller's type. In the binding
 * path, the server's reply picks one of three outcomes: set a password, complete the profile, or
 * log in directly. Login saves the returned credentials, fetches user info, posts a refresh event
 * and opens the main screen. Every request runs on the IO scheduler, reports on the main thread
 * and acts only when the response code is "0"; release() stops the shared countdown thread.
 */
package com.galrovo.teacher.ui.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.BindRecordBean;
import com.galrovo.teacher.bean.LoginUserData;
import com.galrovo.teacher.bean.RegisterRequestBean;
import com.galrovo.teacher.bean.ReplenishBean;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.login.CompleteInfoActivity;
import com.galrovo.teacher.ui.activity.login.SettingPwdActivity;
import com.galrovo.teacher.ui.activity.mine.BindNewPhoneActivity;
import com.galrovo.teacher.ui.iView.login.IRetrievePasswordView;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrievePasswordPresenter extends BasePresenter<IRetrievePasswordView> {

    public RetrievePasswordPresenter(Context context, IRetrievePasswordView iView) {
        super(context, iView);
    }

    /**
     * Validates the phone locally, then asks the server whether it is registered. Only a
     * registered number goes on to sendSmsCode; an unregistered one shows a toast and finishes the
     * given activity. Empty or malformed input stops with a toast before any request is made.
     */
    public void getReplenish(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        NetWorkClient.getInstance().getReplenish(phone, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ReplenishBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ReplenishBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // A "0" response without data does nothing, so the flow stops here
                            // with no code sent and no toast.
                            if (model.getData() != null) {
                                if (model.getData().isRegister()) {
                                    // sendSmsCode repeats the phone checks, which pass here
                                    // because the same checks already passed above.
                                    sendSmsCode(phone);
                                } else {
                                    showToast("用户不存在，请注册");
                                    activity.finish();
                                }
                            }
                        }
                    }
                });

    }


    /**
     * 发送手机验证码
     */
    public void sendSmsCode(String phone) {
        // These checks are repeated because this public method can also be called directly,
        // without going through getReplenish.
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        NetWorkClient.getInstance().sendSmsCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        // The countdown starts before the view receives the response's data
                        // string; with any other code neither happens.
                        if (stringBaseObjectModel.code.equals("0")) {
                            countDown();
                            iView.showCode(stringBaseObjectModel.getData());
                        }
                    }
                });
    }


    /**
     * Holds the current countdown thread so that release() can interrupt and join it.
     */
    private Thread mThread;
    /**
     * Set true when a countdown starts. The worker reads it before each tick, and release() clears
     * it to end the loop.
     */
    private boolean mWorking = false;

    //倒计时
    public void countDown() {
        mWorking = true;

        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Counts from 59 down to 0 with a one-second sleep before each report, so the view
                // gets 59 after about one second and 0 after about sixty. showCodeTime is called
                // on this worker thread, not on the main thread.
                for (int i = 59; i >= 0; i--) {
                    try {
                        // Once the flag is false, the remaining iterations skip both the sleep and
                        // the callback, so the loop runs out at once.
                        if (mWorking) {
                            Thread.sleep(1000L);
                            iView.showCodeTime(i);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during sleep is caught and the loop continues. It ends
                        // quickly only because release() clears mWorking before it interrupts.
                        e.printStackTrace();
                    }
                }
            }
        });
        mThread.start();
    }

    //判断验证码是否输入正确
    public void judgmentVerificationCode(Activity activity, String phone, String thirdId, int thirdType, String code, int type) {

        // After validation, the server checks the code. On success the type picks the next step: 0
        // and 2 open password setting in retrieve or modify mode, carrying the phone and code. 1
        // binds the phone to the third-party account, and 3 opens the new-phone screen. Any other
        // value does nothing.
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
        new RegisterRequestBean(phone, code, 1);
        NetWorkClient.getInstance().judgmentVerificationCode(phone, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        if (stringBaseObjectModel.code.equals("0")) {
                            switch (type) {
                                case 0:
                                    SettingPwdActivity.start(activity, SettingPwdActivity.TYPE_RETRIEVE_SETTING_PWD, phone, code);
                                    break;
                                case 1:
                                    // thirdId is passed on as the bind token and thirdType as
                                    // browserSign.
                                    bindPhone(activity, phone, thirdId, code, thirdType);
                                    break;
                                case 2:
                                    SettingPwdActivity.start(activity, SettingPwdActivity.TYPE_MODIFICATION_SETTING_PWD, phone, code);
                                    break;
                                case 3:
                                    startActivity(BindNewPhoneActivity.class);
                                    break;
                            }
                        }
                    }
                });
    }


    /**
     * Maps the sign to the server flag: 3 sends fromFlag 0, and any other value sends 1 (for
     * example, 2 gives 1). The returned record then decides the next screen.
     */
    public void bindPhone(Activity activity, String phone, String token, String code, int browserSign) {
        int fromFlag;
        switch (browserSign) {
            case 3:
                fromFlag = 0;
                break;
            default:
                fromFlag = 1;
                break;
        }
        NetWorkClient.getInstance().bindPhone(phone, token, code, fromFlag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BindRecordBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<BindRecordBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                BindRecordBean bindRecordBean = model.getData();
                                // If a password is set and the profile is complete, this logs in.
                                // If a password is set but the profile is incomplete, it opens
                                // profile completion for sign 3 or 2. With no password, it opens
                                // password setting with the phone, token, sign and record id.
                                if (bindRecordBean.isPassword()) {
                                    if (bindRecordBean.isReplenish()) {//设置了密码且已补全资料，直接登录
                                        // The token is the login account and the SMS code is null.
                                        // For signs 3 and 2, smsLogin only prefixes the account
                                        // and skips the phone and code checks.
                                        smsLogin(activity, token, null, browserSign);
                                    } else {
                                        switch (browserSign) {
                                            case 3:
                                                CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_RETRIEVE_QQ, token, bindRecordBean.getId());
                                                break;
                                            case 2:
                                                CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_RETRIEVE_WECHAT, token, bindRecordBean.getId());
                                                break;
                                            // For any other sign, such as 1, a bound account with
                                            // a password but an incomplete profile opens no
                                            // screen.
                                            default:
                                                break;
                                        }
                                    }
                                } else {
                                    SettingPwdActivity.start(activity, SettingPwdActivity.TYPE_THIRD_BIND_SETTING_PWD, phone, token, browserSign, bindRecordBean.getId());
                                }
                            }
                        }

                    }
                });
    }


    /**
     * Builds the login account string. Sign 3 gives "QQ@" plus the account, 2 gives "WX@" plus the
     * account, and 1 validates the phone and code and gives "SMS@" plus the phone. Any other sign
     * sends the account unchanged. The result is posted with the code and two fixed strings.
     */
    public void smsLogin(Activity activity, String account, String smsCode, int browserSign) {
        String result = "";
        switch (browserSign) {
            case 3:
                result = "QQ@" + account;
                break;
            case 2:
                result = "WX@" + account;
                break;
            case 1:
                // Only sign 1 validates input. The third-party signs accept a null smsCode, as
                // bindPhone passes.
                if (TextUtils.isEmpty(account)) {
                    showToast(context.getString(R.string.please_input_phone_num_text));
                    return;
                }
                if (!StringUtils.isMobileNO(account)) {
                    showToast(context.getString(R.string.please_input_right_phone_text));
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    showToast(context.getString(R.string.please_inout_code_text));
                    return;
                }
                result = "SMS@" + account;

                break;
            default:
                result = account;
                break;
        }
        NetWorkClient.getInstance().smsLogin(result, smsCode, "social", "server")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginUserData>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<LoginUserData> loginUserDataBaseObjectModel) {
                        super.onNext(loginUserDataBaseObjectModel);
                        if (loginUserDataBaseObjectModel.code.equals("0")) {
                            if (loginUserDataBaseObjectModel.getData() != null) {
                                LoginUserData loginUserData = loginUserDataBaseObjectModel.getData();
                                // Login data is stored first, and user info is requested only
                                // after a successful, non-empty login response.
                                UserManager.getIns().saveLoginData(loginUserData);
                                getUserInfo(activity);
                            }
                        }

                    }
                });
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(Activity activity) {
        // On success, stores the user info, then posts the "refresh_logiin" string on the bus;
        // subscribers must match that exact string. Then it opens the main screen and finishes the
        // given activity.
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                UserInfoBean userInfo = model.getData();
                                UserManager.getIns().saveUserInfo(userInfo);
                                RxBus.getInstance().post("refresh_logiin");
                                startActivity(MainActivity.class);
                                activity.finish();
                            }
                        }

                    }
                });
    }


    @Override
    public void release() {
        super.release();
        // mThread is non-null whenever mWorking is true, because countDown sets both. The flag is
        // cleared before the interrupt so the loop exits instead of sleeping again. join() then
        // blocks the caller until the worker's remaining no-op iterations finish.
        if (mWorking) {
            mWorking = false;
            mThread.interrupt();
            try {
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
