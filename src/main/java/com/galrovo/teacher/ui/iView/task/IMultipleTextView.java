package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;

import java.util.List;

/**
 * 多篇课文任务列表
 */
public interface IMultipleTextView extends IBaseView {

    /**
     * 加载默认任务列表
     *
     * @param data
     */
    void showDefaultTaskList(List<MultipleDefaultTaskBean> data);

    /**
     * 课本信息
     *
     * @param data
     */
    void showArrangeInfo(ArrangeInfoBean data);

}
