/*
 * Runs the follow-up to a completed profile form: it fetches the grade list for the form, submits
 * the profile, then logs the user in and opens the main screen. Each request runs on the RxJava io
 * scheduler, delivers its result on the Android main thread, and acts only when the response code
 * is "0". After replenish succeeds, control goes to login or smsLogin depending on the login type
 * the screen was opened with. Both of those save the login data and then call getUserInfo, which
 * saves the profile, posts a refresh event, starts MainActivity and finishes the calling activity.
 */
package com.galrovo.teacher.ui.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.GradeListBean;
import com.galrovo.teacher.bean.LoginUserData;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.iView.login.ICompleteInfoView;
import com.galrovo.teacher.utils.PhoneInfoUtils;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 完善信息
 */
public class CompleteInfoPresenter extends BasePresenter<ICompleteInfoView> {

    public CompleteInfoPresenter(Context context, ICompleteInfoView iView) {
        super(context, iView);
    }

    /**
     * 年级列表
     */
    public void gradeList() {
        // Requests the grades and passes them to the view for display; the view is left untouched
        // on a failure code and on a null or empty list.
        NetWorkClient.getInstance()
                .gradeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<GradeListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<GradeListBean> model) {
                        super.onNext(model);
                        // Only the response code "0" counts as success in every callback of this
                        // presenter; any other code skips the view update, and this method does
                        // nothing further.
                        if (model.code.equals("0")) {
                            if (model.getList() != null && model.getList().size() > 0) {
                                iView.showGradeList(model.getList());
                            }
                        }
                    }
                });
    }

    /**
     * 补全资料
     */
    public void replenish(final Activity activity, final String phone, final String code, final String pwd, final String deviceId, final int type, String name, String subject, String grade, String classGrade, final String account) {
        // Sends name, subject, grade and class to the server first; the login credentials are held
        // in final parameters until that succeeds, and are then used to log in without asking the
        // user again.
        NetWorkClient.getInstance()
                .replenish(name, subject, grade, classGrade)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // The type numbering here is 0 for phone plus SMS code, 1 for phone
                            // plus password, and 2 or 3 for WeChat or QQ. A type outside 0 to 3
                            // matches no case, so the profile is saved but no login follows.
                            switch (type) {
                                case 0: //手机验证码登录
                                    // Passes type 0 through unchanged, and this class's smsLogin
                                    // treats 0 as the SMS-code case.
                                    smsLogin(activity, phone, code, type);
                                    break;
                                case 1: //手机号和密码登录
                                    login(activity, phone, pwd, code, deviceId);
                                    break;
                                case 2: //微信登录
                                case 3: //qq登录
                                    // Third-party logins use the account id instead of the phone
                                    // number, and smsLogin adds the WX@ or QQ@ prefix to it.
                                    smsLogin(activity, account, code, type);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 登录（手机+验证码或密码登录）
     */
    public void login(final Activity activity, String phone, String pwd, String code, String deviceId) {
        // Checks run in order (phone present, phone valid, password present); the first one that
        // fails shows a toast and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(context.getString(R.string.please_input_login_pwd_text));
            return;
        }
        // The app version code is sent as a string, the value 0 and the two fixed strings
        // "password" and "server" are sent with every call, and the SMS code and device id are
        // passed as given, even when null.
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
                                // The login data is saved before getUserInfo is called, so it is
                                // already stored when the user-info request is made.
                                UserManager.getIns().saveLoginData(data);
                                getUserInfo(activity);
                            }
                        }
                    }
                });
    }

    /**
     * 三方或者验证码(0：手机验证码，1：验证码，2：微信，3：qq)
     */
    public void smsLogin(final Activity activity, String phone, String code, int type) {
        // Builds the login name by adding a prefix for the login type: with type 0 and phone
        // 13800000000 it becomes "SMS@13800000000", and with type 2 and id abc it becomes
        // "WX@abc". Only type 0 validates its inputs; any other value sends the phone unchanged.
        switch (type) {
            case 0://手机验证码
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
        // Every branch sends the same two fixed strings, "social" and "server"; the prefix is all
        // that tells the server which kind of login it is.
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
        // Final step of each login path: only a successful response with data saves the user info
        // and leaves the screen.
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
                                // The "refresh_logiin" event is posted before MainActivity starts;
                                // finishing the activity that was passed in takes the completion
                                // screen off the back stack.
                                RxBus.getInstance().post("refresh_logiin");
                                startActivity(MainActivity.class);
                                activity.finish();
                            }
                        }
                    }
                });
    }

}
