/*
 * Finds the five views the exercises list screen uses and assigns them to its fields, then sets
 * those fields back to null on unbind. The one-argument constructor searches the activity's decor
 * view, and the two-argument one searches any root view it is given. Each lookup uses
 * findRequiredViewAsType, which throws, naming the field, if the id is missing or the view has the
 * wrong type.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class TaskDetailExercisesListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active. unbind sets it to null to mark them cleared.
   */
  private TaskDetailExercisesListActivity target;

  @UiThread
  public TaskDetailExercisesListActivity_ViewBinding(TaskDetailExercisesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailExercisesListActivity_ViewBinding(TaskDetailExercisesListActivity target,
      View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailExercisesListActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a later call fails on the check above.
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.countTv = null;
    target.accuracyTv = null;
    target.timeTv = null;
  }
}
