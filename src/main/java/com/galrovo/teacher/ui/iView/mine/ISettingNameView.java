package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe SettingNameActivity IView
 */
public interface ISettingNameView extends IBaseView {
}
