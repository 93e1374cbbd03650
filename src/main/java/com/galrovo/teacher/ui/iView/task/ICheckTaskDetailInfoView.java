/*
 * Two callbacks: one receives the nested TeacherTaskVoListDTO from TaskDetailBean, and the other
 * receives a list of ClassStudentBean together with an Integer id.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ClassStudentBean;
import com.galrovo.teacher.bean.TaskDetailBean;

import java.util.List;

public interface ICheckTaskDetailInfoView extends IBaseView {
    /**
     * 教师任务学生完成列表
     */
    void showTeacherTaskDetil(TaskDetailBean.TeacherTaskVoListDTO taskDetailBean);

    /**
     * 显示班级下拉栏
     *
     * @param data
     */
    void showClassStudentList(List<ClassStudentBean> data,Integer id);
}
