/*
 * Backs the preview screen for in-class and textbook preview/review tasks. It publishes task lists
 * or book-based tasks, loads released task details and re-assigns tasks. The three publishing
 * methods share one pattern: subscribe on io, observe on the main thread, and on a "0" code post
 * "assign_task_success" on RxBus, start AssignTaskSuccessActivity and finish the calling activity.
 * The remaining helpers are pure computations over beans: they pick the chosen dictation exercises
 * and summarise the selected tasks' count and time. They also derive a day total, and from it an
 * end date, by adding for each unit the largest expected-days value among its tasks.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.app.Activity;
import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.TaskPreviewUnitBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.bean.TeacherTaskDto;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.task.AssignTaskSuccessActivity;
import com.galrovo.teacher.ui.iView.task.IPreviewHomeworkView;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 同步随堂/课本预习/复习
 * 实际上是预览界面
 */
public class PreviewHomeworkPresenter extends BasePresenter<IPreviewHomeworkView> {

    public PreviewHomeworkPresenter(Context context, IPreviewHomeworkView iView) {
        super(context, iView);
    }

    /**
     * 发布任务
     *
     * @param taskType   任务类型
     * @param classIds   班级id集合
     */
    public void publishTask(final Activity activity,List<TeacherTaskDto> teacherTaskDto, final int taskType, String classIds, final String classNames) {
        // Unlike the custom-task presenter, the success screen here takes taskType and classIds
        // from the parameters, not from the first task in the list.
        Observable<BaseObjectModel> observable = NetWorkClient.getInstance().publishTask(teacherTaskDto);
        observable.observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                      @Override
                      public void onNext(BaseObjectModel baseObjectModel) {
                          super.onNext(baseObjectModel);
                          if (baseObjectModel.code.equals("0")) {
                              //布置成功刷新界面
                              RxBus.getInstance().post("assign_task_success");
                              AssignTaskSuccessActivity.start(context, taskType, classIds, classNames);
                              activity.finish();
                          }
                      }
                  });
    }

    /**
     * 课本预习/复习
     *
     * @param taskType       任务类型
     * @param classIds       班级id集合
     * @param remark         任务说明
     * @param startTime      开始时间
     * @param finishTime     结束时间
     * @param unitType       单元类型
     */
    public void bookPublish(final Activity activity, final int taskType, final String classIds, final String classNames, String remark, String startTime, String finishTime, String unitType) {
        // Publishes by unit type rather than by a task list; NetWorkClient.bookPublish takes
        // taskType between startTime and finishTime, so the argument order matters.
        Observable<BaseObjectModel> observable = NetWorkClient.getInstance().bookPublish(classIds, remark, startTime, taskType, finishTime, unitType);
        observable.observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                      @Override
                      public void onNext(BaseObjectModel baseObjectModel) {
                          super.onNext(baseObjectModel);
                          if (baseObjectModel.code.equals("0")) {
                              //布置成功刷新界面
                              RxBus.getInstance().post("assign_task_success");
                              AssignTaskSuccessActivity.start(context, taskType, classIds, classNames);
                              activity.finish();
                          }
                      }
                  });
    }

    /**
     * 获取听写任务选择列表
     *
     * @param exerciseBeans 整本书习题
     * @return 返回
     */
    public List<ResultListBean.ExerciseListBean> getDictationTaskSelectList(List<ExerciseBean> exerciseBeans) {
        List<ResultListBean.ExerciseListBean> beans;
        // Exercises are gathered in one pass over all beans and then filtered by their choose flag
        // in a second pass.
        List<ResultListBean.ExerciseListBean> tempList = new ArrayList<>();
        for (int i = 0; i < exerciseBeans.size(); i++) {
            // For entries whose type name equals the first constant, each result whose requirement
            // equals one of the three requirement constants adds its whole exercise list. Results
            // with any other requirement are skipped, and null or empty exercise lists add
            // nothing.
            if (exerciseBeans.get(i).getTypeName().equals("\u5b57")) {//会认和会写
                if (exerciseBeans.get(i).getResultList().size() > 0) {
                    for (int a = 0; a < exerciseBeans.get(i).getResultList().size(); a++) {
                        if (exerciseBeans.get(i).getResultList().get(a).getRequire().equals("\u4f1a\u8ba4")) {
                            if (exerciseBeans.get(i).getResultList().get(a).getExerciseList() != null && exerciseBeans.get(i).getResultList().get(a).getExerciseList().size() > 0) {
                                beans=exerciseBeans.get(i).getResultList().get(a).getExerciseList();
                                tempList.addAll(beans);
                            }
                        } else if (exerciseBeans.get(i).getResultList().get(a).getRequire().equals("\u4f1a\u5199")) {
                            if (exerciseBeans.get(i).getResultList().get(a).getExerciseList() != null && exerciseBeans.get(i).getResultList().get(a).getExerciseList().size() > 0) {
                                beans=exerciseBeans.get(i).getResultList().get(a).getExerciseList();
                                tempList.addAll(beans);
                            }
                        } else if (exerciseBeans.get(i).getResultList().get(a).getRequire().equals("\u4f1a\u8ba4&\u4f1a\u5199")) {
                            if (exerciseBeans.get(i).getResultList().get(a).getExerciseList() != null && exerciseBeans.get(i).getResultList().get(a).getExerciseList().size() > 0) {
                                beans=exerciseBeans.get(i).getResultList().get(a).getExerciseList();
                                tempList.addAll(beans);
                            }
                        }
                    }
                }
            } else if (exerciseBeans.get(i).getTypeName().equals("\u8bcd")) {//词语
                // For the second type name only the first result's exercises are taken; any later
                // results in that entry are ignored.
                if (exerciseBeans.get(i).getResultList().size() > 0) {
                    if (exerciseBeans.get(i).getResultList().get(0).getExerciseList() != null && exerciseBeans.get(i).getResultList().get(0).getExerciseList().size() > 0) {
                        beans=exerciseBeans.get(i).getResultList().get(0).getExerciseList();
                        tempList.addAll(beans);
                    }
                }
            }
        }
        // Keeps only items whose choose flag is 1, in gathering order, with no de-duplication.
        // Example: five gathered items with choose values 1, 0, 1, 0, 0 yield a list of two.
        List<ResultListBean.ExerciseListBean> tasks = new ArrayList<>();
        for (int j = 0; j < tempList.size(); j++) {
            if (tempList.get(j).getChoose() == 1) {
                tasks.add(tempList.get(j));
            }
        }
        return tasks;
    }

    /**
     * 获取任务列表描述
     *
     * @param previewUnitBean 任务集合
     * @return 返回
     */
    public String getTaskList(TaskPreviewUnitBean previewUnitBean) {
        // Walks every unit's single-task list, counting the selected tasks and summing their
        // expected time, then formats the total with TimeUtil.formatTimeS into the summary text.
        // Example: selected tasks of 60, 120 and 300 give a count of 3 and pass 480 to the
        // formatter.
        int taskNumber = 0;
        long taskTime = 0;
        List<DefaultTaskBean> taskBeans = new ArrayList<>();
        for (int i = 0; i < previewUnitBean.getUnitList().size(); i++) {
            for (int a = 0; a < previewUnitBean.getUnitList().get(i).getSingleList().size(); a++) {
                if (previewUnitBean.getUnitList().get(i).getSingleList().get(a).isSelect()) {
                    //求所选任务数量
                    taskBeans.add(previewUnitBean.getUnitList().get(i).getSingleList().get(a));
                    //求所选任务的时间总和
                    taskTime = taskTime + previewUnitBean.getUnitList().get(i).getSingleList().get(a).getExpectTime();
                }
            }
        }
        taskNumber = taskBeans.size();
        return "\u5171\u8ba1" + taskNumber + "\u4e2a\u4efb\u52a1\uff0c\u9884\u8ba1" + TimeUtil.formatTimeS(taskTime) + "\u5b8c\u6210";
    }

    /**
     * 根据最大的天数获取结束时间
     * @param dataTime 开始时间
     * @param previewUnitBean 任务集合数据
     * @return 返回
     */
    public String getEndData(String dataTime,TaskPreviewUnitBean previewUnitBean){
        // Adds the per-unit maxima from getMaxDays rather than every task's days, then passes the
        // start date and that total to TimeUtil.beforeAfterDate2 for the end date. Example: units
        // with expected days [1, 3, 2] and [2] give 3 + 2 = 5.
        int maxDays=0;
        List<TaskUnitListBean> unitLists=previewUnitBean.getUnitList();
        for (int i=0;i<unitLists.size();i++){
            maxDays=maxDays+getMaxDays(unitLists.get(i).getSingleList());
        }
        String endDataTime=TimeUtil.beforeAfterDate2(dataTime,maxDays);
        return endDataTime;
    }
    /**
     * 根据天数获取结束时间-整本书
     * @param dataTime 开始时间
     * @param maxDays 天数
     * @return 返回
     */
    public String getEntireBookEndData(String dataTime,int maxDays){
        // Same date helper as getEndData, but the day count comes straight from the caller, for
        // the whole-book case.
        String endDataTime=TimeUtil.beforeAfterDate2(dataTime,maxDays);
        return endDataTime;
    }
    /**
     * 获取各单元最大期望完成天数的总和
     * @param previewUnitBean 任务集合数据
     */
    public int getTotalDays(TaskPreviewUnitBean previewUnitBean){
        // Same per-unit sum as getEndData without the date step, so both agree for the same bean;
        // each unit's single list must be non-empty because getMaxDays reads its first item.
        int totalDays=0;
        List<TaskUnitListBean> unitLists=previewUnitBean.getUnitList();
        for (int i=0;i<unitLists.size();i++){
            totalDays=totalDays+getMaxDays(unitLists.get(i).getSingleList());
        }
        return totalDays;
    }
    /**
     * 获取最大的期望完成天数
     */
    public int getMaxDays(List<DefaultTaskBean> singleLists){
        // The maximum starts from the first item, so an empty list throws on get(0); the loop then
        // checks that item again with no effect. Example: expected days 2, 5 and 4 give 5.
        int maxDays=singleLists.get(0).getExpectDays();//期望天数
        for (int i=0;i<singleLists.size();i++){
            if (maxDays<singleLists.get(i).getExpectDays()){
                maxDays=singleLists.get(i).getExpectDays();
            }
        }
        return maxDays;
    }
    /**
     * 查看已发布任务页面详情
     *
     * @param taskId   任务id
     * @param taskType 任务类型
     */
    public void getTaskDetail(String taskId, int taskType) {
        // The view is called only for code "0" with non-null data.
        Observable<BaseObjectModel<ReleasedTaskDetailBean>> observable = NetWorkClient.getInstance().getTaskDetail(taskId, taskType);
        observable.observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new BaseSubscriber<BaseObjectModel<ReleasedTaskDetailBean>>(context) {
                      @Override
                      public void onNext(BaseObjectModel<ReleasedTaskDetailBean> model) {
                          super.onNext(model);
                          if (model.code.equals("0") && model.getData() != null) {
                              iView.showReleasedTaskDetail(model.getData());
                          }
                      }
                  });
    }

    /**
     * 重新布置任务
     *
     * @param taskType   任务类型
     * @param taskName   任务名称
     * @param classIds   班级id集合
     * @param remark     任务说明
     * @param startTime  开始时间
     * @param finishTime 结束时间
     */
    public void assignedPublish(final Activity activity, final int taskType, String taskName, final String classIds, final String classNames, String remark, String startTime, String finishTime, Integer status) {
        // status is a boxed Integer here and is handed as is to NetWorkClient.assignedPublish;
        // success handling matches publishTask, using the given taskType and classIds.
        Observable<BaseObjectModel> observable = NetWorkClient.getInstance().assignedPublish(classIds, taskName, startTime, finishTime, remark, status);
        observable.observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                      @Override
                      public void onNext(BaseObjectModel baseObjectModel) {
                          super.onNext(baseObjectModel);
                          if (baseObjectModel.code.equals("0")) {
                              //布置成功刷新界面
                              RxBus.getInstance().post("assign_task_success");
                              AssignTaskSuccessActivity.start(context, taskType, classIds, classNames);
                              activity.finish();
                          }
                      }
                  });
    }
}
