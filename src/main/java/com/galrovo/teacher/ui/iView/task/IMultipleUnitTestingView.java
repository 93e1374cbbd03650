/*
 * View contract with three callbacks: a list of UnitTestingTaskListBean, a single ArrangeInfoBean,
 * and a list of UnitBookListBean, each delivered separately to the implementer.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.UnitBookListBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;

import java.util.List;

/**
 * 单元测试任务列表
 */
public interface IMultipleUnitTestingView extends IBaseView {


    void showUnitTestingTaskList(List<UnitTestingTaskListBean> data);

    void showArrangeInfo(ArrangeInfoBean data);

    void showUnitBookList(List<UnitBookListBean> data);
}
