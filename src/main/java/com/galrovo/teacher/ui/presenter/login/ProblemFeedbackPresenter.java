/*
 * Fetches the customer-service phone number and offers to call it: on a "0" reply with data, a
 * TipDialog shows the number with cancel and call buttons, and the call option dials through
 * CommonUtils. The request runs on the io scheduler and the dialog is built on the main thread.
 */
package com.galrovo.teacher.ui.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.login.IProblemFeedbackView;
import com.galrovo.teacher.utils.CommonUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 问题反馈
 */
public class ProblemFeedbackPresenter extends BasePresenter<IProblemFeedbackView> {

    public ProblemFeedbackPresenter(Context context, IProblemFeedbackView iView) {
        super(context, iView);
    }

    /**
     * 获取客服电话
     *
     * @param activity
     */
    public void getCustomerService(final Activity activity) {
        // The activity is needed for its WindowManager, to build the dialog, and later to place
        // the call.
        NetWorkClient.getInstance()
                .getCustomerService()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                WindowManager windowManager = activity.getWindowManager();
                                final TipDialog tipDialog = new TipDialog(activity, windowManager);
                                // The number is shown in the message text; the arguments are
                                // title, message, then the two button labels, cancel followed by
                                // call.
                                tipDialog.show("联系客服", "拨打电话 " + model.getData() + " 联系客服", "取消", "拨打");
                                tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Only position 1 places the call; any other position does
                                        // nothing in this listener.
                                        if (position == 1) {
                                            CommonUtils.callPhone(activity, model.getData());
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

}
