package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.OutSideTaskListBean;

import java.util.List;

/**
 * 课外拓展任务首页
 */
public interface IExtracurricularTaskView extends IBaseView {


    /**
     * 课外任务列表
     *
     * @param data
     */
    void showOutSideTaskList(List<OutSideTaskListBean> data);
}
