/*
 * Links a MemoryWriteTaskHolder to the views of its item layout and later releases them, following
 * ButterKnife's Unbinder contract. The constructor fills the holder's five view fields from the
 * given source view. unbind clears those fields and can run only once.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class MemoryWriteTaskAdapter$MemoryWriteTaskHolder_ViewBinding implements Unbinder {
  private MemoryWriteTaskAdapter.MemoryWriteTaskHolder target;

  @UiThread
  public MemoryWriteTaskAdapter$MemoryWriteTaskHolder_ViewBinding(
      MemoryWriteTaskAdapter.MemoryWriteTaskHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the error message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoryWriteTaskAdapter.MemoryWriteTaskHolder target = this.target;
    // A second unbind finds target already set to null and throws, so callers must unbind at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.selectIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.authorTv = null;
  }
}
