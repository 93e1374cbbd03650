/*
 * Drives the single-lesson task screen. It fetches the lesson's arrange info and its default task
 * list, and it totals expected times over several bean types. It also picks out the chosen
 * dictation items, checks whether anything can be assigned, and opens the task activity for a
 * chosen task type. The network methods subscribe on the io scheduler and deliver to the view on
 * the Android main thread. The to...Activity methods read the lesson id and name from the
 * ArrangeInfoBean they are given, so a non-null, loaded bean must be passed in.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;

import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.task.DictationTaskActivity;
import com.galrovo.teacher.ui.activity.task.ExercisesTaskActivity;
import com.galrovo.teacher.ui.activity.task.MemoryWriteTaskActivity;
import com.galrovo.teacher.ui.activity.task.ReadingTaskActivity;
import com.galrovo.teacher.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.teacher.ui.iView.task.ISingleTextView;
import com.galrovo.teacher.utils.QuestionTypeConstant;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleTextPresenter extends BasePresenter<ISingleTextView> {
    public SingleTextPresenter(Context context, ISingleTextView iView) {
        super(context, iView);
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
                    public void onNext(BaseObjectModel<ArrangeInfoBean> arrangeInfoBeanBaseObjectModel) {
                        super.onNext(arrangeInfoBeanBaseObjectModel);
                        // Only a "0" code with non-null data reaches showArrangeInfo; otherwise
                        // the view gets no call at all.
                        if (arrangeInfoBeanBaseObjectModel.code.equals("0")) {
                            if (arrangeInfoBeanBaseObjectModel.getData() != null) {
                                iView.showArrangeInfo(arrangeInfoBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    public void getDefaultTask(String bookId, int lessonId) {
        // Requests the default tasks for a book and lesson, passing null as the first argument of
        // the client call. A "0" reply always yields a list for the view, and that list is empty
        // when the server sent none.
        NetWorkClient.getInstance().getDefaultTask(null, bookId, lessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DefaultTaskBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<DefaultTaskBean> defaultTaskBeanBaseListModel) {
                        super.onNext(defaultTaskBeanBaseListModel);
                        if (defaultTaskBeanBaseListModel.code.equals("0")) {
                            if (defaultTaskBeanBaseListModel.getList() != null && defaultTaskBeanBaseListModel.getList().size() > 0) {
                                iView.showDefaultTaskList(defaultTaskBeanBaseListModel.getList());
                            } else {
                                iView.showDefaultTaskList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    //朗读跟读
    public void toReadingTaskActivity(DefaultTaskBean defaultTaskBean, ArrangeInfoBean arrangeInfoBean, int arrangeType) {
        // When the task carries exercises, they are wrapped in a TaskCallBackBean and passed to
        // the start overload that takes it; otherwise the shorter overload opens the screen
        // without them. In both cases the lesson id is turned into a string with + "".
        if (defaultTaskBean.getExerciseList() != null && defaultTaskBean.getExerciseList().size() > 0) {
            TaskCallBackBean taskCallBackBean = new TaskCallBackBean(defaultTaskBean.getExerciseList());
            ReadingTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName(), taskCallBackBean);
        } else {
            ReadingTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName());
        }
    }

    //听写
    public void toDictationTaskActivity(DefaultTaskBean defaultTaskBean, ArrangeInfoBean arrangeInfoBean, int arrangeType) {
        // This follows the same branching as the reading entry. A non-empty exercise list travels
        // to DictationTaskActivity as a TaskCallBackBean, and an empty or null one does not.
        if (defaultTaskBean.getExerciseList() != null && defaultTaskBean.getExerciseList().size() > 0) {
            TaskCallBackBean taskCallBackBean = new TaskCallBackBean(defaultTaskBean.getExerciseList());
            DictationTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName(), taskCallBackBean);
        } else {
            DictationTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName());
        }
    }

    //默写
    public void toMemoryWriteTaskActivity(DefaultTaskBean defaultTaskBean, ArrangeInfoBean arrangeInfoBean, int arrangeType) {
        // The same branching again, for MemoryWriteTaskActivity. Both defaultTaskBean and
        // arrangeInfoBean must be non-null, because their getters are called unconditionally.
        if (defaultTaskBean.getExerciseList() != null && defaultTaskBean.getExerciseList().size() > 0) {
            TaskCallBackBean taskCallBackBean = new TaskCallBackBean(defaultTaskBean.getExerciseList());
            MemoryWriteTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName(), taskCallBackBean);
        } else {
            MemoryWriteTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName());
        }
    }

    //练习
    public void toExercisesTaskActivity(DefaultTaskBean defaultTaskBean, ArrangeInfoBean arrangeInfoBean, int arrangeType) {
        // Unlike the other entries, the TaskCallBackBean is not passed to start. It is set on the
        // MyApplication instance first, so it is already in place when ExercisesTaskActivity is
        // launched.
        if (defaultTaskBean.getExerciseList() != null && defaultTaskBean.getExerciseList().size() > 0) {
            TaskCallBackBean taskCallBackBean = new TaskCallBackBean(defaultTaskBean.getExerciseList());
            MyApplication.getInstance().setTaskCallBackBean(taskCallBackBean);
            ExercisesTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName());
        } else {
            // The empty case uses a different start overload, which takes an extra trailing 0
            // argument.
            ExercisesTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName(), 0);
        }
    }

    //课文盘点
    public void toTextInventoryTaskActivity(DefaultTaskBean defaultTaskBean, ArrangeInfoBean arrangeInfoBean, int arrangeType) {
        // Opens the text inventory screen with no exercise branching; any exercise list on the
        // task is not forwarded.
        TextInventoryTaskActivity.start(context, arrangeType, defaultTaskBean.getQuestionType(), defaultTaskBean.getId(), arrangeInfoBean.getLessonId() + "", arrangeInfoBean.getLessonName());
    }

    /**
     * The four getTotalTime variants share one loop over different bean types. Each sums
     * getExpectTime into a long, returns 0 for an empty list and throws on a null list. For tasks
     * with expect times 120, 0 and 300 the total is 420.
     */
    public long getTotalTime(List<DefaultTaskBean> questionBeanList2) {
        if (questionBeanList2.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < questionBeanList2.size(); i++) {
            totalTime = totalTime + questionBeanList2.get(i).getExpectTime();
        }
        return totalTime;
    }

    public long getTotalTime1(List<ResultListBean> questionBeanList2) {
        if (questionBeanList2.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < questionBeanList2.size(); i++) {
            totalTime = totalTime + questionBeanList2.get(i).getExpectTime();
        }
        return totalTime;
    }

    public long getTotalTime2(List<ResultListBean.ExerciseListBean> questionBeanList2) {
        if (questionBeanList2.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < questionBeanList2.size(); i++) {
            totalTime = totalTime + questionBeanList2.get(i).getExpectTime();
        }
        return totalTime;
    }

    public long getTotalTime3(List<ExerciseBean> questionBeanList2) {
        if (questionBeanList2.size() == 0) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < questionBeanList2.size(); i++) {
            totalTime = totalTime + questionBeanList2.get(i).getExpectTime();
        }
        return totalTime;
    }

    /**
     * Collects every exercise under the task list's entries and keeps those whose choose value is
     * 1. Each task-list element is cast to ExerciseBean, so any other element type throws
     * ClassCastException. getTypeName is dereferenced on every element, and getResultList and
     * getRequire are dereferenced without null checks on the "字" branch.
     */
    public List<ResultListBean.ExerciseListBean> getDictationTaskSelectList(TaskCallBackBean taskCallBackList) {
        List<ResultListBean.ExerciseListBean> selectList = new ArrayList<>();
        List<ResultListBean.ExerciseListBean> allTaskList = new ArrayList<>();
        for (int i = 0; i < taskCallBackList.getTaskList().size(); i++) {
            // For a "字" entry, every result whose require is "会认", "会写" or "会认&会写" contributes its
            // whole exercise list, and results with any other require value are skipped. For
            // example, a "会认" result with 3 exercises and a "会写" result with 2 add 5 items.
            if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getTypeName().equals("字")) {
                if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().size() > 0) {
                    for (int j = 0; j < ((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().size(); j++) {
                        if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getRequire().equals("会认")) {
                            if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList() != null && ((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList().size() > 0) {
                                allTaskList.addAll(((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList());
                            }

                        } else if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getRequire().equals("会写")) {
                            if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList() != null && ((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList().size() > 0) {
                                allTaskList.addAll(((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList());
                            }

                        } else if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getRequire().equals("会认&会写")) {
                            if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList() != null && ((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList().size() > 0) {
                                allTaskList.addAll(((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(j).getExerciseList());
                            }

                        }
                    }
                }
            } else if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getTypeName().equals("词")) {
                // For a "词" entry, only the first result's exercise list is taken, even when more
                // results exist. Entries with any other type name add nothing.
                if (((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().size() > 0
                        && ((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(0).getExerciseList() != null
                        && ((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(0).getExerciseList().size() > 0) {
                    allTaskList.addAll(((ExerciseBean) taskCallBackList.getTaskList().get(i)).getResultList().get(0).getExerciseList());
                }
            }
        }
        // Filtering runs after collection, so the selection keeps task order, then result order,
        // then exercise order. Items whose choose is anything other than 1 are dropped, and an
        // exercise that appears under several results is kept each time.
        for (int i = 0; i < allTaskList.size(); i++) {
            if (allTaskList.get(i).getChoose() == 1) {
                selectList.add(allTaskList.get(i));
            }
        }

        return selectList;
    }

    /**
     * 是否拥有可以布置的习题
     */
    public boolean getTaskExercise(List<DefaultTaskBean> defaultTaskBeanList) {
        if (defaultTaskBeanList.size() == 0) {
            return false;
        }
        // Starts from true and flips to false when any task whose question type is not
        // QuestionTypeConstant.DIFFICULTY has a chooseNum of 0; DIFFICULTY tasks never affect the
        // answer. For example, two non-DIFFICULTY tasks with chooseNum 3 and 0 give false, while a
        // single DIFFICULTY task with chooseNum 0 gives true.
        boolean isHaveExercise = true;
        for (int i = 0; i < defaultTaskBeanList.size(); i++) {
            if (defaultTaskBeanList.get(i).getQuestionType() != QuestionTypeConstant.DIFFICULTY.getType()) {
                if (defaultTaskBeanList.get(i).getChooseNum() == 0) {
                    isHaveExercise = false;
                }
            }
        }
        return isHaveExercise;
    }
}
