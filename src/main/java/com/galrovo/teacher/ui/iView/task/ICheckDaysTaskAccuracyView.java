/*
 * View contract with one callback that receives a list of DayAccumulationCompletionBean records.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.DayAccumulationCompletionBean;

import java.util.List;

public interface ICheckDaysTaskAccuracyView extends IBaseView {
    /**
     * 截止每日累积完成情况列表
     *
     * @param data
     */
     void showDayAccumulationCompletionList(List<DayAccumulationCompletionBean> data);
}
