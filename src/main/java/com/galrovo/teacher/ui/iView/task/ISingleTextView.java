/*
 * View contract with two callbacks: a list of DefaultTaskBean entries and a single
 * ArrangeInfoBean, each delivered through its own method.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.DefaultTaskBean;

import java.util.List;

public interface ISingleTextView extends IBaseView {
    /**
     * 加载默认任务列表
     *
     * @param data
     */
    void showDefaultTaskList(List<DefaultTaskBean> data);

    /**
     * 课本信息
     *
     * @param data
     */
    void showArrangeInfo(ArrangeInfoBean data);

}
