/*
 * Same callback signature as the custom-task preview: one ReleasedTaskDetailBean is passed in.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;

public interface IPreviewHomeworkView extends IBaseView {
    /**
     * 作业详情
     *
     * @param data
     */
    void showReleasedTaskDetail(ReleasedTaskDetailBean data);

}
