/*
 * Finds the header and list views of the privacy-permission screen and assigns them to the
 * activity's fields. No click listeners are set here. unbind sets both fields back to null and
 * throws if it is called a second time.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class SettingPrivacyPermissionActivity_ViewBinding implements Unbinder {
  private SettingPrivacyPermissionActivity target;

  public SettingPrivacyPermissionActivity_ViewBinding(SettingPrivacyPermissionActivity target) {
    // Searches from the window's decor view, so the content view must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPrivacyPermissionActivity_ViewBinding(final SettingPrivacyPermissionActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingPrivacyPermissionActivity target = this.target;
    // target is null after the first unbind, which makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
  }
}
