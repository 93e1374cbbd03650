package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe SettingPrivacyPermissionActivity IView
 */
public interface ISettingPrivacyPermissionView extends IBaseView {
}
