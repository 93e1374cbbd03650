/*
 * Looks up ChangeSchoolActivity's header, school text, school row and two clickable text views
 * from a root view and stores them in the activity's fields. Both clicks go to the activity's
 * single onViewClicked, which tells them apart by the view passed in. unbind reverses all of this
 * and works only once.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class ChangeSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as "already unbound".
   */
  private ChangeSchoolActivity target;

  /**
   * Kept only so unbind can remove the listener, which captures the activity and would otherwise
   * keep it reachable from the view.
   */
  private View changeSchoolTvClickView;

  private View connectServerTvClickView;

  public ChangeSchoolActivity_ViewBinding(ChangeSchoolActivity target) {
    // Searches from the window's decor view, so the ids are looked up across the whole window and
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSchoolActivity_ViewBinding(final ChangeSchoolActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.school_layout, "field 'schoolLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.change_school_tv, "field 'changeSchoolTv' and method 'onViewClicked'");
    target.changeSchoolTv = Utils.castView(view, R.id.change_school_tv, "field 'changeSchoolTv'", TextView.class);
    changeSchoolTvClickView = view;
    // Repeat clicks that arrive before the first is handled are dropped, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_server_tv, "field 'connectServerTv' and method 'onViewClicked'");
    target.connectServerTv = Utils.castView(view, R.id.connect_server_tv, "field 'connectServerTv'", TextView.class);
    connectServerTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeSchoolActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.schoolTv = null;
    target.schoolLayout = null;
    target.changeSchoolTv = null;
    target.connectServerTv = null;

    changeSchoolTvClickView.setOnClickListener(null);
    changeSchoolTvClickView = null;
    connectServerTvClickView.setOnClickListener(null);
    connectServerTvClickView = null;
  }
}
