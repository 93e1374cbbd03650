package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe MessageActivity IView
 */
public interface IMessageView extends IBaseView {
}
