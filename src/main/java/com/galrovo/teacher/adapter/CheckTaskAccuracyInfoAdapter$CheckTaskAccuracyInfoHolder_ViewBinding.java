/*
 * Fills the six view fields of a CheckTaskAccuracyInfoHolder from its row view, and sets them back
 * to null on unbind. The holder calls this through ButterKnife.bind in its constructor, so all
 * fields are set before the first onBindViewHolder.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.RotateTextView;

public class CheckTaskAccuracyInfoAdapter$CheckTaskAccuracyInfoHolder_ViewBinding implements Unbinder {
  private CheckTaskAccuracyInfoAdapter.CheckTaskAccuracyInfoHolder target;

  public CheckTaskAccuracyInfoAdapter$CheckTaskAccuracyInfoHolder_ViewBinding(
      CheckTaskAccuracyInfoAdapter.CheckTaskAccuracyInfoHolder target, View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    // The field is named pintUnitTv but is bound from R.id.point_unit_tv. Renaming either one
    // means changing both this line and the holder's @BindView.
    target.pintUnitTv = Utils.findRequiredViewAsType(source, R.id.point_unit_tv, "field 'pintUnitTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    // label_tv must be a RotateTextView in the layout, or the lookup throws IllegalStateException.
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", RotateTextView.class);
  }

  @Override
  public void unbind() {
    CheckTaskAccuracyInfoAdapter.CheckTaskAccuracyInfoHolder target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.countTv = null;
    target.pointTv = null;
    target.pintUnitTv = null;
    target.tipTv = null;
    target.labelTv = null;
  }
}
