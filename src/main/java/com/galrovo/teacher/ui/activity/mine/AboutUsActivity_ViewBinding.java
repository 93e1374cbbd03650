/*
 * Puts the about-us screen's header and version text into the activity's fields. Taps on the
 * privacy-policy and registration-agreement texts go to the activity's onViewClicked. unbind
 * clears the fields, detaches both listeners and may run only once.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  /**
   * Holds the two tappable views so that unbind can detach their listeners.
   */
  private View[] clickViews;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // Both views share one handler, and the activity tells them apart by the view it is passed.
    clickViews = new View[]{Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.registration_agreement_tv, "method 'onViewClicked'")};
    for (View view : clickViews) {
      // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
      // a fast double tap calls onViewClicked once.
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
    AboutUsActivity target = this.target;
    // A second unbind throws because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.versionTv = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
