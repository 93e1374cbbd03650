/*
 * Binds the four views of a student row holder to views found in its item layout, and clears them
 * again on unbind. The constructor keeps the holder as target and assigns each field by resource
 * id. unbind drops the target before nulling the fields, so a second call throws.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CorrectingMemoryWriteTaskAdapter$CorrectingMemoryWriteTaskHolder_ViewBinding implements Unbinder {
  private CorrectingMemoryWriteTaskAdapter.CorrectingMemoryWriteTaskHolder target;

  @UiThread
  public CorrectingMemoryWriteTaskAdapter$CorrectingMemoryWriteTaskHolder_ViewBinding(CorrectingMemoryWriteTaskAdapter.CorrectingMemoryWriteTaskHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given class, so the layout must contain all four ids.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectingMemoryWriteTaskAdapter.CorrectingMemoryWriteTaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.accuracyTv = null;
    target.labelTv = null;
  }
}
