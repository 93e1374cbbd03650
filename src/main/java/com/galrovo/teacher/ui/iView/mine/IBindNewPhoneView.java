package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe BindNewPhoneActivity IView
 */
public interface IBindNewPhoneView extends IBaseView {
}
