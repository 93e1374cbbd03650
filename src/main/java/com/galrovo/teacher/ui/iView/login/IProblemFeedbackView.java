package com.galrovo.teacher.ui.iView.login;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe ProblemFeedbackActivity IView
 */
public interface IProblemFeedbackView extends IBaseView {
}
