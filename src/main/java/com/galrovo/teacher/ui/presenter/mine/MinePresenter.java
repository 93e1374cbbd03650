/*
 * Fetches the customer-service phone number from the server and, when it arrives, shows a confirm
 * dialog on the given activity whose call button dials that number. The request runs on an IO
 * thread and the result is delivered on the main thread, where the dialog is built and shown.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.mine.IMineView;
import com.galrovo.teacher.utils.CommonUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的
 */
public class MinePresenter extends BasePresenter<IMineView> {
    public MinePresenter(Context context, IMineView iView) {
        super(context, iView);
    }

    /**
     * 获取客服咨询电话
     *
     * @param activity
     */
    public void getCustomerService(Activity activity) {
        // Subscribing on Schedulers.io keeps the network call off the main thread, while
        // observeOn(mainThread) is needed because onNext creates and shows a dialog.
        NetWorkClient.getInstance().getCustomerService()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> response) {
                        super.onNext(response);
                        // Only a response whose code is "0" and whose data is non-null shows the
                        // dialog; any other response leaves the screen unchanged.
                        if (response.code.equals("0") && response.getData() != null) {
                            WindowManager windowManager = activity.getWindowManager();
                            TipDialog dialog = new TipDialog(activity, windowManager);
                            dialog.show("联系客服", "拨打电话 " + response.getData() + " 联系客服",
                                    "取消", "拨打");
                            dialog.onClickListener(new TipDialog.MyItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // Position 1 is handled as the call action, matching the
                                    // second button label passed to show; any other position, such
                                    // as cancel, does nothing.
                                    if (position == 1) {// 拨打电话
                                        CommonUtils.callPhone(activity, response.getData());
                                    }
                                }
                            });
                        }
                    }
                });
    }
}
