/*
 * Connects SelectTextChaptersActivity's header, recycler and title fields to views from its
 * layout, and forwards taps on the title view to onViewClicked. unbind reverses this: it clears
 * the fields and the listener, and it may run only once per binding.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class SelectTextChaptersActivity_ViewBinding implements Unbinder {
  private SelectTextChaptersActivity target;

  /**
   * Keeps the title view so unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View view7f090085;

  @UiThread
  public SelectTextChaptersActivity_ViewBinding(SelectTextChaptersActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTextChaptersActivity_ViewBinding(final SelectTextChaptersActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is not in the layout or the view has
    // another type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the titleTv field and the click binding.
    view = Utils.findRequiredView(source, R.id.book_title_tv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.book_title_tv, "field 'titleTv'", TextView.class);
    view7f090085 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTextChaptersActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.titleTv = null;

    // Removing the listener keeps the title view from holding on to the activity after unbind.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
