/*
 * View contract with one callback that receives a single ReportShareBean to display.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ReportShareBean;

public interface IShareReportView extends IBaseView {
    /**
     * 显示分享详情
     *
     * @param data
     */
    void showReportShare(ReportShareBean data);
}
