/*
 * Single callback through which a writing task detail screen receives the corrected practice
 * detail.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;

public interface ITaskDetailWriteView extends IBaseView {
    void showPracticeDetail(TaskCorrectDetailInfoBean detailInfoBean);
}
