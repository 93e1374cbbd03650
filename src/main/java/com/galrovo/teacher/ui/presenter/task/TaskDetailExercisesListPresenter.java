/*
 * Loads practice detail for the exercises list view. getPracticeDetail always requests the
 * exercises type, taken from StudentTaskDetailEnum.TYPE_EXERCISES, so callers pass only the
 * package id. On a "0" response the data is handed to the view on the main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ITaskDetailExercisesListView;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetailExercisesListPresenter extends BasePresenter<ITaskDetailExercisesListView> {
    public TaskDetailExercisesListPresenter(Context context, ITaskDetailExercisesListView iView) {
        super(context, iView);
    }

    public void getPracticeDetail(String packageId) {
        NetWorkClient.getInstance().getPracticeDetail(packageId, StudentTaskDetailEnum.TYPE_EXERCISES.getValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskCorrectDetailInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskCorrectDetailInfoBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // data is forwarded even when null, since only the code is checked;
                            // the view has to handle a missing body.
                            iView.showPracticeDetail(baseObjectModel.data);
                        }
                    }
                });
    }
}
