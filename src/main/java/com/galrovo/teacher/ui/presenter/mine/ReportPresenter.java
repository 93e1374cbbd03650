/*
 * Sends complaint text from the user-info screen to the feedback endpoint, tagged with the app
 * version name, and closes the screen once the server accepts it.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.mine.IReportView;
import com.galrovo.teacher.utils.PhoneInfoUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户信息-举报
 */
public class ReportPresenter extends BasePresenter<IReportView> {
    public ReportPresenter(Context context, IReportView iView) {
        super(context, iView);
    }

    /**
     * @param activity
     * @param description 问题描述
     */
    public void userInfoReport(Activity activity, String description) {
        // Null or empty text shows a prompt and sends nothing; whitespace-only text is not empty
        // and is sent as is.
        if (TextUtils.isEmpty(description)) {
            showToast("请输入投诉内容");
            return;
        }
        NetWorkClient.getInstance().userInfoFeedback(PhoneInfoUtils.getVersionName(context),
                description, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        // On code "0" the success toast is shown before the activity is finished;
                        // any other code keeps the screen open.
                        if (model.code.equals("0")) {
                            showToast("投诉举报成功");
                            activity.finish();
                        }
                    }
                });
    }
}
