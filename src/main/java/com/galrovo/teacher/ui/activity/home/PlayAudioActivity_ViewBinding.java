/*
 * Binds PlayAudioActivity's five view fields by resource id and routes taps on the play icon and
 * on the read-aloud text to the activity's onClick. unbind clears the fields and detaches both
 * listeners. It may run only once, because it throws after the target has been cleared.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class PlayAudioActivity_ViewBinding implements Unbinder {
  private PlayAudioActivity target;

  private View playIvView;
  private View startAloudTvView;

  public PlayAudioActivity_ViewBinding(PlayAudioActivity target) {
    // Without an explicit root, lookups search the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PlayAudioActivity_ViewBinding(final PlayAudioActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a mismatched
    // layout fails at bind time.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // play_iv is looked up a second time for its click listener. The saved reference lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.play_iv, "method 'onClick'");
    playIvView = view;
    // The debouncing listener drops taps that follow too closely, so one touch normally produces
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_aloud_tv, "method 'onClick'");
    startAloudTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayAudioActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.contentTv = null;
    target.playIv = null;
    target.seekBar = null;
    target.timeTv = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity through the
    // final target parameter.
    playIvView.setOnClickListener(null);
    playIvView = null;
    startAloudTvView.setOnClickListener(null);
    startAloudTvView = null;
  }
}
