/*
 * Looks up the five views of a MultipleTextHolder row by id and stores them in the holder's
 * fields, then sets them back to null on unbind. The constructor must run before the holder's
 * fields are read. unbind can run only once: the first call nulls target, so a second call throws.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MultipleTextAdapter$MultipleTextHolder_ViewBinding implements Unbinder {
  private MultipleTextAdapter.MultipleTextHolder target;

  public MultipleTextAdapter$MultipleTextHolder_ViewBinding(
      MultipleTextAdapter.MultipleTextHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view found is
    // not of the given class. A layout without all five ids therefore cannot be bound.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.taskTv = Utils.findRequiredViewAsType(source, R.id.task_tv, "field 'taskTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.taskFlowlayout = Utils.findRequiredViewAsType(source, R.id.task_flowlayout, "field 'taskFlowlayout'", TagFlowLayout.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleTextAdapter.MultipleTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above
    // instead of silently passing.
    this.target = null;

    target.nameTv = null;
    target.taskTv = null;
    target.timeTv = null;
    target.taskFlowlayout = null;
    target.selectIv = null;
  }
}
