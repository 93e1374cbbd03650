package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe TeachToolsActivity IView
 */
public interface ITeachToolsView extends IBaseView {
}
