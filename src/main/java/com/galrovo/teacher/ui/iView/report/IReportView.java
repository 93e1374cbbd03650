/*
 * Report screen callbacks with the same shape as the class-management view: a class list plus one
 * virtual-class bean.
 */
package com.galrovo.teacher.ui.iView.report;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.VirtualClassBean;

import java.util.List;

public interface IReportView extends IBaseView {

    void showClassList(List<ClassListBean> data);

    void showVirtualClass(VirtualClassBean data);

}
