/*
 * Connects CheckCustomTaskInfoFragment's four view fields to views found by id in the inflated
 * layout, and clears them on unbind. Each lookup is required, so a layout lacking one of the ids
 * fails at bind time instead of leaving a null field.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class CheckCustomTaskInfoFragment_ViewBinding implements Unbinder {
  private CheckCustomTaskInfoFragment target;

  public CheckCustomTaskInfoFragment_ViewBinding(CheckCustomTaskInfoFragment target, View source) {
    this.target = target;

    target.studentRv = Utils.findRequiredViewAsType(source, R.id.student_rv, "field 'studentRv'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckCustomTaskInfoFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentRv = null;
    target.mRecyclerView = null;
    target.noDataLayout = null;
    target.contentTv = null;
  }
}
