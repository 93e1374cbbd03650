package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe ReadAloudActivity IView
 */
public interface IReadAloudView extends IBaseView {
}
