/*
 * Looks up the views of a SingleUnitTestingActivity layout by resource ID, stores them in the
 * activity's fields, and sends clicks on five of them to the activity's single onViewClicked(View)
 * handler. The constructor does all the binding at once. unbind later nulls the activity fields
 * and detaches the click listeners, and it may be called only once. The five private View fields
 * keep the clickable views so their listeners can still be removed after the activity's own fields
 * are cleared.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

public class SingleUnitTestingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SingleUnitTestingActivity target;

  /**
   * Each of these View fields holds one clickable view so that unbind can remove its listener
   * without reading the activity fields it has already nulled.
   */
  private View bacIvView;

  private View multipleUnitTvView;

  private View changeTvView;

  private View myBottomTaskTimeLayoutView;

  private View myBottomCommitTvView;

  /**
   * Searches from the window's decor view, so every required ID must exist somewhere in the
   * activity's whole view tree, and the content view must already be set.
   */
  public SingleUnitTestingActivity_ViewBinding(SingleUnitTestingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleUnitTestingActivity_ViewBinding(final SingleUnitTestingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and castView throws if the view is not of the
    // expected class. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onViewClicked'");
    target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
    bacIvView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views pass themselves as p0 to the same handler, so onViewClicked
        // must tell them apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiple_unit_tv, "field 'multipleUnitTv' and method 'onViewClicked'");
    target.multipleUnitTv = Utils.castView(view, R.id.multiple_unit_tv, "field 'multipleUnitTv'", TextView.class);
    multipleUnitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener use findRequiredViewAsType, which does the lookup and the cast in
    // one step.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onViewClicked'");
    target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", TextView.class);
    changeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.myBottomTaskTimeTv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_tv, "field 'myBottomTaskTimeTv'", TextView.class);
    target.myBottomTaskTimeIv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_iv, "field 'myBottomTaskTimeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_task_time_layout, "field 'myBottomTaskTimeLayout' and method 'onViewClicked'");
    target.myBottomTaskTimeLayout = Utils.castView(view, R.id.my_bottom_task_time_layout, "field 'myBottomTaskTimeLayout'", RelativeLayout.class);
    myBottomTaskTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_bottom_RecyclerView, "field 'myBottomRecyclerView'", RecyclerView.class);
    // The layout element with this ID must be a MaxHeightLinearLayout, or the cast fails.
    target.myBottomTaskDetailLayout = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_detail_layout, "field 'myBottomTaskDetailLayout'", MaxHeightLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_commit_tv, "field 'myBottomCommitTv' and method 'onViewClicked'");
    target.myBottomCommitTv = Utils.castView(view, R.id.my_bottom_commit_tv, "field 'myBottomCommitTv'", TextView.class);
    myBottomCommitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTaskBottomLayout = Utils.findRequiredViewAsType(source, R.id.my_task_bottom_layout, "field 'myTaskBottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleUnitTestingActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references. Any later use of these fields in the
    // activity hits a NullPointerException.
    target.bacIv = null;
    target.multipleUnitTv = null;
    target.coverIv = null;
    target.gradeTv = null;
    target.unitTv = null;
    target.changeTv = null;
    target.mRecyclerView = null;
    target.myBottomTaskTimeTv = null;
    target.myBottomTaskTimeIv = null;
    target.myBottomTaskTimeLayout = null;
    target.myBottomRecyclerView = null;
    target.myBottomTaskDetailLayout = null;
    target.myBottomCommitTv = null;
    target.myTaskBottomLayout = null;

    // The anonymous listeners capture target, so clearing them removes the link from the views
    // back to the activity.
    bacIvView.setOnClickListener(null);
    bacIvView = null;
    multipleUnitTvView.setOnClickListener(null);
    multipleUnitTvView = null;
    changeTvView.setOnClickListener(null);
    changeTvView = null;
    myBottomTaskTimeLayoutView.setOnClickListener(null);
    myBottomTaskTimeLayoutView = null;
    myBottomCommitTvView.setOnClickListener(null);
    myBottomCommitTvView = null;
  }
}
