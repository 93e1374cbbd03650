/*
 * Two callbacks: one takes a list of ClassListBean, and the other takes a single
 * TaskSituationCheckBean rather than a list.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.TaskSituationCheckBean;

import java.util.List;

public interface IHistoryTaskListView extends IBaseView {
    /**
     * 显示班级下拉列表
     *
     * @param data
     */
    void showClassList(List<ClassListBean> data);


    /**
     * 显示历史任务
     *
     * @param data
     */
    void showHistoryTask(TaskSituationCheckBean data);
}
