/*
 * Binds the views of TaskCommentActivity into its fields and routes the select-all and commit
 * clicks to onViewClicked. The constructor looks up each required view under the given root, and
 * unbind later clears those fields and detaches the two click listeners. An instance serves one
 * binding; unbinding a second time throws.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class TaskCommentActivity_ViewBinding implements Unbinder {
  private TaskCommentActivity target;

  /**
   * Kept so unbind can detach the listeners after the target's fields have been cleared.
   */
  private View selectAllTvView;

  private View commitTvView;

  public TaskCommentActivity_ViewBinding(TaskCommentActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCommentActivity_ViewBinding(final TaskCommentActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Throws with this description if the id is missing; a single lookup serves both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    selectAllTvView = view;
    // Both buttons call the same handler, which switches on the view id.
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
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskCommentActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.selectAllTv = null;
    target.commitTv = null;
    target.bottomLayout = null;

    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
