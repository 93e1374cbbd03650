/*
 * Attaches the six view fields of a grade row holder in the class-selection list to views found by
 * ID in the row, and sets them back to null on unbind. Every lookup is required and typed, so the
 * row layout must hold each ID with a matching view class. Calling unbind twice throws, because
 * the first call clears the stored target.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectedTaskClassAdapter$SelectedTaskClassHolder_ViewBinding implements Unbinder {
  private SelectedTaskClassAdapter.SelectedTaskClassHolder target;

  @UiThread
  public SelectedTaskClassAdapter$SelectedTaskClassHolder_ViewBinding(
      SelectedTaskClassAdapter.SelectedTaskClassHolder target, View source) {
    this.target = target;

    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.classSelectAllIv = Utils.findRequiredViewAsType(source, R.id.class_select_all_iv, "field 'classSelectAllIv'", ImageView.class);
    target.classSelectAllTv = Utils.findRequiredViewAsType(source, R.id.class_select_all_tv, "field 'classSelectAllTv'", TextView.class);
    target.classSelectAllLayout = Utils.findRequiredViewAsType(source, R.id.class_select_all_layout, "field 'classSelectAllLayout'", LinearLayout.class);
    // The flow layout shows one tag per class in the grade. The adapter gives it a new tag adapter
    // and a selection on each bind.
    target.classFlowlayout = Utils.findRequiredViewAsType(source, R.id.class_flowlayout, "field 'classFlowlayout'", TagFlowLayout.class);
    // Marker image whose visibility the adapter sets from the bean's type on each bind.
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedTaskClassAdapter.SelectedTaskClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeTv = null;
    target.classSelectAllIv = null;
    target.classSelectAllTv = null;
    target.classSelectAllLayout = null;
    target.classFlowlayout = null;
    target.tipIv = null;
  }
}
