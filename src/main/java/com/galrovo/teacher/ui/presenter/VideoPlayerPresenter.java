/*
 * Presenter for the video player screen; it only binds the context and IVideoPlayerView through
 * BasePresenter and adds no behaviour of its own.
 */
package com.galrovo.teacher.ui.presenter;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.IVideoPlayerView;

public class VideoPlayerPresenter extends BasePresenter<IVideoPlayerView> {
    public VideoPlayerPresenter(Context context, IVideoPlayerView iView) {
        super(context, iView);
    }
}
