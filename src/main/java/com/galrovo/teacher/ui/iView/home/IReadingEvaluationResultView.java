package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe ReadingEvaluationResultActivity IView
 */
public interface IReadingEvaluationResultView extends IBaseView {
}
