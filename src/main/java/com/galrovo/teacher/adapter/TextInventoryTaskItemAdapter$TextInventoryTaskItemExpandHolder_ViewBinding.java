/*
 * Wires the views of one tag-list task row into the holder's fields from the inflated row view,
 * and clears them again on unbind. The constructor looks up each id and fails if it is absent, so
 * the row layout must contain all five ids. Unbind may run only once, after which the binding no
 * longer refers to any holder.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TextInventoryTaskItemAdapter$TextInventoryTaskItemExpandHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so that a second call can be detected.
   */
  private TextInventoryTaskItemAdapter.TextInventoryTaskItemExpandHolder target;

  @UiThread
  public TextInventoryTaskItemAdapter$TextInventoryTaskItemExpandHolder_ViewBinding(TextInventoryTaskItemAdapter.TextInventoryTaskItemExpandHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view_1, "field 'lineView1'");
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.taskFlowlayout = Utils.findRequiredViewAsType(source, R.id.task_flowlayout, "field 'taskFlowlayout'", TagFlowLayout.class);
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view_2, "field 'lineView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInventoryTaskItemAdapter.TextInventoryTaskItemExpandHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.lineView1 = null;
    target.contentTv = null;
    target.taskFlowlayout = null;
    target.lineView2 = null;
  }
}
