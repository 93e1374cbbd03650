/*
 * Fills the six view fields of a CheckTaskDetailInfoHolder from its row view, and nulls them on
 * unbind. All lookups run in the constructor, so every field is set or an exception has been
 * thrown before the adapter binds the first row.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.SingleLineZoomTextView;

public class CheckTaskDetailInfoAdapter$CheckTaskDetailInfoHolder_ViewBinding implements Unbinder {
  private CheckTaskDetailInfoAdapter.CheckTaskDetailInfoHolder target;

  public CheckTaskDetailInfoAdapter$CheckTaskDetailInfoHolder_ViewBinding(
      CheckTaskDetailInfoAdapter.CheckTaskDetailInfoHolder target, View source) {
    this.target = target;

    target.overdueTv = Utils.findRequiredViewAsType(source, R.id.overdue_tv, "field 'overdueTv'", TextView.class);
    // name_tv must be a SingleLineZoomTextView, or the typed lookup throws IllegalStateException
    // naming nameTv.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", SingleLineZoomTextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    // content_layout is the view whose background the adapter switches for even and odd rows.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckTaskDetailInfoAdapter.CheckTaskDetailInfoHolder target = this.target;
    // The target is nulled before its fields, so a repeated unbind fails fast instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overdueTv = null;
    target.nameTv = null;
    target.pointTv = null;
    target.accuracyTv = null;
    target.levelTv = null;
    target.contentLayout = null;
  }
}
