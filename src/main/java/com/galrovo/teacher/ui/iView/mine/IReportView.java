package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe ReportActivity IView
 */
public interface IReportView extends IBaseView {
}
