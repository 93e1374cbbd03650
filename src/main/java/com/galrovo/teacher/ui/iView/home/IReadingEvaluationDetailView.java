package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe ReadingEvaluationDetailActivity IView
 */
public interface IReadingEvaluationDetailView extends IBaseView {
}
