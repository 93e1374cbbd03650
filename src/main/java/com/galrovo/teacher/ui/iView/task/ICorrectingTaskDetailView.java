/*
 * Three callbacks: one receives a CheckDetailBean, while showDictationCheck and showMemoryCheck
 * take no arguments.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.CheckDetailBean;

public interface ICorrectingTaskDetailView extends IBaseView {
    /**
     * 检查详情
     */
    void showCheckDetail(CheckDetailBean data);

    void showDictationCheck();

    void showMemoryCheck();
}
