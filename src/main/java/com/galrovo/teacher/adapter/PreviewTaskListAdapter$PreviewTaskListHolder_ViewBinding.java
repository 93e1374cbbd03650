/*
 * Connects a PreviewTaskListHolder to its row view. The constructor looks up seven views by ID
 * (text views, two linear layouts and an image view) and casts each to its field's type. unbind
 * clears them all.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class PreviewTaskListAdapter$PreviewTaskListHolder_ViewBinding implements Unbinder {
  private PreviewTaskListAdapter.PreviewTaskListHolder target;

  public PreviewTaskListAdapter$PreviewTaskListHolder_ViewBinding(PreviewTaskListAdapter.PreviewTaskListHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view is of another type, naming the field in
    // the message.
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewTaskListAdapter.PreviewTaskListHolder target = this.target;
    // Unbind runs once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder keeps no views after unbinding. A field added to the
    // holder needs a matching line here and in the constructor.
    target.taskNameTv = null;
    target.totalCountTv = null;
    target.countTv = null;
    target.bottomLayout = null;
    target.selectIv = null;
    target.selectTv = null;
    target.selectLayout = null;
  }
}
