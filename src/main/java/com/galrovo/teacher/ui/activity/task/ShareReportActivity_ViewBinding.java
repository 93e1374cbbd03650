/*
 * Connects the annotated view fields of ShareReportActivity to views found by id under a root
 * view, and routes share_tv clicks to onViewClicked. Every lookup uses the required variants,
 * which throw if the id is missing or the view has the wrong type; the quoted field description
 * appears in that error. The binder keeps the target and the clickable view, so that unbind can
 * clear every field and remove the listener, and a second call is refused.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class ShareReportActivity_ViewBinding implements Unbinder {
  private ShareReportActivity target;

  private View shareTvView;

  @UiThread
  public ShareReportActivity_ViewBinding(ShareReportActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareReportActivity_ViewBinding(final ShareReportActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tip1Tv = Utils.findRequiredViewAsType(source, R.id.tip_1_tv, "field 'tip1Tv'", TextView.class);
    target.tip2Tv = Utils.findRequiredViewAsType(source, R.id.tip_2_tv, "field 'tip2Tv'", TextView.class);
    target.completeCountTv = Utils.findRequiredViewAsType(source, R.id.complete_count_tv, "field 'completeCountTv'", TextView.class);
    target.completeRecyclerView = Utils.findRequiredViewAsType(source, R.id.complete_RecyclerView, "field 'completeRecyclerView'", RecyclerView.class);
    target.completeInfoLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'completeInfoLayout'", LinearLayout.class);
    target.notCorrectedCountTv = Utils.findRequiredViewAsType(source, R.id.not_corrected_count_tv, "field 'notCorrectedCountTv'", TextView.class);
    target.notCorrectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.not_corrected_RecyclerView, "field 'notCorrectedRecyclerView'", RecyclerView.class);
    target.notCorrectedLayout = Utils.findRequiredViewAsType(source, R.id.not_corrected_layout, "field 'notCorrectedLayout'", LinearLayout.class);
    // The view is found once as a plain View and saved in shareTvView so its listener can be
    // removed later; it is then cast for the activity field.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareTvView = view;
    // The debouncing listener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.m_NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareReportActivity target = this.target;
    // The first unbind clears target, so any later call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tip1Tv = null;
    target.tip2Tv = null;
    target.completeCountTv = null;
    target.completeRecyclerView = null;
    target.completeInfoLayout = null;
    target.notCorrectedCountTv = null;
    target.notCorrectedRecyclerView = null;
    target.notCorrectedLayout = null;
    target.shareTv = null;
    target.mNestedScrollView = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    shareTvView.setOnClickListener(null);
    shareTvView = null;
  }
}
