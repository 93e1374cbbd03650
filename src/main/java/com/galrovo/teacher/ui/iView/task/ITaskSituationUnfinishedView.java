/*
 * Callbacks for an unfinished-task screen: showing the situation data and acknowledging an end
 * time change.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.TaskSituationCheckBean;

public interface ITaskSituationUnfinishedView extends IBaseView {
    void changedEndUpTime();

    void showTaskSituationList(TaskSituationCheckBean taskSituationCheckBean);
}
