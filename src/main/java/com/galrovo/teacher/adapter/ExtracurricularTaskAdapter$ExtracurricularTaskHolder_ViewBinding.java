/*
 * Connects an outside-task holder's image, name and description views to a row layout, and clears
 * the three references on unbind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.MLImageView;

public class ExtracurricularTaskAdapter$ExtracurricularTaskHolder_ViewBinding implements Unbinder {
  private ExtracurricularTaskAdapter.ExtracurricularTaskHolder target;

  public ExtracurricularTaskAdapter$ExtracurricularTaskHolder_ViewBinding(
      ExtracurricularTaskAdapter.ExtracurricularTaskHolder target, View source) {
    this.target = target;

    // The image is looked up as MLImageView. A row layout whose view with this id has another
    // class fails here, with the quoted field name in the error.
    target.taskIv = Utils.findRequiredViewAsType(source, R.id.task_iv, "field 'taskIv'", MLImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtracurricularTaskAdapter.ExtracurricularTaskHolder target = this.target;
    // A binding can be cleared once; after that target is null and a further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskIv = null;
    target.nameTv = null;
    target.descTv = null;
  }
}
