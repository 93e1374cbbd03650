/*
 * Fills the four text fields of a single-line task row holder from its inflated view and nulls
 * them on unbind, so the holder drops its view references. Every lookup is required and checked
 * against TextView, so a missing id or a different view class fails at bind time, with the quoted
 * field name in the message.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TextInventoryTaskItemAdapter$TextInventoryTaskItemHolder_ViewBinding implements Unbinder {
  private TextInventoryTaskItemAdapter.TextInventoryTaskItemHolder target;

  @UiThread
  public TextInventoryTaskItemAdapter$TextInventoryTaskItemHolder_ViewBinding(TextInventoryTaskItemAdapter.TextInventoryTaskItemHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInventoryTaskItemAdapter.TextInventoryTaskItemHolder target = this.target;
    // A second unbind is rejected; the holder reference is cleared before its fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentTv = null;
    target.rightTv = null;
    target.errorTv = null;
  }
}
