package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe MineFragment IView
 */
public interface IMineView extends IBaseView {
}
