/*
 * Validates the registration, password-setting and login forms and drives the chain of server
 * calls that follows. Each request is subscribed on the io scheduler and its reply is handled on
 * the Android main thread. getDeviceId picks register or the seven-argument setPassword by type,
 * and that setPassword may go on to login. login stores the login data and calls getUserInfo,
 * which stores the profile, posts refresh events, opens MainActivity and finishes the screen. A
 * validation failure shows a toast and returns before any request is made.
 */
package com.galrovo.teacher.ui.presenter.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.LoginUserData;
import com.galrovo.teacher.bean.RegisterRequestBean;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.login.CompleteInfoActivity;
import com.galrovo.teacher.ui.iView.login.ISettingPwdView;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.PhoneInfoUtils;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPwdPresenter extends BasePresenter<ISettingPwdView> {
    public SettingPwdPresenter(Context context, ISettingPwdView iView) {
        super(context, iView);
    }

    /**
     * Dispatches by type: 0 registers, 1 sets the password through the seven-argument setPassword,
     * and any other value does nothing. When UserManager.isFirst() is true, READ_PHONE_STATE is
     * requested first with a rationale title and message, and the device id is read from
     * PhoneInfoUtils in the callback whether or not the permission was granted. Otherwise the
     * request goes out at once with a null device code.
     */
    public void getDeviceId(final Activity activity, final String phoneNum, final String smsCode, final String pwd, final String pwdAgain, final int type) {
        if (UserManager.getIns().isFirst()) {
            PermissionsHelper.getPermissions(context, activity, "获取设备属性信息", "用于对刷单等行为的监控", new PermissionsHelper.MyClickListener() {
                @Override
                public void onClick(boolean isGranted) {
                    if (isGranted) {
                        String deviceId = PhoneInfoUtils.getDeviceId(activity);

                        switch (type) {
                            case 0:
                                register(activity, phoneNum, smsCode, pwd, pwdAgain, deviceId);
                                break;
                            case 1:
                                setPassword(activity, smsCode, phoneNum, pwd, pwdAgain, deviceId, type);
                                break;
                        }

                    } else {
                        String deviceId = PhoneInfoUtils.getDeviceId(activity);

                        switch (type) {
                            case 0:
                                register(activity, phoneNum, smsCode, pwd, pwdAgain, deviceId);
                                break;
                            case 1:
                                setPassword(activity, smsCode, phoneNum, pwd, pwdAgain, deviceId, type);
                                break;
                        }

                    }
                }
            }, Manifest.permission.READ_PHONE_STATE);
        } else {
            switch (type) {
                case 0:
                    register(activity, phoneNum, smsCode, pwd, pwdAgain, null);
                    break;
                case 1:
                    setPassword(activity, smsCode, phoneNum, pwd, pwdAgain, null, type);
                    break;
            }
        }
    }

    /**
     * Checks the phone number, then the password, then that both entries match, stopping with a
     * toast at the first failure. smsCode is not checked here. The request bean carries the fixed
     * value "0" and the app version code converted to a string.
     */
    public void register(final Activity activity, final String phoneNum, final String smsCode, String pwd, String pwdAgain, String deviceCode) {
        if (TextUtils.isEmpty(phoneNum)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }

        if (!StringUtils.isMobileNO(phoneNum)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showToast(context.getString(R.string.please_input_login_pwd_text));
            return;
        }

        // The password must be 8 to 20 characters inclusive and pass StringUtils.isLetterDigit. A
        // 7-character entry such as abc1234 fails the length test, while abc12345 gets past it.
        // The empty check above runs first, so pwd is non-null when length() is called.
        if (pwd.length() < 8 || pwd.length() > 20 || !StringUtils.isLetterDigit(pwd)) {
            showToast(context.getString(R.string.setting_pwd_guide_text));
            return;
        }

        // pwd is known to be non-null here, so a null pwdAgain simply counts as a mismatch.
        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入密码不一致");
            return;
        }

        RegisterRequestBean requestBean = new RegisterRequestBean(phoneNum, pwd, smsCode, deviceCode, "0", PhoneInfoUtils.getVersionCode(context) + "");
        // The call is subscribed on the io scheduler and observed on the main thread, which lets
        // onNext start activities and show toasts directly.
        NetWorkClient.getInstance().register(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        // On code "0" with data present, the returned string is passed to
                        // CompleteInfoActivity as the third-party id, in register mode, together
                        // with the phone number and SMS code. For any other reply this callback
                        // does nothing more.
                        if (stringBaseObjectModel.code.equals("0") && stringBaseObjectModel.getData() != null) {
                            String thirdId = stringBaseObjectModel.getData();

                            CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_REGISTER_CODE, phoneNum, smsCode, thirdId);
                        }
                    }
                });

    }

    /**
     * Sets the password for the phone number using the same checks as register. The server
     * receives both password entries. For type 1 it then logs straight in with the new password
     * and forwards smsCode and deviceCode; for any other type it stops once the server accepts the
     * change.
     */
    public void setPassword(final Activity activity, final String smsCode, final String phoneNum, String pwd, String pwdAgain, String deviceCode, int type) {
        if (TextUtils.isEmpty(phoneNum)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }

        if (!StringUtils.isMobileNO(phoneNum)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showToast(context.getString(R.string.please_input_login_pwd_text));
            return;
        }

        if (pwd.length() < 8 || pwd.length() > 20 || !StringUtils.isLetterDigit(pwd)) {
            showToast(context.getString(R.string.setting_pwd_guide_text));
            return;
        }

        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入密码不一致");
            return;
        }

        NetWorkClient.getInstance().setPassword(phoneNum, pwd, pwdAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            switch (type) {
                                case 1:
                                    login(activity, phoneNum, pwd, smsCode, deviceCode);
                                    break;
                            }
                        }
                    }
                });

    }

    /**
     * Variant for accounts bound through a third party. After the same checks and the same
     * setPassword request, thirdType 2 opens CompleteInfoActivity in the WeChat retrieval mode and
     * 3 opens it in the QQ mode, each with thirdId and userId. Any other thirdType ends without
     * navigation.
     */
    public void setPassword(final Activity activity, final String phoneNum, final String thirdId, final int thirdType, final String userId, String pwd, String pwdAgain) {
        if (TextUtils.isEmpty(phoneNum)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }

        if (!StringUtils.isMobileNO(phoneNum)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showToast(context.getString(R.string.please_input_login_pwd_text));
            return;
        }

        if (pwd.length() < 8 || pwd.length() > 20 || !StringUtils.isLetterDigit(pwd)) {
            showToast(context.getString(R.string.setting_pwd_guide_text));
            return;
        }

        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入密码不一致");
            return;
        }

        NetWorkClient.getInstance().setPassword(phoneNum, pwd, pwdAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            switch (thirdType) {
                                case 2:
                                    CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_RETRIEVE_WECHAT, thirdId, userId);
                                    break;

                                case 3:
                                    CompleteInfoActivity.start(activity, CompleteInfoActivity.TYPE_RETRIEVE_QQ, thirdId, userId);
                                    break;
                            }
                        }
                    }
                });

    }

    /**
     * Logs in with phone and password. Only emptiness is checked for the password, not the 8 to 20
     * character rule. The request also carries the version code string, the value 0, the device
     * code and the fixed strings "password" and "server".
     */
    public void login(final Activity activity, final String phoneNum, final String pwd, String smsCode, String deviceCode) {
        if (TextUtils.isEmpty(phoneNum)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }

        if (!StringUtils.isMobileNO(phoneNum)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showToast(context.getString(R.string.please_input_login_pwd_text));
            return;
        }


        NetWorkClient.getInstance().login(phoneNum, pwd, smsCode, PhoneInfoUtils.getVersionCode(context) + "", 0, deviceCode,"password","server")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginUserData>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<LoginUserData> loginDataBaseObjectModel) {
                        super.onNext(loginDataBaseObjectModel);
                        // On success the login data is saved through UserManager before
                        // getUserInfo is called, so the profile request is only sent once the
                        // login reply has been stored.
                        if (loginDataBaseObjectModel.code.equals("0") && loginDataBaseObjectModel.getData() != null) {
                            LoginUserData loginData = loginDataBaseObjectModel.getData();
                            UserManager.getIns().saveLoginData(loginData);

                            getUserInfo(activity);
                        }
                    }
                });
    }

    /**
     * Fetches the profile, caches it in UserManager, posts three RxBus string events for any
     * subscribers of those keys, opens MainActivity and finishes the given activity. None of this
     * happens unless code is "0" and data is present.
     */
    public void getUserInfo(final Activity activity) {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> appUserInfoBeanBaseObjectModel) {
                        super.onNext(appUserInfoBeanBaseObjectModel);
                        if (appUserInfoBeanBaseObjectModel.code.equals("0") && appUserInfoBeanBaseObjectModel.getData() != null) {
                            UserInfoBean userInfoBean = appUserInfoBeanBaseObjectModel.getData();

                            UserManager.getIns().saveUserInfo(userInfoBean);

                            RxBus.getInstance().post("refresh_register_login");
                            RxBus.getInstance().post("refresh_logiin");
                            RxBus.getInstance().post("forget_pwd");


                            startActivity(MainActivity.class);
                            activity.finish();

                        }
                    }
                });
    }

    /**
     * Changes the current account's password. The password checks are the same as above, but there
     * is no phone number check. On success it shows a toast, posts the exchange_phone_bind event
     * and finishes the activity.
     */
    public void updatePassword(final Activity activity, String pwd, String pwdAgain) {
        if (TextUtils.isEmpty(pwd)) {
            showToast(context.getString(R.string.please_input_login_pwd_text));
            return;
        }

        if (pwd.length() < 8 || pwd.length() > 20 || !StringUtils.isLetterDigit(pwd)) {
            showToast(context.getString(R.string.setting_pwd_guide_text));
            return;
        }

        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入密码不一致");
            return;
        }
        NetWorkClient.getInstance().updatePassword(pwd, pwdAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseModel) {
                        super.onNext(baseModel);
                        if (baseModel.code.equals("0")) {
                            showToast("修改密码成功");
                            RxBus.getInstance().post("exchange_phone_bind");

                            activity.finish();
                        }
                    }
                });

    }
}
