/*
 * View contract with one callback, showDictation, that receives a list of CorrectingTaskBean
 * entries.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.CorrectingTaskBean;

import java.util.List;

public interface ICorrectingTaskView extends IBaseView {

    void showDictation(List<CorrectingTaskBean> data);
}
