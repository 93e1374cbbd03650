/*
 * Adds no methods to IBaseView; the interface body is empty.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;

public interface ICorrectingTaskDetailContentView extends IBaseView {
}
