/*
 * Loads class lists, a virtual class, arrangement info, default tasks and exercises from the
 * network and passes each to its own view callback. Every request runs on the io scheduler and is
 * observed on the main thread, and results are used only when the response code is "0". On that
 * code, list results are normalized so the view always gets a non-null list, empty when the server
 * sent none. Single-object results are forwarded only when present. The methods keep no state of
 * their own. getArrangeInfo and getExercise both take a recordId and classId, and getDefaultTask
 * and getExercise take a page number.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IDifficultPointsView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DifficultPointsPresenter extends BasePresenter<IDifficultPointsView> {

    public DifficultPointsPresenter(Context context, IDifficultPointsView iView) {
        super(context, iView);
    }

    public void getClassList(){
        NetWorkClient.getInstance().getClassList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ClassListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ClassListBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            // A null or empty list is replaced by a new empty ArrayList, so
                            // showClassList never receives null and can clear what it displayed.
                            if (data.getList()!= null && data.getList().size() > 0) {
                                iView.showClassList(data.getList());
                            } else {
                                    iView.showClassList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    /**
     * Unlike the list methods, a missing payload sends nothing to the view, so the view keeps
     * whatever it showed before.
     */
    public void getVirtualClass(){
        NetWorkClient.getInstance().getVirtualClass()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<VirtualClassBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<VirtualClassBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            // Both the "0" code and a non-null data object are required before
                            // showVirtualClass is called.
                            if (data.getData()!= null) {
                                iView.showVirtualClass(data.getData());
                            }
                        }
                    }
                });
    }

    /**
     * recordId is an int and classId a String, passed to the endpoint in that order. The result is
     * shown only if the data object is non-null.
     */
    public void getArrangeInfo(int recordId, String classId){
        NetWorkClient.getInstance().getArrangeInfo(recordId, classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ArrangeInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ArrangeInfoBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            if (data.getData()!= null) {
                                iView.showArrangeInfo(data.getData());
                            }
                        }
                    }
                });
    }

    public void getDefaultTask(String classId, int page){
        // The endpoint's first argument is passed as null, and only classId and page are supplied.
        // No page size is sent from here, unlike the activities presenters.
        NetWorkClient.getInstance().getDefaultTask(null, classId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DefaultTaskBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<DefaultTaskBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            // An empty or null page yields an empty list rather than null. Nothing
                            // here tells the first page from later ones, so the view decides
                            // whether to replace or append.
                            if (data.getList()!= null && data.getList().size() > 0) {
                                iView.showDefaultTaskList(data.getList());
                            } else {
                                iView.showDefaultTaskList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    /**
     * Takes the arguments of getArrangeInfo plus a page number: a record id, a class id and a
     * page, in that order.
     */
    public void getExercise(int recordId, String classId, int page){
        NetWorkClient.getInstance().getExercise(recordId, classId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ExerciseBean> data) {
                        super.onNext(data);
                        if(data.code.equals("0")){
                            // Same normalization as the other list methods: a null or empty list
                            // becomes a fresh empty list passed to showExerciseBeanList, and codes
                            // other than "0" produce no call.
                            if (data.getList()!= null && data.getList().size() > 0) {
                                iView.showExerciseBeanList(data.getList());
                            } else {
                                iView.showExerciseBeanList(new ArrayList<>());
                            }
                        }
                    }
                });
    }



}
