package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.OutsideBookListBean;

import java.util.List;

/**
 * 课外阅读任务
 */
public interface IExtracurricularReadTaskView extends IBaseView {
    /**
     * 加载默认任务列表
     *
     * @param data
     */
    void showDefaultTaskList(List<MultipleDefaultTaskBean> data);

    /**
     * 显示课外书列表
     *
     * @param data
     */
    void showOutsideBookList(List<OutsideBookListBean> data);
}
