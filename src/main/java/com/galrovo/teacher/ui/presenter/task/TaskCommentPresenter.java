/*
 * Reads and saves the comments attached to a task. selectComments fetches the list for a task uid
 * and hands it to the view. updateComments sends an edited list back and, when the server accepts
 * it, shows a saved toast and notifies the view. Both requests run on an IO thread and deliver
 * results on the main thread.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.TaskCommentBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ITaskCommentView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskCommentPresenter extends BasePresenter<ITaskCommentView> {
    public TaskCommentPresenter(Context context, ITaskCommentView iView) {
        super(context, iView);
    }

    public void selectComments(String taskUid) {
        NetWorkClient.getInstance().selectComments(taskUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TaskCommentBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TaskCommentBean> taskCommentBeanBaseListModel) {
                        super.onNext(taskCommentBeanBaseListModel);
                        if (taskCommentBeanBaseListModel.code.equals("0")) {
                            // The list goes to the view exactly as received, with no null or empty
                            // check, so the view must cope with either.
                            iView.showComments(taskCommentBeanBaseListModel.getList());
                        }
                    }
                });
    }

    /**
     * The whole list is sent in one request and is not validated here.
     */
    public void updateComments(List<TaskCommentBean> taskCommentList) {
        NetWorkClient.getInstance().updateComments(taskCommentList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // For code "0" only, the saved toast from the
                            // task_comment_list_saved_text resource is shown first, and then
                            // showUpdateComments is called.
                            TaskCommentPresenter.this.showToast(TaskCommentPresenter.this.context.getString(R.string.task_comment_list_saved_text));
                            iView.showUpdateComments();
                        }
                    }
                });
    }
}
