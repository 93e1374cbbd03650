/*
 * Callbacks that hand the view a TaskStatisticalBean summary, a list of TaskDateBean tasks, a list
 * of time strings, the classes found by a filtered search, and the VirtualClassBean returned after
 * a virtual class is created.
 */
package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.TaskDateBean;
import com.galrovo.teacher.bean.TaskStatisticalBean;
import com.galrovo.teacher.bean.VirtualClassBean;

import java.util.List;

public interface IHomeFView extends IBaseView {
    void showTaskStatistical(TaskStatisticalBean taskStatisticalBean);

    void showTaskList(List<TaskDateBean> taskList);

    void showTaskTimeList(List<String> taskTimeList);

    /**
     * 获取条件检索班级
     */
    void showClassList(List<ClassListBean> classList);

    /**
     * 创建虚拟班级返回
     */
    void showVirtualClass(VirtualClassBean classBean);
}
