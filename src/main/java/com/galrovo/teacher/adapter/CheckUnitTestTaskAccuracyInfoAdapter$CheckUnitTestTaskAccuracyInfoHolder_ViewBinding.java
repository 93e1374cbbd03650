/*
 * Wires the two views of one accuracy row into the holder's fields and clears them again. The
 * constructor looks up each view by id inside the row view and casts it to the field's type.
 * unbind nulls the same fields, so the holder no longer references the views.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.RoundProgressBar;

public class CheckUnitTestTaskAccuracyInfoAdapter$CheckUnitTestTaskAccuracyInfoHolder_ViewBinding implements Unbinder {
  private CheckUnitTestTaskAccuracyInfoAdapter.CheckUnitTestTaskAccuracyInfoHolder target;

  public CheckUnitTestTaskAccuracyInfoAdapter$CheckUnitTestTaskAccuracyInfoHolder_ViewBinding(CheckUnitTestTaskAccuracyInfoAdapter.CheckUnitTestTaskAccuracyInfoHolder target,
      View source) {
    this.target = target;

    target.accuracyProgressBar = Utils.findRequiredViewAsType(source, R.id.accuracy_progressBar, "field 'accuracyProgressBar'", RoundProgressBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckUnitTestTaskAccuracyInfoAdapter.CheckUnitTestTaskAccuracyInfoHolder target = this.target;
    // A second unbind call finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accuracyProgressBar = null;
    target.nameTv = null;
  }
}
