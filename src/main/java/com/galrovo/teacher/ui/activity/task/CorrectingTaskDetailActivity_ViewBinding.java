/*
 * Binds the views of CorrectingTaskDetailActivity's layout to its fields, routes the clicks of
 * three views to its onViewClicked handler, and undoes all of this in unbind. The constructor
 * looks up each view by id under the source view and casts it to the field's type. It keeps its
 * own references to the clickable views so that unbind can detach their listeners. It must be
 * built after the activity's layout is set, and unbind may run only once.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CorrectingTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CorrectingTaskDetailActivity target;

  /**
   * These views are kept only so unbind can clear their click listeners; the hidden return view
   * has no matching field in the target.
   */
  private View toCheckLayoutView;

  private View hiddenCheckLayoutView;

  private View hiddenReturnLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public CorrectingTaskDetailActivity_ViewBinding(CorrectingTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorrectingTaskDetailActivity_ViewBinding(CorrectingTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under the source or the view has another
    // type; the quoted text names the field in that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.mTopLayout, "field 'mTopLayout'", ConstraintLayout.class);
    target.mHiddenLayout = Utils.findRequiredViewAsType(source, R.id.mHiddenLayout, "field 'mHiddenLayout'", ConstraintLayout.class);
    target.hiddenTitleLayout = Utils.findRequiredViewAsType(source, R.id.hidden_title_layout, "field 'hiddenTitleLayout'", SingleLineZoomTextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    // Clickable views are found untyped first so the same view can be cast into its field and also
    // get a listener; DebouncingOnClickListener drops a click that comes too soon after the last
    // one.
    view = Utils.findRequiredView(source, R.id.to_check_layout, "field 'toCheckLayout' and method 'onViewClicked'");
    target.toCheckLayout = Utils.castView(view, R.id.to_check_layout, "field 'toCheckLayout'", TextView.class);
    toCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hidden_check_layout, "field 'hiddenCheckLayout' and method 'onViewClicked'");
    target.hiddenCheckLayout = Utils.castView(view, R.id.hidden_check_layout, "field 'hiddenCheckLayout'", TextView.class);
    hiddenCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTagRecyclerView, "field 'mTagRecyclerView'", RecyclerView.class);
    target.selectRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectRecyclerView, "field 'selectRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.bannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.bannerRecyclerView, "field 'bannerRecyclerView'", RecyclerView.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
    // This view is bound only for its click and is stored in no target field, so onViewClicked
    // must tell all three clickable views apart by id.
    view = Utils.findRequiredView(source, R.id.hidden_return_layout, "method 'onViewClicked'");
    hiddenReturnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CorrectingTaskDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.headerView = null;
    target.mSmartRefreshLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.mTopLayout = null;
    target.mHiddenLayout = null;
    target.hiddenTitleLayout = null;
    target.totalCountTv = null;
    target.rateTv = null;
    target.toCheckLayout = null;
    target.hiddenCheckLayout = null;
    target.mTagRecyclerView = null;
    target.selectRecyclerView = null;
    target.mRecyclerView = null;
    target.bannerRecyclerView = null;
    target.dotLayout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    toCheckLayoutView.setOnClickListener(null);
    toCheckLayoutView = null;
    hiddenCheckLayoutView.setOnClickListener(null);
    hiddenCheckLayoutView = null;
    hiddenReturnLayoutView.setOnClickListener(null);
    hiddenReturnLayoutView = null;
  }
}
