/*
 * Connects PermissionTipDialog's annotated fields to views found by id and routes both button
 * clicks to its onViewClicked. The constructor fails at once if a required view is missing or of
 * the wrong type. unbind releases every reference to the dialog and its views.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class PermissionTipDialog_ViewBinding implements Unbinder {
  private PermissionTipDialog target;

  private View cancelTvView;
  private View okTvView;

  public PermissionTipDialog_ViewBinding(PermissionTipDialog target) {
    // Without an explicit root, views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionTipDialog_ViewBinding(final PermissionTipDialog target, View source) {
    this.target = target;

    target.permissionNameTv = Utils.findRequiredViewAsType(source, R.id.permission_name_tv, "field 'permissionNameTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionTipDialog target = this.target;
    // A second unbind is an error rather than a no-op, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionNameTv = null;
    target.messageTv = null;
    target.cancelTv = null;
    target.okTv = null;

    // Detaching the listeners removes the last link from the button views back to the dialog.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
