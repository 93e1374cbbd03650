/*
 * Connects SelectCheckClassDialog's annotated fields to views found by id, including the
 * height-capped list and the eye-mode background frame. It routes the cancel and confirm clicks to
 * the dialog's onViewClicked. A missing or mistyped view makes the constructor fail at once.
 * unbind clears all seven fields and both click listeners, and it may be called only once.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.MaxHeightRecyclerView;

public class SelectCheckClassDialog_ViewBinding implements Unbinder {
  private SelectCheckClassDialog target;

  private View cancelTvView;
  private View commitTvView;

  public SelectCheckClassDialog_ViewBinding(SelectCheckClassDialog target) {
    // With only a target, lookups start from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCheckClassDialog_ViewBinding(final SelectCheckClassDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", MaxHeightRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // Debounced so that a rapid second tap is ignored instead of running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound after the buttons, but initFindView reads eyeContent only after this
    // constructor returns, so the order does not matter there.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectCheckClassDialog target = this.target;
    // Repeat calls throw, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tipTv = null;
    target.mRecyclerView = null;
    target.cancelTv = null;
    target.commitTv = null;
    target.contentLayout = null;
    target.eyeContent = null;

    // Removing the listeners drops the buttons' references back to the dialog.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
