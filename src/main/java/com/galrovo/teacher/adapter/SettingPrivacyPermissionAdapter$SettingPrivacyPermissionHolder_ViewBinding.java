/*
 * Binds the name, tip and status text views of a privacy-permission row holder by ID, and nulls
 * them on unbind. The stored target also works as a guard: unbind clears it first, so a repeat
 * call throws instead of touching the holder again.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class SettingPrivacyPermissionAdapter$SettingPrivacyPermissionHolder_ViewBinding implements Unbinder {
  private SettingPrivacyPermissionAdapter.SettingPrivacyPermissionHolder target;

  @UiThread
  public SettingPrivacyPermissionAdapter$SettingPrivacyPermissionHolder_ViewBinding(
      SettingPrivacyPermissionAdapter.SettingPrivacyPermissionHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    // The adapter sets the status text and its color on each bind from the bean's permission flag.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrivacyPermissionAdapter.SettingPrivacyPermissionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.tipTv = null;
    target.statusTv = null;
  }
}
