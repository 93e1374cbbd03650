/*
 * Connects PreviewUnitTestingTaskListFragment's mRecyclerView field to the m_RecyclerView view
 * under a given root view, and clears that field again on unbind.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class PreviewUnitTestingTaskListFragment_ViewBinding implements Unbinder {
  private PreviewUnitTestingTaskListFragment target;

  public PreviewUnitTestingTaskListFragment_ViewBinding(
      PreviewUnitTestingTaskListFragment target, View source) {
    this.target = target;

    // Fails when the id is missing or the view is not a RecyclerView, so a layout mismatch
    // surfaces during binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewUnitTestingTaskListFragment target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
