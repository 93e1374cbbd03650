package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;

/**
 * 学习计划已创建任务列表
 */
public interface IStudyPlanTaskPreviewListView extends IBaseView {
}
