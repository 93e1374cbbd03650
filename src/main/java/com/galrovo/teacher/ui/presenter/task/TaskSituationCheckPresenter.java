/*
 * Presenter for a task-checking screen that loads a page of task-situation data, loads the
 * detected-class list and sends a one-key check for a batch of task ids. Each request is an
 * Observable from NetWorkClient that runs on an IO thread and delivers to the main thread. The
 * attached ITaskSituationCheckView is updated only when the response code is "0". For any other
 * code, nothing here reaches the view.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.DetectedClassBean;
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.ITaskSituationCheckView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskSituationCheckPresenter extends BasePresenter<ITaskSituationCheckView> {
    public TaskSituationCheckPresenter(Context context, ITaskSituationCheckView iView) {
        super(context, iView);
    }

    /**
     * Requests one page of task-situation data and hands the whole data object to the view.
     * pageIndex and pageSize are passed through unchanged.
     */
    public void getTaskSituationList(final Integer pageIndex, final Integer pageSize) {
        NetWorkClient.getInstance().getTaskSituationList(pageIndex, pageSize).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel<TaskSituationCheckBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskSituationCheckBean> taskSituationCheckBean) {
                        super.onNext(taskSituationCheckBean);
                        // A code of "0" is the only case that reaches the view. Other codes are
                        // left to BaseSubscriber's own onNext.
                        if (taskSituationCheckBean.code.equals("0")) {
                            iView.showTaskSituationList(taskSituationCheckBean.getData());
                        }
                    }
                });
    }

    /**
     * Loads the detected-class list and passes getList() to the view as returned, without a null
     * or empty check.
     */
    public void getDetectedClassList() {
        NetWorkClient.getInstance().getDetectedClassList().
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseListModel<DetectedClassBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<DetectedClassBean> detectedClassBeanList) {
                        super.onNext(detectedClassBeanList);
                        if (detectedClassBeanList.code.equals("0")) {
                            iView.showDetectedClassList(detectedClassBeanList.getList());
                        }
                    }
                });
    }

    /**
     * Joins the selected task ids into one comma-separated string and sends them in a single
     * request. For example, ["12","15","20"] becomes "12,15,20" and ["12"] becomes "12". An empty
     * list sends "".
     */
    public void oneKeyCheckTask(List<String> checkedList) {
        StringBuilder taskIds = new StringBuilder();
        int size = checkedList.size();
        for (int i = 0; i < size; i++) {
            // The comma is appended only after items other than the last, so the string never ends
            // with a separator.
            if (i == size - 1) {
                taskIds.append(checkedList.get(i));
            } else {
                taskIds.append(checkedList.get(i));
                taskIds.append(",");
            }
        }
        NetWorkClient.getInstance().oneKeyCheckTask(taskIds.toString()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel objectModel) {
                        super.onNext(objectModel);
                        // On success, a toast appears first and then the view is told that the
                        // check finished.
                        if (objectModel.code.equals("0")) {
                            showToast(context.getString(R.string.check_success_text));
                            iView.showOneKeyCheckTask();
                        }
                    }
                });
    }
}
