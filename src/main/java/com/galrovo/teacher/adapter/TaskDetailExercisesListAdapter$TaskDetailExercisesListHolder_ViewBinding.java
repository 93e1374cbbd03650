/*
 * Connects a TaskDetailExercisesListHolder to the progress bar and name text view in its row
 * layout, and lets those view references be dropped later through unbind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.RoundProgressBar;

public class TaskDetailExercisesListAdapter$TaskDetailExercisesListHolder_ViewBinding implements Unbinder {
  private TaskDetailExercisesListAdapter.TaskDetailExercisesListHolder target;

  public TaskDetailExercisesListAdapter$TaskDetailExercisesListHolder_ViewBinding(
      TaskDetailExercisesListAdapter.TaskDetailExercisesListHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row has no view with that id or
    // the view has another type, so the row layout must contain both.
    target.accuracyProgressBar = Utils.findRequiredViewAsType(source, R.id.accuracy_progressBar, "field 'accuracyProgressBar'", RoundProgressBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailExercisesListAdapter.TaskDetailExercisesListHolder target = this.target;
    // unbind may run only once for a binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields stops it from keeping the views alive after unbinding.
    target.accuracyProgressBar = null;
    target.nameTv = null;
  }
}
