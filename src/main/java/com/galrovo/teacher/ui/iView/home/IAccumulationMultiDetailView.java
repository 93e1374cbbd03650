/*
 * Five void callbacks all take an AccumulationMultiDetailBean, so the method that is called, not
 * the argument type, tells the view which kind of detail arrived: sentence, paragraph, sheet,
 * terms or phrase.
 */
package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.AccumulationMultiDetailBean;

public interface IAccumulationMultiDetailView extends IBaseView {
    void getSentenceDetail(AccumulationMultiDetailBean accumulationMultiDetailBean);

    void getParagraphDetail(AccumulationMultiDetailBean accumulationMultiDetailBean);

    void getSheetDetail(AccumulationMultiDetailBean accumulationMultiDetailBean);

    void getTermsDetail(AccumulationMultiDetailBean accumulationMultiDetailBean);

    void getPhraseDetail(AccumulationMultiDetailBean accumulationMultiDetailBean);
}
