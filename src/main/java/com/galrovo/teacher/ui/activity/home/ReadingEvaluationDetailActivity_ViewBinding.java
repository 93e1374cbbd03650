/*
 * Binds the detail screen's header, content text and two action buttons into the activity, and
 * sends taps on both buttons to its onClick. Construction throws if an id is missing or has the
 * wrong type. unbind nulls the four fields, detaches the two listeners, and throws if it is called
 * again.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class ReadingEvaluationDetailActivity_ViewBinding implements Unbinder {
  private ReadingEvaluationDetailActivity target;

  private View playAudioTvView;

  private View startAloudTvView;

  @UiThread
  public ReadingEvaluationDetailActivity_ViewBinding(ReadingEvaluationDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingEvaluationDetailActivity_ViewBinding(final ReadingEvaluationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The view is saved in playAudioTvView because unbind nulls the activity's field before it
    // removes the listener.
    view = Utils.findRequiredView(source, R.id.play_audio_tv, "field 'playAudioTv' and method 'onClick'");
    target.playAudioTv = Utils.castView(view, R.id.play_audio_tv, "field 'playAudioTv'", TextView.class);
    playAudioTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_aloud_tv, "field 'startAloudTv' and method 'onClick'");
    target.startAloudTv = Utils.castView(view, R.id.start_aloud_tv, "field 'startAloudTv'", TextView.class);
    startAloudTvView = view;
    // Both listeners call the same onClick, which decides by view id, and quick repeated taps are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingEvaluationDetailActivity target = this.target;
    // A repeated unbind is caught here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.contentTv = null;
    target.playAudioTv = null;
    target.startAloudTv = null;

    playAudioTvView.setOnClickListener(null);
    playAudioTvView = null;
    startAloudTvView.setOnClickListener(null);
    startAloudTvView = null;
  }
}
