/*
 * Handles account cancellation and logout. userInfoCancel asks the server to cancel the account
 * and, on code "0", runs logout. logout ends the server session and then resets the app to the
 * login screen.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.iView.mine.IAccountSettingView;
import com.galrovo.teacher.utils.MyActivityManager;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSettingPresenter extends BasePresenter<IAccountSettingView> {
    public AccountSettingPresenter(Context context, IAccountSettingView iView) {
        super(context, iView);
    }

    public void userInfoCancel(final Activity activity) {
        NetWorkClient.getInstance().userInfoCancel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseModel) {
                        super.onNext(baseModel);
                        // Cancellation does not clear any local data itself; it relies on the
                        // logout call that follows.
                        if (baseModel.code.equals("0")) {
                            logout(activity);
                        }
                    }
                });
    }

    public void logout(final Activity activity) {
        NetWorkClient.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseModel) {
                        super.onNext(baseModel);
                        // Local cleanup happens only after the server confirms. Login data and the
                        // cached profile are cleared, refresh_logout is posted,
                        // MyActivityManager.finishAllActivity is called, and LoginActivity is
                        // started after that call. A failed logout reply leaves the stored login
                        // data in place.
                        if (baseModel.code.equals("0")) {
                            UserManager.getIns().clearLoginData();
                            UserManager.getIns().clearUserInfo();

                            RxBus.getInstance().post("refresh_logout");
                            MyActivityManager.finishAllActivity();
                            startActivity(LoginActivity.class);
                        }
                    }
                });
    }
}
