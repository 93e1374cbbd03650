/*
 * Requests share data for one report by its cuserPaperId and gives it to the view. The request
 * runs on the io scheduler, and the reply is handled on the Android main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ReportShareBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IShareReportView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareReportPresenter extends BasePresenter<IShareReportView> {
    public ShareReportPresenter(Context context, IShareReportView iView) {
        super(context, iView);
    }

    public void reportShare(String cuserPaperId) {
        NetWorkClient.getInstance().reportShare(cuserPaperId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ReportShareBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ReportShareBean> reportShareBeanBaseObjectModel) {
                        super.onNext(reportShareBeanBaseObjectModel);
                        // The view is called only when the code is "0" and the data is non-null.
                        // In every other case nothing beyond the base subscriber's onNext runs.
                        if (reportShareBeanBaseObjectModel.code.equals("0")) {
                            if (reportShareBeanBaseObjectModel.getData() != null) {
                                iView.showReportShare(reportShareBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }
}
