package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.VirtualClassBean;

import java.util.List;

/**
 * describe DifficultPointsActivity IView
 */
public interface IDifficultPointsView extends IBaseView {
    /**
     * 显示默认任务列表数据
     */
    void showDefaultTaskList(List<DefaultTaskBean> defaultTaskBeans);

    /**
     * 创建虚拟班级返回
     */
    void showVirtualClass(VirtualClassBean classBean);

    /**
     * 获取条件检索班级
     */
    void showClassList(List<ClassListBean> classList);

    /**
     * 获取试卷列表数据
     */
    void showExerciseBeanList(List<ExerciseBean> exerciseBeanList);

    /**
     * 获取试题安排信息
     */
    void showArrangeInfo(ArrangeInfoBean arrangeInfoBean);
}
