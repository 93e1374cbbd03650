/*
 * Backs the settings screen: logout, the push-notification switch and cache clearing. Logout
 * clears the stored login and user data, announces it on RxBus, closes the tracked activities and
 * opens login. A switch change is followed by a user-info reload so the switch shows what the
 * server returns, and clearing the cache reports the size left afterwards.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.iView.mine.ISettingView;
import com.galrovo.teacher.utils.CleanDataUtils;
import com.galrovo.teacher.utils.MyActivityManager;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.UserManager;

import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<ISettingView> {
    public SettingPresenter(Context context, ISettingView iView) {
        super(context, iView);
    }

    /**
     * 退出登录
     *
     * @param activity
     */
    public void logout(Activity activity) {
        NetWorkClient.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        // Local data is cleared only when the server accepts the logout with code
                        // "0"; otherwise the stored login stays in place.
                        if (model.code.equals("0")) {
                            UserManager.getIns().clearLoginData();
                            UserManager.getIns().clearUserInfo();

                            RxBus.getInstance().post("refresh_logout");

                            // The login screen is started only after the activity stack has been
                            // closed, so it is not among the activities closed.
                            MyActivityManager.finishAllActivity();
                            startActivity(LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * 设置用户信息-消息推送开关
     *
     * @param type 开关状态
     */
    public void setNotification(int type) {
        NetWorkClient.getInstance().setNotification(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // The switch is not updated from type directly; it is redrawn only
                            // after the reload in getUserInfo succeeds.
                            getUserInfo();
                        }
                    }
                });
    }

    /**
     * 更新用户信息
     */
    public void getUserInfo() {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> model) {
                        super.onNext(model);
                        // The info is saved before showMessagePushSwitch is called, so the view is
                        // notified only once the new info is stored; a failed reload leaves the
                        // switch as it was shown.
                        if (model.code.equals("0") && model.getData() != null) {
                            UserInfoBean userInfoBean = model.getData();

                            // 存储到本地
                            UserManager.getIns().saveUserInfo(userInfoBean);
                            iView.showMessagePushSwitch();
                        }
                    }
                });
    }

    public void clearCache() {
        // java.util.Objects, used in this branch, exists only from API 19 (KitKat); below that
        // nothing is cleared and "0.0MB" is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            CleanDataUtils.clearAllCache(Objects.requireNonNull(MyApplication.getInstance().getBaseContext()));
            // The size is measured after clearing, so it shows what remains rather than what was
            // removed; requireNonNull throws if the application's base context is null.
            String cache = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(MyApplication.getInstance().getBaseContext()));
            showToast("清除缓存成功");
            iView.showCache(cache);
        } else {
            showToast("清除缓存成功");
            iView.showCache("0.0MB");
        }
    }
}
