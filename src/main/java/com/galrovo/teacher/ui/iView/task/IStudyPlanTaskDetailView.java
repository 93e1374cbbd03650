package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.DayTaskDetailBean;

/**
 * 学习计划已创建任务详情
 */
public interface IStudyPlanTaskDetailView extends IBaseView {

    /**
     * 显示计划具体任务内容
     *
     * @param data
     */
    void showDayTaskDetail(DayTaskDetailBean data);
}
