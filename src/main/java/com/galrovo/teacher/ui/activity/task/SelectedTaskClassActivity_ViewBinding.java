/*
 * Connects SelectedTaskClassActivity's header, commit button and recycler fields to views from its
 * layout, and forwards commit taps, with the tapped view, to onViewClicked. unbind clears the
 * fields and the listener, and it may run only once per binding.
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

public class SelectedTaskClassActivity_ViewBinding implements Unbinder {
  private SelectedTaskClassActivity target;

  /**
   * Keeps the commit view so unbind can remove its listener.
   */
  private View view7f0900e0;

  @UiThread
  public SelectedTaskClassActivity_ViewBinding(SelectedTaskClassActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedTaskClassActivity_ViewBinding(final SelectedTaskClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // A single lookup backs both the commitTv field and the click binding, and it fails if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedTaskClassActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.commitTv = null;
    target.mRecyclerView = null;

    // Removing the listener keeps the button from holding on to the activity after unbind.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
