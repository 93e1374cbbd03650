/*
 * Passes its context and view to BasePresenter and adds no requests or behaviour of its own.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.mine.ISettingPrivacyPermissionView;

public class SettingPrivacyPermissionPresenter extends BasePresenter<ISettingPrivacyPermissionView> {
    public SettingPrivacyPermissionPresenter(Context context, ISettingPrivacyPermissionView iView) {
        super(context, iView);
    }
}
