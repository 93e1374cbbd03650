/*
 * Callbacks for a not-yet-released task screen: showing the situation data and acknowledging a
 * start time change, an end time change and a deletion.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.TaskSituationCheckBean;

public interface ITaskSituationNotReleaseView extends IBaseView {
    void showTaskSituationList(TaskSituationCheckBean taskSituationCheckBean);
    void changedStartTime();
    void changedEndUpTime();
    void deleted();
}
