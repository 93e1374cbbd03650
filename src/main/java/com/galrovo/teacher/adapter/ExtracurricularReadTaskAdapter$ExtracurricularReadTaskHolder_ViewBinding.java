/*
 * Connects a holder's unit-name label and its nested list to the views in a row layout, and clears
 * them again on unbind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ExtracurricularReadTaskAdapter$ExtracurricularReadTaskHolder_ViewBinding implements Unbinder {
  private ExtracurricularReadTaskAdapter.ExtracurricularReadTaskHolder target;

  public ExtracurricularReadTaskAdapter$ExtracurricularReadTaskHolder_ViewBinding(
      ExtracurricularReadTaskAdapter.ExtracurricularReadTaskHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks each view up by id under the source view and casts it to the
    // given class; the quoted field name labels the failure if the id is missing or the type
    // doesn't match.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExtracurricularReadTaskAdapter.ExtracurricularReadTaskHolder target = this.target;
    // unbind runs once per binding; a second call finds target already null and throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.mRecyclerView = null;
  }
}
