/*
 * Binds the name and value text views of a task count row to their holder fields by resource id,
 * and unbind clears them. A lookup throws if either view is missing.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TaskCountListAdapter$TaskCountListHolder_ViewBinding implements Unbinder {
  private TaskCountListAdapter.TaskCountListHolder target;

  public TaskCountListAdapter$TaskCountListHolder_ViewBinding(TaskCountListAdapter.TaskCountListHolder target, View source)
  {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  public void unbind()
  {
    TaskCountListAdapter.TaskCountListHolder target = this.target;
    // A repeated unbind throws, as target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.valueTv = null;
  }
}
