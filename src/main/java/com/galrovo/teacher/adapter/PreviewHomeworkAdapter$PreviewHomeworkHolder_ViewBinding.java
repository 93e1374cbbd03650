/*
 * Connects a PreviewHomeworkHolder to its row view: the constructor looks up four text views by ID
 * and stores them in the holder's fields, and unbind releases them. A lookup throws if the layout
 * lacks its ID, naming the field in the message.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class PreviewHomeworkAdapter$PreviewHomeworkHolder_ViewBinding implements Unbinder {
  private PreviewHomeworkAdapter.PreviewHomeworkHolder target;

  public PreviewHomeworkAdapter$PreviewHomeworkHolder_ViewBinding(PreviewHomeworkAdapter.PreviewHomeworkHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.taskNumTv = Utils.findRequiredViewAsType(source, R.id.task_num_tv, "field 'taskNumTv'", TextView.class);
    target.releaseTimeTv = Utils.findRequiredViewAsType(source, R.id.release_time_tv, "field 'releaseTimeTv'", TextView.class);
    target.checkTimeTv = Utils.findRequiredViewAsType(source, R.id.check_time_tv, "field 'checkTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewHomeworkAdapter.PreviewHomeworkHolder target = this.target;
    // Unbind is one-shot; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields, so the binding keeps nothing alive.
    this.target = null;

    target.nameTv = null;
    target.taskNumTv = null;
    target.releaseTimeTv = null;
    target.checkTimeTv = null;
  }
}
