/*
 * View contract with one callback that receives a single ReleasedTaskDetailBean for display.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;

public interface IPreviewCustomTaskView extends IBaseView {
    /**
     * 已发布任务详情
     *
     * @param data
     */
    void showReleasedTaskDetail(ReleasedTaskDetailBean data);
}
