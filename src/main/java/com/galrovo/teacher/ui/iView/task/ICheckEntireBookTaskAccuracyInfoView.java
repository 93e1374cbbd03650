/*
 * View contract with one callback that takes a single TaskCorrectDetailInfoBean to display.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;

public interface ICheckEntireBookTaskAccuracyInfoView extends IBaseView {
    /**
     * 练习题详情
     *
     * @param data
     */
    void showPracticeDetail(TaskCorrectDetailInfoBean data);
}
