/*
 * Keeps one lazily created MediaPlayer for the whole app and plays a URL or local file through it,
 * starting playback when asynchronous preparation finishes. Each play call resets that same
 * player, so a new sound cuts off the current one. pause, stop and release act on the shared
 * player, and after release the next play creates a fresh one. Errors while setting the source are
 * logged, not thrown.
 */
package com.galrovo.teacher.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 音频播放(单例，同一时间只播放一个音频)
 */
public class MediaPlayerUtil {

    private static final String TAG = "MediaPlayerUtil";

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile MediaPlayerUtil instance;

    private MediaPlayer player;

    private MediaPlayerUtil() {
    }

    public static MediaPlayerUtil getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerUtil.class) {
                if (instance == null) {
                    instance = new MediaPlayerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Null before the first play and after release.
     */
    public MediaPlayer getPlayer() {
        return player;
    }

    /**
     * 播放音频地址(网络地址或文件路径)
     */
    public void playUrl(Context context, String url) {
        try {
            MediaPlayer mediaPlayer = preparePlayer();
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and the prepared listener set in preparePlayer starts
            // playback.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            Log.e(TAG, "playUrl: " + url, e);
        }
    }

    /**
     * 播放本地音频文件
     */
    public void playLocationUrl(Context context, String path) {
        try {
            MediaPlayer mediaPlayer = preparePlayer();
            mediaPlayer.setDataSource(context, Uri.fromFile(new File(path)));
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            Log.e(TAG, "playLocationUrl: " + path, e);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            // A stopped player must be prepared again, which the next play call does through
            // reset.
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private MediaPlayer preparePlayer() {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // reset returns the player to the idle state, which setDataSource requires.
            player.reset();
        }
        // Clears any completion listener a caller attached through getPlayer, so each play starts
        // without one.
        player.setOnCompletionListener(null);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        return player;
    }
}
