/*
 * Supports the unit-test task screen by totalling the expected time of its tasks and loading the
 * arrange info that the view displays. The arrange-info request runs on the io scheduler, and its
 * reply is handled on the Android main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ISingleUnitTestingView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleUnitTestingPresenter extends BasePresenter<ISingleUnitTestingView> {
    public SingleUnitTestingPresenter(Context context, ISingleUnitTestingView iView) {
        super(context, iView);
    }

    /**
     * Sums getExpectTime over all tasks into a long; for example, 600 and 900 give 1500. An empty
     * list returns 0, and a null list throws.
     */
    public long getTotalTime(List<UnitTestingTaskBean> taskBeanList) {
        if (taskBeanList.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < taskBeanList.size(); i++) {
            totalTime = totalTime + taskBeanList.get(i).getExpectTime();
        }
        return totalTime;
    }

    /**
     * 获取单课题目
     */
    public void getArrangeInfo(int arrangeType, String arrangeId) {
        NetWorkClient.getInstance().getArrangeInfo(arrangeType, arrangeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ArrangeInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ArrangeInfoBean> objectModel) {
                        super.onNext(objectModel);
                        // The view is updated only for a "0" code with non-null data; any other
                        // reply produces no view call.
                        if (objectModel.code.equals("0")) {
                            if (objectModel.getData() != null) {
                                iView.showArrangeInfo(objectModel.getData());
                            }
                        }
                    }
                });
    }

    public void getUnitTask(String u, String s) {
    }
}
