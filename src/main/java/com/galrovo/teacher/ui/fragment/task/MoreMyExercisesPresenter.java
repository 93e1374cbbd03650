/*
 * Fetches the exercise catalogue for a status, type, lesson and unit from the network client on an
 * io thread and delivers the result to the view on the main thread. Only responses whose code is
 * "0" reach the view. An absent or empty list is passed on as a new empty list, so the view can
 * show its empty state.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.MoreExerciseBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IMoreMyExercisesView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreMyExercisesPresenter extends BasePresenter<IMoreMyExercisesView> {

    public MoreMyExercisesPresenter(Context context, IMoreMyExercisesView iView) {
        super(context, iView);
    }

    public void getMoreExercise(int status, int type, String lessonId, Integer unit) {

        // A unit of -1 means no unit filter and is sent as null; for example, unit 3 is sent as 3.
        NetWorkClient.getInstance().getMoreExercise(status, type, lessonId, unit == -1 ? null : unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<MoreExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<MoreExerciseBean> baseListModel) {
                        super.onNext(baseListModel);
                        // Responses with any other code cause no call to the view.
                        if (baseListModel.code.equals("0")) {
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                iView.showMoreExerciseList(baseListModel.getList());
                            } else {
                                iView.showMoreExerciseList(new ArrayList<>());
                            }
                        }
                    }

                });
    }
}
