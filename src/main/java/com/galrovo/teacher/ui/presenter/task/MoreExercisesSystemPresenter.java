/*
 * Fetches a page of platform exercises, optionally filtered by keyword and type, and passes them
 * to the view. The call runs on an IO thread and the list is delivered on the main thread. A
 * successful response always yields a non-null list for the view.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.MoreExerciseBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IMoreExercisesSystemView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 平台习题
 */

public class MoreExercisesSystemPresenter extends BasePresenter<IMoreExercisesSystemView> {

    public MoreExercisesSystemPresenter(Context context, IMoreExercisesSystemView iView) {
        super(context, iView);
    }

    /**
     * 获取习题
     * @param type -1 表示不按类型筛选
     */
    public void getMoreExercise(int pageNo, int pageSize, String keyword,Integer type){
        // type must be non-null, because comparing it with -1 unboxes it. The value -1 is sent as
        // null so no type filter is applied, and any other value is passed on unchanged; pageNo,
        // pageSize and keyword are forwarded as given.
        NetWorkClient.getInstance().getMoreExercise(pageNo,pageSize,keyword,type==-1?null:type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<MoreExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<MoreExerciseBean> data) {
                        super.onNext(data);
                        if (data.code.equals("0")) {
                                if (data.getList() != null && data.getList().size() > 0) {
                                    iView.showMoreExerciseList(data.getList());
                                } else {
                                    // On code "0", a null or empty list becomes an empty
                                    // ArrayList, letting the view clear its display instead of
                                    // being skipped.
                                    iView.showMoreExerciseList(new ArrayList<MoreExerciseBean>());
                                }
                        }
                    }
                });
    }

}
