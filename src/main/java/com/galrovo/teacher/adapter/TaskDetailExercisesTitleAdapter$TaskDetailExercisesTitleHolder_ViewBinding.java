/*
 * Connects a TaskDetailExercisesTitleHolder to its name and accuracy text views, and lets those
 * references be dropped later through unbind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TaskDetailExercisesTitleAdapter$TaskDetailExercisesTitleHolder_ViewBinding implements Unbinder {
  private TaskDetailExercisesTitleAdapter.TaskDetailExercisesTitleHolder target;

  public TaskDetailExercisesTitleAdapter$TaskDetailExercisesTitleHolder_ViewBinding(
      TaskDetailExercisesTitleAdapter.TaskDetailExercisesTitleHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing from the row or the view has
    // another type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailExercisesTitleAdapter.TaskDetailExercisesTitleHolder target = this.target;
    // A second unbind on the same binding throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.nameTv = null;
    target.accuracyTv = null;
  }
}
