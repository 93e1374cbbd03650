/*
 * Binds the single content text view of an option row into the holder's contentTv field, and
 * unbind clears it again. Because the holder reference is cleared, calling unbind a second time
 * throws IllegalStateException.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ExercisesTaskItemChooseAdapter$ExercisesTaskItemChooseHolder_ViewBinding implements Unbinder {
  private ExercisesTaskItemChooseAdapter.ExercisesTaskItemChooseHolder target;

  @UiThread
  public ExercisesTaskItemChooseAdapter$ExercisesTaskItemChooseHolder_ViewBinding(
      ExercisesTaskItemChooseAdapter.ExercisesTaskItemChooseHolder target, View source) {
    this.target = target;

    // Fails with an error naming contentTv if the row layout lacks that id or the view found is
    // not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesTaskItemChooseAdapter.ExercisesTaskItemChooseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
