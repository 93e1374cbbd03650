/*
 * View contract with two callbacks: a list of TaskClassListBean entries and one VirtualClassBean,
 * unlike the ClassListBean list used by the class-management view.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.TaskClassListBean;
import com.galrovo.teacher.bean.VirtualClassBean;

import java.util.List;

public interface ISelectedTaskClassView extends IBaseView {
    /**
     * 显示班级列表
     *
     * @param data
     */
    void showClassList(List<TaskClassListBean> data);

    void showVirtualClass(VirtualClassBean data);
}
