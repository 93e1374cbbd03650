/*
 * Fetches the data for an IReadingEvaluationView: the virtual class, arrangement info, default
 * task lists, class books and exercises. Every request runs on the io scheduler and reports on the
 * main thread, and its payload reaches the view only when the response code is 0. getDefaultTask
 * trims the returned tasks in two passes: it uses hasReadAloudTask to keep only units with a
 * read-aloud question, then drops tasks left with no units. getExercise does not call the view at
 * all; it opens ReadingEvaluationDetailActivity for the first matching exercise result.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.ClassBookBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.home.ReadingEvaluationDetailActivity;
import com.galrovo.teacher.ui.iView.home.IReadingEvaluationView;
import com.galrovo.teacher.utils.QuestionTypeConstant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 朗读评测界面的presenter
 */
public class ReadingEvaluationPresenter extends BasePresenter<IReadingEvaluationView> {
    public ReadingEvaluationPresenter(Context context, IReadingEvaluationView iView) {
        super(context, iView);
    }

    /**
     * Shows the virtual class only when the code is 0 and the data is non-null; otherwise the view
     * is not called.
     */
    public void getVirtualClass() {
        Observable<BaseObjectModel<VirtualClassBean>> observable = NetWorkClient.getInstance().getVirtualClass();
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<VirtualClassBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<VirtualClassBean> classScoreBeans) {
                        super.onNext(classScoreBeans);
                        if (classScoreBeans.code.equals("0") && classScoreBeans.getData() != null) {
                            iView.showVirtualClass(classScoreBeans.getData());
                        }
                    }
                });
    }

    /**
     * Passes type and bookId straight to the request; the view sees the arrangement info only on
     * code 0 with non-null data.
     */
    public void getArrangeInfo(int type, String bookId) {
        Observable<BaseObjectModel<ArrangeInfoBean>> observable = NetWorkClient.getInstance().getArrangeInfo(type, bookId);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ArrangeInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ArrangeInfoBean> arrangeInfoBeanBaseObjectModel) {
                        super.onNext(arrangeInfoBeanBaseObjectModel);
                        if (arrangeInfoBeanBaseObjectModel.code.equals("0") && arrangeInfoBeanBaseObjectModel.getData() != null) {
                            iView.showArrangeInfo(arrangeInfoBeanBaseObjectModel.getData());
                        }
                    }
                });
    }

    public void getDefaultTask(String bookId, int type) {
        // The second argument of getMultipleDefaultTask is always null from here; bookId and type
        // are passed through.
        Observable<BaseListModel<MultipleDefaultTaskBean>> observable = NetWorkClient.getInstance().getMultipleDefaultTask(bookId, null, type);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<MultipleDefaultTaskBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<MultipleDefaultTaskBean> multipleDefaultTaskBeanBaseListModel) {
                        super.onNext(multipleDefaultTaskBeanBaseListModel);
                        // A non-zero code shows nothing, while a success with a null or empty list
                        // sends an empty ArrayList to showDefaultTaskList.
                        if (multipleDefaultTaskBeanBaseListModel.code.equals("0")) {
                            if (multipleDefaultTaskBeanBaseListModel.getList() != null && multipleDefaultTaskBeanBaseListModel.getList().size() > 0) {
                                List<MultipleDefaultTaskBean> list = multipleDefaultTaskBeanBaseListModel.getList();
                                //过滤掉不是朗读评测的任务
                                for (int i = 0; i < list.size(); i++) {//删除掉不是读读评测的任务
                                    Iterator<TaskUnitListBean> it = list.get(i).getUnitList().iterator();
                                    while (it.hasNext()) {
                                        TaskUnitListBean x = it.next();
                                        if (!hasReadAloudTask(x)) {
                                            it.remove();
                                        }
                                    }
                                }
                                // Second pass, which must come after the first: tasks whose units
                                // were all removed are dropped. For example, a task with unit A
                                // (has a read-aloud question) and unit B (has none) keeps only A,
                                // while a task with only B disappears.
                                for (Iterator<MultipleDefaultTaskBean> it = list.iterator(); it.hasNext(); ) {
                                    MultipleDefaultTaskBean x = it.next();
                                    if (x.getUnitList().size() == 0) {//将没有朗读评测任务（或者说任务的数量等于0的单元）
                                        it.remove();
                                    }
                                }
                                // The filtered list can be empty if no unit had a read-aloud
                                // question, and the view receives it anyway.
                                iView.showDefaultTaskList(list);
                            } else {
                                iView.showDefaultTaskList(new ArrayList<MultipleDefaultTaskBean>());
                            }
                        }
                    }
                });
    }

    /**
     * Returns true when at least one entry of the unit's single list has the READ_ALOUD question
     * type, and false for an empty list. The loop does not stop at the first match, so every entry
     * is checked.
     */
    private boolean hasReadAloudTask(TaskUnitListBean x) {
        boolean hasTask = false;
        for (int i = 0; i < x.getSingleList().size(); i++) {
            if (x.getSingleList().get(i).getQuestionType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                hasTask = true;
            }
        }
        return hasTask;
    }

    /**
     * Looks for an exercise to open rather than updating the view. source goes to the request,
     * while lessonName, bookId and lessonId are only carried through to the detail screen.
     */
    public void getExercise(int type, String lessonId, int source, String lessonName, String bookId) {
        Observable<BaseListModel<ExerciseBean>> observable = NetWorkClient.getInstance().getExercise(type, lessonId, source);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ExerciseBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ExerciseBean> exerciseBeanBaseListModel) {
                        super.onNext(exerciseBeanBaseListModel);
                        if (exerciseBeanBaseListModel.code.equals("0") && exerciseBeanBaseListModel.getList() != null && exerciseBeanBaseListModel.getList().size() > 0) {
                            List<ExerciseBean> exerciseBeanList = exerciseBeanBaseListModel.getList();
                            for (int i = 0; i < exerciseBeanList.size(); i++) {
                                // Exercises are checked in server order. The first whose type name
                                // equals the literal and whose result list is non-empty wins, and
                                // its first result is passed on.
                                if (exerciseBeanList.get(i).getTypeName().equals("篇")) {
                                    if (exerciseBeanList.get(i).getResultList() != null && exerciseBeanList.get(i).getResultList().size() > 0) {
                                        ResultListBean bean = exerciseBeanList.get(i).getResultList().get(0);
                                        ReadingEvaluationDetailActivity.startActivity(ReadingEvaluationPresenter.this.context, bean, lessonName, bookId, lessonId);
                                        // Returning here stops after one launch even if later
                                        // exercises also match; if none match, no screen is
                                        // started.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });

    }

    public void getClassBook() {
        Observable<BaseListModel<ClassBookBean>> observable = NetWorkClient.getInstance().getClassBook();
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ClassBookBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ClassBookBean> classBookBeanBaseListModel) {
                        super.onNext(classBookBeanBaseListModel);
                        // Unlike getDefaultTask, an empty or null book list does not reach the
                        // view, so showBookList is called only with at least one book.
                        if (classBookBeanBaseListModel.code.equals("0") && classBookBeanBaseListModel.getList() != null && classBookBeanBaseListModel.getList().size() > 0) {
                            iView.showBookList(classBookBeanBaseListModel.getList());
                        }
                    }
                });
    }


}
