/*
 * Binds the views that TaskDetailWriteInfoActivity uses (header texts, two tag flow layouts, a
 * picture list and a content text view) to its package-visible fields, and unbind nulls all eight
 * again.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TaskDetailWriteInfoActivity_ViewBinding implements Unbinder {
  private TaskDetailWriteInfoActivity target;

  /**
   * Uses the window decor view as the search root, so the activity's content view must be set
   * before this constructor runs.
   */
  public TaskDetailWriteInfoActivity_ViewBinding(TaskDetailWriteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws and names the field
   * in the message, so the layout must contain all eight ids.
   */
  public TaskDetailWriteInfoActivity_ViewBinding(TaskDetailWriteInfoActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.m_flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailWriteInfoActivity target = this.target;
    // Only one unbind is allowed, because the first call nulls target and a later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.titleTv = null;
    target.countTv = null;
    target.accuracyTv = null;
    target.mFlowlayout = null;
    target.selectLayout = null;
    target.mRecyclerView = null;
    target.contentLayout = null;
  }
}
