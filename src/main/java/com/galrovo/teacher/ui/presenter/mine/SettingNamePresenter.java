/*
 * Changes the user's display name: it checks the length, sends the name to the profile endpoint,
 * then reloads the user info, stores it, posts a refresh event and closes the name screen. Nothing
 * is stored locally until the reload returns code "0" with data, so a failed edit or reload leaves
 * the screen open.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.mine.ISettingNameView;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingNamePresenter extends BasePresenter<ISettingNameView> {
    public SettingNamePresenter(Context context, ISettingNameView iView) {
        super(context, iView);
    }

    /**
     * 修改用户信息
     *
     * @param activity
     * @param name
     */
    public void userInfoEdit(Activity activity, String name) {
        // Only the length is checked, counted in Java chars, and characters of any kind count
        // toward it: "张三" (2) and "Teacher8" (8) pass, while "A" (1) or a nine-char name shows the
        // prompt and sends nothing.
        if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 8) {
            showToast("请输入2-8位汉字/字母");
            return;
        }
        // Here the name is the second argument and the other three are null.
        NetWorkClient.getInstance().userInfoEdit(null, name, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            getUserInfo(activity);
                        }
                    }
                });
    }


    /**
     * 更新用户信息
     */
    public void getUserInfo(Activity activity) {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> model) {
                        super.onNext(model);
                        // Only a code of "0" with data is stored, and the info is saved before
                        // "refresh_user_info" is posted, so a subscriber that reads UserManager on
                        // that event sees the new name; the activity is finished last.
                        if (model.code.equals("0") && model.getData() != null) {
                            UserInfoBean userInfoBean = model.getData();

                            // 存储到本地
                            UserManager.getIns().saveUserInfo(userInfoBean);
                            RxBus.getInstance().post("refresh_user_info");
                            activity.finish();
                        }
                    }
                });
    }
}
