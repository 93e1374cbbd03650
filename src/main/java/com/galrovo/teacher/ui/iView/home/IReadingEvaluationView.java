package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.ClassBookBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.VirtualClassBean;

import java.util.List;

/**
 * describe ReadingEvaluationActivity IView
 */
public interface IReadingEvaluationView extends IBaseView {
    /**
     * 显示默认任务列表数据
     */
    void showDefaultTaskList(List<MultipleDefaultTaskBean> defaultTaskBeans);

    /**
     * 创建虚拟班级返回
     */
    void showVirtualClass(VirtualClassBean classBean);

    /**
     * 获取条件检索对应班级书
     */
    void showBookList(List<ClassBookBean> classBookBeans);

    /**
     * 获取单个作业内容里试题安排信息
     */
    void showArrangeInfo(ArrangeInfoBean arrangeInfoBean);
}
