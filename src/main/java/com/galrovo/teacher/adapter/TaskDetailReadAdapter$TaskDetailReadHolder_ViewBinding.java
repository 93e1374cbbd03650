/*
 * Connects a TaskDetailReadHolder to its avatar image, name, score and percent views, and lets
 * those references be dropped later through unbind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskDetailReadAdapter$TaskDetailReadHolder_ViewBinding implements Unbinder {
  private TaskDetailReadAdapter.TaskDetailReadHolder target;

  public TaskDetailReadAdapter$TaskDetailReadHolder_ViewBinding(
      TaskDetailReadAdapter.TaskDetailReadHolder target, View source) {
    this.target = target;

    // All four lookups are required: a missing id or a view of another type throws an exception
    // naming the field.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'percentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailReadAdapter.TaskDetailReadHolder target = this.target;
    // unbind works once per binding; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer keeps the row's views alive.
    target.avatarIv = null;
    target.nameTv = null;
    target.scoreTv = null;
    target.percentTv = null;
  }
}
