/*
 * Connects a lesson holder's name label, tag flow layout and selection icon to the views in a row
 * layout, and clears them on unbind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExtracurricularReadTaskItemAdapter$ExtracurricularReadTaskItemHolder_ViewBinding implements Unbinder {
  private ExtracurricularReadTaskItemAdapter.ExtracurricularReadTaskItemHolder target;

  public ExtracurricularReadTaskItemAdapter$ExtracurricularReadTaskItemHolder_ViewBinding(
      ExtracurricularReadTaskItemAdapter.ExtracurricularReadTaskItemHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the named class. The quoted
    // field name labels that failure.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.taskFlowlayout = Utils.findRequiredViewAsType(source, R.id.task_flowlayout, "field 'taskFlowlayout'", TagFlowLayout.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExtracurricularReadTaskItemAdapter.ExtracurricularReadTaskItemHolder target = this.target;
    // Clearing twice is an error: after the first unbind target is null, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.taskFlowlayout = null;
    target.selectIv = null;
  }
}
