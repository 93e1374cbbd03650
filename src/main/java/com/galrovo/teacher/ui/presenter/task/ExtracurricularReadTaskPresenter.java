/*
 * Backs the extracurricular reading assignment screen: it searches outside books and their default
 * tasks, and checks totals and completeness over the chosen items. Both network methods run on the
 * IO scheduler and report on the main thread. For code "0" they always call the view, putting an
 * empty list in place of a missing or empty one. The helpers are pure: getTotalTime1 sums unit
 * finish times, getTotalTime sums expected times of selected tasks only, and getTaskExercise
 * checks that every unit has chosen items.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.OutsideBookListBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IExtracurricularReadTaskView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtracurricularReadTaskPresenter extends BasePresenter<IExtracurricularReadTaskView> {
    public ExtracurricularReadTaskPresenter(Context mContext, IExtracurricularReadTaskView iView) {
        super(mContext, iView);
    }

    /**
     * keyword is passed as given; a non-zero code leaves the view unchanged.
     */
    public void getOutsideBook(String keyword) {
        NetWorkClient.getInstance().getOutsideBook(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<OutsideBookListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<OutsideBookListBean> outsideBookListBeanBaseListModel) {
                        super.onNext(outsideBookListBeanBaseListModel);
                        if (outsideBookListBeanBaseListModel.code.equals("0")) {
                            if (outsideBookListBeanBaseListModel.getList() != null && outsideBookListBeanBaseListModel.getList().size() > 0) {
                                iView.showOutsideBookList(outsideBookListBeanBaseListModel.getList());
                            } else {
                                iView.showOutsideBookList(new ArrayList<OutsideBookListBean>());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as getOutsideBook, but the reply items are MultipleDefaultTaskBean and go to
     * showDefaultTaskList.
     */
    public void getOutsideTask(String keyword) {
        NetWorkClient.getInstance().getOutsideTask(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<MultipleDefaultTaskBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<MultipleDefaultTaskBean> outsideBookListBeanBaseListModel) {
                        super.onNext(outsideBookListBeanBaseListModel);
                        if (outsideBookListBeanBaseListModel.code.equals("0")) {
                            if (outsideBookListBeanBaseListModel.getList() != null && outsideBookListBeanBaseListModel.getList().size() > 0) {
                                iView.showDefaultTaskList(outsideBookListBeanBaseListModel.getList());
                            } else {
                                iView.showDefaultTaskList(new ArrayList<MultipleDefaultTaskBean>());
                            }
                        }
                    }
                });
    }

    /**
     * Sums getFinishTime of every unit, with 0 for an empty list; it reads finish time, not the
     * expected time that getTotalTime uses.
     */
    public long getTotalTime1(List<TaskUnitListBean> list) {
        if (list.size() == 0)
            return 0;
        long finishTime = 0;
        for (int i = 0; i < list.size(); i++) {
            finishTime += list.get(i).getFinishTime();
        }
        return finishTime;
    }

    /**
     * Only tasks with isSelect true count; selected tasks of 15 and 25 plus an unselected one of
     * 50 give 40.
     */
    public long getTotalTime(List<DefaultTaskBean> list) {
        if (list.size() == 0)
            return 0;
        long finishTime = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                finishTime += list.get(i).getExpectTime();
            }
        }
        return finishTime;
    }

    /**
     * Returns false for no units; true needs every unit to have at least one single item and every
     * such item to have a non-zero choose count.
     */
    public boolean getTaskExercise(List<TaskUnitListBean> list) {
        if (list.size() == 0)
            return false;
        boolean isAllChoose = true;
        for (int i = 0; i < list.size(); i++) {
            // An empty inner list counts as not chosen, so one unit with no items fails the whole
            // check.
            if (list.get(i).getSingleList().size() > 0) {
                for (int j = 0; j < list.get(i).getSingleList().size(); j++) {
                    // One item with choose count 0 makes the result false, e.g. counts 1, 0 in any
                    // unit; the loops still run to the end.
                    if (list.get(i).getSingleList().get(j).getChooseNum() == 0)
                        isAllChoose = false;
                }
            } else {
                isAllChoose = false;
            }
        }
        return isAllChoose;
    }

}
