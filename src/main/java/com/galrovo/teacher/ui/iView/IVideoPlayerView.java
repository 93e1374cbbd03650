package com.galrovo.teacher.ui.iView;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe VideoPlayerActivity IView
 */
public interface IVideoPlayerView extends IBaseView {
}
