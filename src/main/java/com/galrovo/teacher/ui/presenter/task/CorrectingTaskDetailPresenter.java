/*
 * Serves grading for one student's task. checkDetail loads the item detail, and dictationCheck or
 * memoryCheck submit the teacher's grading body. Each request runs on the IO scheduler and is
 * handled on the Android main thread, and each success path requires code "0". Both submit methods
 * show the same success toast before their own view callback. Neither posts an RxBus event, so
 * other screens are not notified from here.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.CheckDetailBean;
import com.galrovo.teacher.bean.SubmitDictationBean;
import com.galrovo.teacher.bean.SubmitMemoryBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ICorrectingTaskDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CorrectingTaskDetailPresenter extends BasePresenter<ICorrectingTaskDetailView> {

    public CorrectingTaskDetailPresenter(Context context, ICorrectingTaskDetailView iView) {
        super(context, iView);
    }

    /**
     * 批改任务-详情
     *
     * @param taskId    任务ID
     * @param studentId 学生ID
     * @param itemType  类型
     */
    public void checkDetail(String taskId, String studentId, int itemType) {
        // itemType is passed as a plain int after the two string ids. On success the reply's data
        // object goes to showCheckDetail unchanged.
        NetWorkClient.getInstance().checkDetail(taskId, studentId, itemType).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<CheckDetailBean>>(context) {
            @Override
            public void onNext(BaseObjectModel<CheckDetailBean> baseObjectModel) {
                super.onNext(baseObjectModel);
                if (baseObjectModel.code.equals("0")) {
                    iView.showCheckDetail(baseObjectModel.data);
                }
            }
        });
    }

    /**
     * 批改听写任务
     *
     * @param body 提交内容
     */
    public void dictationCheck(SubmitDictationBean body) {
        NetWorkClient.getInstance().dictationCheck(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel>(context) {
            @Override
            public void onNext(BaseObjectModel baseObjectModel) {
                super.onNext(baseObjectModel);
                // The toast is raised before showDictationCheck, so it is already queued whatever
                // that callback does with the screen.
                if (baseObjectModel.code.equals("0")) {
                    showToast(context.getString(R.string.correcting_task_detail_check_success_text));
                    iView.showDictationCheck();
                }
            }
        });
    }

    /**
     * 批改默写任务
     *
     * @param body 提交内容
     */
    public void memoryCheck(SubmitMemoryBean body) {
        NetWorkClient.getInstance().memoryCheck(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel>(context) {
            @Override
            public void onNext(BaseObjectModel baseObjectModel) {
                super.onNext(baseObjectModel);
                // Mirrors the dictation path with the same toast text. It differs only in the
                // request it sends and in calling showMemoryCheck.
                if (baseObjectModel.code.equals("0")) {
                    showToast(context.getString(R.string.correcting_task_detail_check_success_text));
                    iView.showMemoryCheck();
                }
            }
        });
    }

}
