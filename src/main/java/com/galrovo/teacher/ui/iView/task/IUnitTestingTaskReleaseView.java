/*
 * Single callback that passes released task detail to a unit testing release screen.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;

public interface IUnitTestingTaskReleaseView extends IBaseView {
    void showReleasedTaskDetail(ReleasedTaskDetailBean bean);
}
