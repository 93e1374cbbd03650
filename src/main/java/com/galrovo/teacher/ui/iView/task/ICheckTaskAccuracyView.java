/*
 * View contract with one callback that receives a list of TaskCorrectDetailBean entries to
 * display.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.TaskCorrectDetailBean;

import java.util.List;

public interface ICheckTaskAccuracyView extends IBaseView {
    /**
     * 显示任务纠正情况
     *
     * @param list
     */
    void showTaskCorrect(List<TaskCorrectDetailBean> list);
}
