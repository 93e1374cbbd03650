/*
 * Binds the header and phone text of an AccountSettingActivity to its fields and sends clicks on
 * its three action layouts to onViewClicked. unbind clears the fields and removes all three
 * listeners, and may run only once.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * The three layouts have no fields in the activity, so this array is the only reference kept for
   * removing their listeners.
   */
  private View[] clickViews;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // Each lookup is required, so a layout missing any of these ids fails here. The order does not
    // matter, since onViewClicked dispatches by id.
    clickViews = new View[]{Utils.findRequiredView(source, R.id.change_pwd_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.change_phone_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.cancel_account_layout, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.phoneTv = null;

    // Every listener set in the constructor is removed before the array is dropped.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
