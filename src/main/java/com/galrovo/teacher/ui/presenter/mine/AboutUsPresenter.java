/*
 * Loads the about-screen data and handles app updates. getPrivacyPolicy and getVersion each fetch
 * one object and hand it to the view only when code is "0" and data is present. up1dateDownLoad
 * takes an UpdateVersionBean that passed getVersion's check and shows its description in a
 * TipDialog. On confirmation it requests storage permissions before UpdateApkUtil downloads the
 * file.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.PrivacyPolicyBean;
import com.galrovo.teacher.bean.UpdateVersionBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.mine.IAboutUsView;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.UpdateApkUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutUsPresenter extends BasePresenter<IAboutUsView> {
    public AboutUsPresenter(Context context, IAboutUsView iView) {
        super(context, iView);
    }

    public void getPrivacyPolicy() {
        NetWorkClient.getInstance().getPrivacyPolicy()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<PrivacyPolicyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<PrivacyPolicyBean> privacyPolicyBeanBaseObjectModel) {
                        super.onNext(privacyPolicyBeanBaseObjectModel);
                        if (privacyPolicyBeanBaseObjectModel.code.equals("0") && privacyPolicyBeanBaseObjectModel.getData() != null) {
                            iView.showPrivacyPolicy(privacyPolicyBeanBaseObjectModel.data);
                        }
                    }
                });
    }

    public void getVersion() {
        NetWorkClient.getInstance().getVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UpdateVersionBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UpdateVersionBean> updateVersionBeanBaseObjectModel) {
                        super.onNext(updateVersionBeanBaseObjectModel);
                        // getAndroid() must also be non-null. up1dateDownLoad reads
                        // getDescription() and getFile() from it without checking, so only beans
                        // handed on from here are known to satisfy it.
                        if (updateVersionBeanBaseObjectModel.code.equals("0") && updateVersionBeanBaseObjectModel.getData() != null && updateVersionBeanBaseObjectModel.getData().getAndroid() != null) {
                            iView.showUpdateVersion(updateVersionBeanBaseObjectModel.getData());
                        }
                    }
                });
    }

    /**
     * Shows the update description with two buttons. Position 1 requests write and read external
     * storage permission; if granted, it passes the Android file entry to UpdateApkUtil, and
     * otherwise it shows the permission-denied toast. Other positions do nothing in this listener.
     */
    public void up1dateDownLoad(final Activity activity, final UpdateVersionBean updateVersionBean) {
        TipDialog tipDialog = new TipDialog(activity, activity.getWindowManager());
        tipDialog.show(updateVersionBean.getAndroid().getDescription(), "稍后更新", "立即更新");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (position) {
                    case 1:
                        PermissionsHelper.getPermissions(context, activity, "获取文件读写权限", "用于APP更新存储", new PermissionsHelper.MyClickListener() {
                            @Override
                            public void onClick(boolean isGranted) {
                                // The download starts only from the granted branch; a refusal ends
                                // with the toast and leaves the dialog's choice unacted on.
                                if (isGranted) {
                                    UpdateApkUtil.getInstance().updateApk(activity, updateVersionBean.getAndroid().getFile());
                                } else {
                                    showToast(activity.getString(R.string.permission_request_denied));
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                }
            }
        });
    }
}
