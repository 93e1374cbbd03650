/*
 * View contract whose one callback receives a whole TaskDetailBean rather than its nested DTO.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.TaskDetailBean;

public interface ICheckTaskDetailView extends IBaseView {
    /**
     * 教师任务班级完成情况
     *
     * @param data
     */
    void showTaskStudentCompletion(TaskDetailBean data);
}
