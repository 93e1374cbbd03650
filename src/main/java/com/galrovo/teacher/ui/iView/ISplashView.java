package com.galrovo.teacher.ui.iView;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe SplashActivity IView
 */
public interface ISplashView extends IBaseView {
}
