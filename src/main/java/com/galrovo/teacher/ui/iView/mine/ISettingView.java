/*
 * Shows a cache value given as a String, plus an argument-free push-switch callback.
 */
package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe SettingActivity IView
 */
public interface ISettingView extends IBaseView {
    void showCache(String cache);

    void showMessagePushSwitch();
}
