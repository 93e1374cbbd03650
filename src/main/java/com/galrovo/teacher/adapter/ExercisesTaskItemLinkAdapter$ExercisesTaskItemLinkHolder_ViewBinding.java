/*
 * Fills the four fields of a matching-pair row holder from views found by id under the row view,
 * and clears them on unbind. Once unbound the holder reference is null, so calling unbind again
 * throws IllegalStateException.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.MLImageView;

public class ExercisesTaskItemLinkAdapter$ExercisesTaskItemLinkHolder_ViewBinding implements Unbinder {
  private ExercisesTaskItemLinkAdapter.ExercisesTaskItemLinkHolder target;

  @UiThread
  public ExercisesTaskItemLinkAdapter$ExercisesTaskItemLinkHolder_ViewBinding(
      ExercisesTaskItemLinkAdapter.ExercisesTaskItemLinkHolder target, View source) {
    this.target = target;

    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    // leftIv must be an MLImageView and leftLayout a RelativeLayout; a missing id or another view
    // type makes the lookup throw.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", MLImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesTaskItemLinkAdapter.ExercisesTaskItemLinkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.leftTv = null;
    target.leftIv = null;
    target.leftLayout = null;
    target.rightTv = null;
  }
}
