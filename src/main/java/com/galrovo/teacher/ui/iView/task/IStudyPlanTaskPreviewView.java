package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;

/**
 * 学习计划任务预览
 */
public interface IStudyPlanTaskPreviewView extends IBaseView {
}
