/*
 * Rebinds the account to a new phone number. The number is checked locally and sent to the server.
 * On success the cached profile is updated to match, so code that reads UserManager sees the new
 * number without refetching.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.mine.IBindNewPhoneView;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindNewPhonePresenter extends BasePresenter<IBindNewPhoneView> {
    public BindNewPhonePresenter(Context context, IBindNewPhoneView iView) {
        super(context, iView);
    }

    public void editBindPhone(final Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }

        // A format failure uses an inline message, not the string resource shown for an empty
        // number.
        if (!StringUtils.isMobileNO(phone)) {
            showToast("请输入正确的联系方式");
            return;
        }

        NetWorkClient.getInstance().editBindPhone(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            showToast("换绑成功");
                            // The stored UserInfoBean is read, given the new phone and saved back.
                            // Then exchange_phone_bind is posted and the screen finishes. phone is
                            // the method argument, captured by the callback.
                            UserInfoBean user = UserManager.getIns().getUser();
                            user.setPhone(phone);
                            UserManager.getIns().saveUserInfo(user);
                            RxBus.getInstance().post("exchange_phone_bind");
                            activity.finish();
                        }
                    }
                });

    }

}
