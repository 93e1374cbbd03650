/*
 * Plays one video in a JZVideoPlayer view below a header bar, taking the stream address and the
 * cover path from the "videoUrl" and "videoCover" intent extras. initView releases any playing
 * video, sets up this player, fixes the portrait and landscape orientations, and loads the cover
 * from a local file as the thumbnail with Glide. onPause and onDestroy release all videos, so
 * playback stops whenever the activity leaves the foreground.
 */
package com.galrovo.teacher.ui.activity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.IVideoPlayerView;
import com.galrovo.teacher.ui.presenter.VideoPlayerPresenter;
import com.galrovo.teacher.widget.HeaderView;

import java.io.File;

public class VideoPlayerActivity extends BaseHeaderActivity<VideoPlayerPresenter> implements IVideoPlayerView{
    @BindView(R.id.video_player)
    JZVideoPlayerStandard mVideoplayer;
    @BindView(R.id.header_view)
    HeaderView headerView;
    private VideoPlayerPresenter presenter;
    private String videoUrl;
    private String videoCover;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_player;
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new VideoPlayerPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoCover = getIntent().getStringExtra("videoCover");
        // Stops and releases any video already playing in another player before this one is set
        // up.
        JZVideoPlayer.releaseAllVideos();
        mVideoplayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        // These orientations are static fields of JZVideoPlayer, so they apply to every player in
        // the process, not only this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; // 横屏
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 竖屏
        mVideoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is read as a local file path; if the extra is missing, new File(null) throws a
        // NullPointerException.
        Glide.with(this).load(Uri.fromFile(new File(videoCover))).into(mVideoplayer.thumbImageView);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on pause as well as on destroy, so leaving the screen stops playback instead of
        // letting it run in the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }
}
