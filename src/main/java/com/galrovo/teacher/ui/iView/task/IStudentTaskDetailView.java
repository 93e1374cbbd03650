/*
 * View contract with one callback that receives a single SingleStudentTaskBean for display.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.SingleStudentTaskBean;

public interface IStudentTaskDetailView extends IBaseView {
    /**
     * 学生任务完成情况
     *
     * @param data
     */
    void showStudentTaskDetail(SingleStudentTaskBean data);
}
