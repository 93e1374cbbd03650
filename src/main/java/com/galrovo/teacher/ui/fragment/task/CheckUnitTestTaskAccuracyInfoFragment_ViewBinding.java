/*
 * Assigns the fragment's two annotated view fields from its inflated layout and clears them again
 * on unbind.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class CheckUnitTestTaskAccuracyInfoFragment_ViewBinding implements Unbinder {
  private CheckUnitTestTaskAccuracyInfoFragment target;

  public CheckUnitTestTaskAccuracyInfoFragment_ViewBinding(
      CheckUnitTestTaskAccuracyInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so the
    // layout must contain both ids with matching view types.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckUnitTestTaskAccuracyInfoFragment target = this.target;
    // A second unbind call finds target already null and throws; clearing the fields releases the
    // views while the fragment itself may live on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.mRecyclerView = null;
  }
}
