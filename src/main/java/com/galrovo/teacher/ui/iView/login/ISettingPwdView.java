package com.galrovo.teacher.ui.iView.login;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe SettingPwdActivity IView
 */
public interface ISettingPwdView extends IBaseView {
}
