/*
 * Finds the seven views the read-task screen uses and assigns them to its fields, then sets them
 * back to null on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches a given root. Each lookup throws, naming the field, if the id is
 * missing or the view has the wrong type.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class TaskDetailReadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. The null check in unbind relies on this.
   */
  private TaskDetailReadActivity target;

  @UiThread
  public TaskDetailReadActivity_ViewBinding(TaskDetailReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailReadActivity_ViewBinding(TaskDetailReadActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
    // Uses findRequiredView without a type argument because the field is a plain View, so no cast
    // check is needed.
    target.middleDividerV = Utils.findRequiredView(source, R.id.middle_divider_v, "field 'middleDividerV'");
    target.averageLayout = Utils.findRequiredViewAsType(source, R.id.average_layout, "field 'averageLayout'", LinearLayout.class);
    target.averageScoreTv = Utils.findRequiredViewAsType(source, R.id.average_score_tv, "field 'averageScoreTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailReadActivity target = this.target;
    // Stops a second unbind from running, with a message saying the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are reset, so any later unbind call fails on the check above.
    this.target = null;

    target.headerView = null;
    target.countTv = null;
    target.totalCountTv = null;
    target.middleDividerV = null;
    target.averageLayout = null;
    target.averageScoreTv = null;
    target.mRecyclerView = null;
  }
}
