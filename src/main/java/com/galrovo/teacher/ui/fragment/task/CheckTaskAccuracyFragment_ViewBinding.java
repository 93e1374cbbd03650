/*
 * Butter Knife binding that looks up the fragment's three view fields by id in the inflated layout
 * and nulls them again on unbind.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;

public class CheckTaskAccuracyFragment_ViewBinding implements Unbinder {
  private CheckTaskAccuracyFragment target;

  public CheckTaskAccuracyFragment_ViewBinding(CheckTaskAccuracyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong view type, and names
    // the field in the message.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_TabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CheckTaskAccuracyFragment target = this.target;
    // Binding can be cleared only once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.mTabLayout = null;
    target.containerFragment = null;
  }
}
