/*
 * Plays a lesson's sample reading audio and keeps a seek bar and an elapsed/total time label in
 * step with it. initView reads the lesson extras built by ReadAloudActivity.lessonIntent, starts
 * playback through the MediaPlayerUtil instance, and posts a main-thread runnable that polls the
 * player every 500 ms. The play icon pauses or resumes the player, or starts a fresh playback when
 * no player exists. The read-aloud button pauses playback, then hands the same lesson extras to
 * the presenter to open the recording screen. onDestroy stops the polling and releases the player.
 */
package com.galrovo.teacher.ui.activity.home;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.ui.iView.home.IPlayAudioView;
import com.galrovo.teacher.ui.presenter.home.PlayAudioPresenter;
import com.galrovo.teacher.utils.MediaPlayerUtil;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 听范读：播放课文的范读音频（可暂停、拖动进度），也可从这里去朗读
 */
public class PlayAudioActivity extends BaseHeaderActivity<PlayAudioPresenter> implements IPlayAudioView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.time_tv)
    TextView timeTv;

    private ResultListBean resultListBean;
    private String bookId;
    private String lessonId;
    private String lessonName;

    /**
     * Obtained in initView. getPlayer() may return null, so each use of the underlying MediaPlayer
     * checks for null first.
     */
    private MediaPlayerUtil mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms for as long as it stays posted, so onDestroy must remove it. It
     * updates the UI only while audio is playing, which leaves the bar and the label where they
     * were when the player is paused or finished.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = mediaPlayer.getPlayer();
            if (player != null && player.isPlaying()) {
                // The max is the duration in milliseconds, so progress here and seekTo in the seek
                // bar listener use the same millisecond unit.
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(player.getCurrentPosition());
                // Positions are divided down to whole seconds before formatting. For example, a
                // position of 65,400 ms is passed to calculateTime as 65.
                timeTv.setText(presenter.calculateTime(player.getCurrentPosition() / 1000) + "/" + presenter.calculateTime(player.getDuration() / 1000));
            }
            handler.postDelayed(this, 500);
        }
    };

    private PlayAudioPresenter presenter;

    /**
     * Uses the same four extras as the read-aloud screen, so initView reads them back with the
     * detail screen's keys.
     */
    public static void startPlayAudioActivity(Activity activity, ResultListBean resultListBean, String lessonName, String bookId, String lessonId) {
        activity.startActivity(ReadAloudActivity.lessonIntent(activity, PlayAudioActivity.class, resultListBean, lessonName, bookId, lessonId));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_play_audio;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText(lessonName);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new PlayAudioPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        resultListBean = (ResultListBean) getIntent().getSerializableExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_BEAN);
        lessonName = getIntent().getStringExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_LESSON_NAME);
        bookId = getIntent().getStringExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_BOOK_ID);
        lessonId = getIntent().getStringExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_LESSON_ID);
        contentTv.setText(resultListBean.getTitle());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The runnable's own setProgress calls arrive
                // with fromUser false, so they do not loop back into seekTo.
                if (fromUser && mediaPlayer.getPlayer() != null) {
                    mediaPlayer.getPlayer().seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Assigned before play() and before the runnable is posted, because both dereference it.
        mediaPlayer = MediaPlayerUtil.getInstance();
        play();
        handler.post(progressRunnable);
    }

    private void play() {
        mediaPlayer.playUrl(this, resultListBean.getAudio());
        // The completion listener is attached after playUrl so that it lands on the player that
        // call set up, and it resets the icon to "play" when the audio ends.
        mediaPlayer.getPlayer().setOnCompletionListener(mp -> playIv.setImageResource(R.mipmap.icon_player));
        playIv.setImageResource(R.mipmap.icon_pause);
    }

    @OnClick({R.id.play_iv, R.id.start_aloud_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_iv:
                // With no player, playback restarts from the URL. While playing, the tap pauses.
                // Otherwise the existing player resumes from where it stopped.
                MediaPlayer player = mediaPlayer.getPlayer();
                if (player == null) {
                    play();
                } else if (player.isPlaying()) {
                    mediaPlayer.pause();
                    playIv.setImageResource(R.mipmap.icon_player);
                } else {
                    player.start();
                    playIv.setImageResource(R.mipmap.icon_pause);
                }
                break;
            case R.id.start_aloud_tv:
                // Pausing first keeps the sample audio from playing on while the recording screen
                // opens.
                MediaPlayer current = mediaPlayer.getPlayer();
                if (current != null && current.isPlaying()) {
                    mediaPlayer.pause();
                    playIv.setImageResource(R.mipmap.icon_player);
                }
                presenter.startReadAloudActivity(this, resultListBean, lessonName, bookId, lessonId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable comes before release, so the runnable cannot touch the player
        // after it is released.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
        super.onDestroy();
    }
}
