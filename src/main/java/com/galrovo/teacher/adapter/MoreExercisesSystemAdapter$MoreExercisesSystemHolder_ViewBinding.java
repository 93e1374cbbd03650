/*
 * Links a MoreExercisesSystemHolder to the name, count and selection views of its item layout and
 * releases them again, following ButterKnife's Unbinder contract. The constructor fills the three
 * holder fields. unbind sets them to null and clears its own target, so a second unbind throws.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class MoreExercisesSystemAdapter$MoreExercisesSystemHolder_ViewBinding implements Unbinder {
  private MoreExercisesSystemAdapter.MoreExercisesSystemHolder target;

  @UiThread
  public MoreExercisesSystemAdapter$MoreExercisesSystemHolder_ViewBinding(
      MoreExercisesSystemAdapter.MoreExercisesSystemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // error message names the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreExercisesSystemAdapter.MoreExercisesSystemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.countTv = null;
    target.selectIv = null;
  }
}
