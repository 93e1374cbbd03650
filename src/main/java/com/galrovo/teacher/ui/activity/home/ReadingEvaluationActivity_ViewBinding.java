/*
 * Binds the reading-evaluation screen's back icon, cover, grade label, change button and task list
 * into the activity, and sends taps on the back icon and the change button to its onClick. Lookups
 * throw if a required id is missing or has the wrong type. unbind nulls all five fields, detaches
 * both listeners, and throws if it is called a second time.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ReadingEvaluationActivity_ViewBinding implements Unbinder {
  private ReadingEvaluationActivity target;

  private View bacIvView;

  private View changeTvView;

  @UiThread
  public ReadingEvaluationActivity_ViewBinding(ReadingEvaluationActivity target) {
    // Uses the window's decor view as the search root, so the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingEvaluationActivity_ViewBinding(final ReadingEvaluationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onClick'");
    target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
    // The raw views are kept here so unbind can clear their listeners after the activity's fields
    // are nulled.
    bacIvView = view;
    // Both buttons share onClick, which branches on the view id. The debouncing wrapper drops a
    // repeat tap while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onClick'");
    target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", TextView.class);
    changeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingEvaluationActivity target = this.target;
    // this.target is cleared just below, so this check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bacIv = null;
    target.coverIv = null;
    target.gradeTv = null;
    target.changeTv = null;
    target.mRecyclerView = null;

    bacIvView.setOnClickListener(null);
    bacIvView = null;
    changeTvView.setOnClickListener(null);
    changeTvView = null;
  }
}
