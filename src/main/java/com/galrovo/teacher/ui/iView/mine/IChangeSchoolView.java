package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe ChangeSchoolActivity IView
 */
public interface IChangeSchoolView extends IBaseView {
}
