package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe AccountSettingActivity IView
 */
public interface IAccountSettingView extends IBaseView {
}
