/*
 * Callbacks for a task situation check screen: showing the situation data, showing the list of
 * detected classes, and a signal after the one-key check action.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.DetectedClassBean;
import com.galrovo.teacher.bean.TaskSituationCheckBean;

import java.util.List;

public interface ITaskSituationCheckView extends IBaseView {
    void showTaskSituationList(TaskSituationCheckBean taskSituationCheckBean);

    void showDetectedClassList(List<DetectedClassBean> list);

    void showOneKeyCheckTask();
}
