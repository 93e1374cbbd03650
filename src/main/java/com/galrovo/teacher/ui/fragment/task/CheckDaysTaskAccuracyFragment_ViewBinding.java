/*
 * Finds the tab layout, fragment container and no-data layout by id for
 * CheckDaysTaskAccuracyFragment and assigns them to its fields; unbind nulls them again. A missing
 * id fails at bind time.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;

public class CheckDaysTaskAccuracyFragment_ViewBinding implements Unbinder {
  private CheckDaysTaskAccuracyFragment target;

  public CheckDaysTaskAccuracyFragment_ViewBinding(CheckDaysTaskAccuracyFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_TabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckDaysTaskAccuracyFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.containerFragment = null;
    target.noDataLayout = null;
  }
}
