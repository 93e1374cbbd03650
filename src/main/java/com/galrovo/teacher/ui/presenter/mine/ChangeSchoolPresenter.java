/*
 * Looks up the customer-service phone number from the server and offers to call it. On code "0"
 * with data present, a TipDialog shows the number with cancel and call buttons, and position 1
 * passes the number to CommonUtils.callPhone.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.mine.IChangeSchoolView;
import com.galrovo.teacher.utils.CommonUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeSchoolPresenter extends BasePresenter<IChangeSchoolView> {
    public ChangeSchoolPresenter(Context context, IChangeSchoolView iView) {
        super(context, iView);
    }

    /**
     * Nothing is shown when the reply fails or carries no number.
     */
    public void getCustomerService(final Activity activity) {
        NetWorkClient.getInstance().getCustomerService()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(final BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        if (stringBaseObjectModel.code.equals("0") && stringBaseObjectModel.getData() != null) {
                            TipDialog tipDialog = new TipDialog(activity, activity.getWindowManager());
                            tipDialog.show("联系客服", "拨打电话 " + stringBaseObjectModel.getData() + " 联系客服", "取消", "拨打");
                            tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // Only position 1 dials; any other position does nothing here.
                                    switch (position){
                                        case 1:
                                            CommonUtils.callPhone(activity,stringBaseObjectModel.getData());
                                            break;
                                    }
                                }
                            });
                        }
                    }
                });
    }
}
