/*
 * Callbacks for a task comment screen: one delivers the comment list, the other signals that the
 * comments were updated.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.TaskCommentBean;

import java.util.List;

public interface ITaskCommentView extends IBaseView {
    void showUpdateComments();

    void showComments(List<TaskCommentBean> list);
}
