/*
 * Submits user feedback. Empty text is rejected with a toast before any request. Otherwise the
 * text is sent with the app version name and the value 0, and on code "0" a success toast is shown
 * and the screen finishes.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.mine.IFeedbackView;
import com.galrovo.teacher.utils.PhoneInfoUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {
    public FeedbackPresenter(Context context, IFeedbackView iView) {
        super(context, iView);
    }

    public void userInfoFeedback(final Activity activity, String feedback) {
        if (TextUtils.isEmpty(feedback)) {
            showToast("请输入反馈意见");
            return;
        }

        // The version name is sent here, not the version code used by registration and login.
        NetWorkClient.getInstance().userInfoFeedback(PhoneInfoUtils.getVersionName(context), feedback, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Any other code leaves the activity open, and this callback does nothing
                        // more.
                        if (baseObjectModel.code.equals("0")) {
                            showToast("反馈成功");
                            activity.finish();
                        }
                    }
                });
    }
}
