package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe PlayAudioActivity IView
 */
public interface IPlayAudioView extends IBaseView {
}
