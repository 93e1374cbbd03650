/*
 * Binds the header, title, count, accuracy and list views of a TaskDetailWriteActivity to its
 * fields, and unbind clears them again.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class TaskDetailWriteActivity_ViewBinding implements Unbinder {
  private TaskDetailWriteActivity target;

  /**
   * Searches for the views under the activity's window decor view, so the content view must
   * already be set when this runs.
   */
  public TaskDetailWriteActivity_ViewBinding(TaskDetailWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailWriteActivity_ViewBinding(TaskDetailWriteActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the message
    // names the quoted field.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskDetailWriteActivity target = this.target;
    // Only one unbind is allowed, because the first call nulls target and a second call then
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.titleTv = null;
    target.countTv = null;
    target.accuracyTv = null;
    target.mRecyclerView = null;
  }
}
