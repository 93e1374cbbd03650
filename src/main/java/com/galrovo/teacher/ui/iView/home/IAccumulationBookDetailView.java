/*
 * One void callback hands the view an AccumulationMultiDetailBean; despite its get prefix, it
 * returns nothing.
 */
package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.AccumulationMultiDetailBean;

public interface IAccumulationBookDetailView extends IBaseView {
    void getBookDetail(AccumulationMultiDetailBean accumulationMultiDetailBean);
}
