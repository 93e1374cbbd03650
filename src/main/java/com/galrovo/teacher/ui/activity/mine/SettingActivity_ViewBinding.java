/*
 * Binds the header, push switch and cache text of a SettingActivity to its fields and sends clicks
 * on six views to onViewClicked. Every lookup is required. unbind clears the three fields and all
 * six listeners, and may run only once.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View[] clickViews;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // The switch is both a field and one of the click targets below, so it is looked up twice.
    target.messagePushSwitch = Utils.findRequiredViewAsType(source, R.id.message_push_switch, "field 'messagePushSwitch'", Switch.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    // Only five of these views have no field; the array keeps all six so unbind can remove every
    // listener.
    clickViews = new View[]{Utils.findRequiredView(source, R.id.account_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.message_push_switch, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.privacy_permission_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.clear_cache_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.about_us_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'")};
    // All six forward to one onViewClicked, which dispatches by view id.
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
    SettingActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.messagePushSwitch = null;
    target.cacheTv = null;

    // Listeners are removed through the array because the activity's fields were just nulled.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
