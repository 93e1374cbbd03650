/*
 * Assigns the exercise list fragment's RecyclerView and SmartRefreshLayout fields from its
 * inflated layout and clears them again on unbind.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntireBookExercisesListFragment_ViewBinding implements Unbinder {
  private EntireBookExercisesListFragment target;

  public EntireBookExercisesListFragment_ViewBinding(EntireBookExercisesListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so the
    // layout must contain both ids with matching view types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EntireBookExercisesListFragment target = this.target;
    // A second unbind call finds target already null and throws; clearing the fields releases the
    // views while the fragment itself may live on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
