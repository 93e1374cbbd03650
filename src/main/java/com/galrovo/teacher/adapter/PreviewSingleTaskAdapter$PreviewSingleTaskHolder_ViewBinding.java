/*
 * Connects a PreviewSingleTaskHolder to its row view: the constructor finds the name and content
 * text views and stores them in the holder, and unbind clears them along with its own target
 * reference.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class PreviewSingleTaskAdapter$PreviewSingleTaskHolder_ViewBinding implements Unbinder {
  private PreviewSingleTaskAdapter.PreviewSingleTaskHolder target;

  public PreviewSingleTaskAdapter$PreviewSingleTaskHolder_ViewBinding(PreviewSingleTaskAdapter.PreviewSingleTaskHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewSingleTaskAdapter.PreviewSingleTaskHolder target = this.target;
    // Throws on a repeated unbind, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentTv = null;
  }
}
