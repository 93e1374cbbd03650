/*
 * Binds the read-aloud screen's views from a root view into the activity's fields and sends taps
 * on the tip text and the record layout to the activity's single onViewClicked handler. The
 * constructor does every lookup at once and throws if a required id is missing or has the wrong
 * type. unbind reverses this by nulling each bound field and detaching both click listeners, and
 * it may run only once per instance.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class ReadAloudActivity_ViewBinding implements Unbinder {
  private ReadAloudActivity target;

  private View tipTvView;

  private View recordLayoutView;

  @UiThread
  public ReadAloudActivity_ViewBinding(ReadAloudActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadAloudActivity_ViewBinding(final ReadAloudActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // The raw view is also kept in tipTvView so unbind can still remove its listener after the
    // activity's field has been nulled.
    view = Utils.findRequiredView(source, R.id.tip_tv, "field 'tipTv' and method 'onViewClicked'");
    target.tipTv = Utils.castView(view, R.id.tip_tv, "field 'tipTv'", TextView.class);
    tipTvView = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // handled. The tip and record taps share onViewClicked, which tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textSwitch = Utils.findRequiredViewAsType(source, R.id.text_switch, "field 'textSwitch'", Switch.class);
    target.taskTextTv = Utils.findRequiredViewAsType(source, R.id.task_text_tv, "field 'taskTextTv'", TextView.class);
    target.noTextLayout = Utils.findRequiredViewAsType(source, R.id.no_text_layout, "field 'noTextLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
    target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ImageView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadAloudActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tipTv = null;
    target.textSwitch = null;
    target.taskTextTv = null;
    target.noTextLayout = null;
    target.mRecyclerView = null;
    target.textLayout = null;
    target.recordIv = null;
    target.recordTv = null;
    target.recordLayout = null;
    target.timeTv = null;
    target.contentTv = null;

    // Listeners are detached after the fields are cleared, using the saved raw views.
    tipTvView.setOnClickListener(null);
    tipTvView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
  }
}
