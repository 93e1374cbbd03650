package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe FeedbackActivity IView
 */
public interface IFeedbackView extends IBaseView {
}
