/*
 * Binds ClassRingFragment's tab layout and fragment container fields to views in the given layout,
 * failing if either id is missing. unbind nulls both fields again, and calling it a second time
 * throws IllegalStateException.
 */
package com.galrovo.teacher.ui.fragment.myClass;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;

public class ClassRingFragment_ViewBinding implements Unbinder {
  private ClassRingFragment target;

  public ClassRingFragment_ViewBinding(ClassRingFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_TabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClassRingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.containerFragment = null;
  }
}
