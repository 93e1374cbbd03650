/*
 * Finds the class-name text view and the select icon in one class row and stores them in the
 * holder. If either view is missing or has the wrong type, it fails with the field name. unbind
 * nulls both fields and throws if it is called again after the bindings are already cleared.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class SelectCheckClassAdapter$SelectCheckClassHolder_ViewBinding implements Unbinder {
  private SelectCheckClassAdapter.SelectCheckClassHolder target;

  public SelectCheckClassAdapter$SelectCheckClassHolder_ViewBinding(
      SelectCheckClassAdapter.SelectCheckClassHolder target, View source) {
    this.target = target;

    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectCheckClassAdapter.SelectCheckClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTv = null;
    target.selectIv = null;
  }
}
