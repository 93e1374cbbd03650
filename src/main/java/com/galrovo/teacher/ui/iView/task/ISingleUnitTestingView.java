/*
 * View contract with two callbacks: a list of UnitTestingTaskBean entries and one ArrangeInfoBean,
 * unlike the multiple-unit view's list of UnitTestingTaskListBean.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.UnitTestingTaskBean;

import java.util.List;

public interface ISingleUnitTestingView extends IBaseView {
    /**
     * 加载单元测试任务列表
     *
     * @param data
     */
    void showUnitTestingTaskList(List<UnitTestingTaskBean> data);

    /**
     * 课本信息
     *
     * @param data
     */
    void showArrangeInfo(ArrangeInfoBean data);

}
