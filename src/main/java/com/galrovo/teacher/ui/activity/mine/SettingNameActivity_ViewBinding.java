/*
 * Binds the header and name field of a SettingNameActivity to its fields and clears them in
 * unbind. There are no click bindings, since header clicks reach the activity through its listener
 * methods.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class SettingNameActivity_ViewBinding implements Unbinder {
  private SettingNameActivity target;

  public SettingNameActivity_ViewBinding(SettingNameActivity target) {
    // Searches the window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNameActivity_ViewBinding(final SettingNameActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingNameActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.nameEt = null;
  }
}
