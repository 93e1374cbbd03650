package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;

/**
 * 学习计划任务发布详情
 */
public interface IStudyPlanTaskReleaseView extends IBaseView {
    /**
     * 显示已发布任务详情
     *
     * @param data
     */
    void showReleasedTaskDetail(ReleasedTaskDetailBean data);
}
