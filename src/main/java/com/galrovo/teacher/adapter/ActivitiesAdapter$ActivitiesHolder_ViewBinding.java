/*
 * Connects the views of one activities list row to the fields of
 * ActivitiesAdapter.ActivitiesHolder. That holder's constructor calls ButterKnife.bind, which
 * creates this binding. The constructor looks up each view by id in the inflated row and stores it
 * in the holder. unbind() later sets those fields back to null.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.MLImageView;

public class ActivitiesAdapter$ActivitiesHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. A null value marks that unbind() has already run.
   */
  private ActivitiesAdapter.ActivitiesHolder target;

  public ActivitiesAdapter$ActivitiesHolder_ViewBinding(ActivitiesAdapter.ActivitiesHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row by id and casts the view to the given class. If a view is
    // missing or has another type, it fails and the quoted field name appears in the error.
    // Binding therefore stops at the first bad id.
    target.activityIv = Utils.findRequiredViewAsType(source, R.id.my_activity_iv, "field 'activityIv'", MLImageView.class);
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
    target.zanTv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zanTv'", TextView.class);
    target.zanLayout = Utils.findRequiredViewAsType(source, R.id.zan_layout, "field 'zanLayout'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the view fields can still be
    // nulled afterwards. A second unbind() finds null and throws.
    ActivitiesAdapter.ActivitiesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityIv = null;
    target.zanIv = null;
    target.zanTv = null;
    target.zanLayout = null;
    target.statusTv = null;
    target.nameTv = null;
    target.dateTv = null;
    target.countTv = null;
  }
}
