/*
 * Attaches the six views of one class notification row to the holder's fields by id and nulls them
 * again on unbind. Five are TextViews and the image slot is an MLImageView, so the layout must
 * hold a view of that type under notify_iv.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.MLImageView;

public class ClassNotificationAdapter$ClassNotificationHolder_ViewBinding implements Unbinder {
  private ClassNotificationAdapter.ClassNotificationHolder target;

  public ClassNotificationAdapter$ClassNotificationHolder_ViewBinding(ClassNotificationAdapter.ClassNotificationHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.notifyIv = Utils.findRequiredViewAsType(source, R.id.notify_iv, "field 'notifyIv'", MLImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassNotificationAdapter.ClassNotificationHolder target = this.target;
    // The target reference doubles as the bound flag: once it is cleared, any further unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentTv = null;
    target.notifyIv = null;
    target.statusTv = null;
    target.classTv = null;
    target.timeTv = null;
  }
}
