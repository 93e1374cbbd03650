/*
 * Wires the nine TextView fields of a TaskSituationNotReleaseAdapter row holder to views in the
 * inflated row: six display fields and three action buttons. It clears them again on unbind. The
 * constructor runs when the holder calls ButterKnife.bind, and the adapter attaches click handlers
 * to the three action views only after this has filled them.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TaskSituationNotReleaseAdapter$TaskSituationNotReleaseHolder_ViewBinding implements Unbinder {
  private TaskSituationNotReleaseAdapter.TaskSituationNotReleaseHolder target;

  public TaskSituationNotReleaseAdapter$TaskSituationNotReleaseHolder_ViewBinding(
      TaskSituationNotReleaseAdapter.TaskSituationNotReleaseHolder target, View source) {
    this.target = target;

    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.endUpTv = Utils.findRequiredViewAsType(source, R.id.end_up_tv, "field 'endUpTv'", TextView.class);
    // The three action views must exist in the row layout just like the display views. A missing
    // one throws when the holder is created, not when it is clicked.
    target.amendEndTimeTv = Utils.findRequiredViewAsType(source, R.id.amend_end_time_tv, "field 'amendEndTimeTv'", TextView.class);
    target.amendStartTimeTv = Utils.findRequiredViewAsType(source, R.id.amend_start_time_tv, "field 'amendStartTimeTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskSituationNotReleaseAdapter.TaskSituationNotReleaseHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTv = null;
    target.statusTv = null;
    target.titleTv = null;
    target.taskTypeTv = null;
    target.progressTv = null;
    target.endUpTv = null;
    target.amendEndTimeTv = null;
    target.amendStartTimeTv = null;
    target.deleteTv = null;
  }
}
