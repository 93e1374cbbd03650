/*
 * Attaches TaskSituationCheckFragment's eight view fields to views found by id under a root view,
 * and routes clicks on no_data_refresh_tv and check_tv to onViewClicked. unbind nulls every field,
 * removes both click listeners and drops the two views it kept for that purpose. It may run only
 * once.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskSituationCheckFragment_ViewBinding implements Unbinder {
  private TaskSituationCheckFragment target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; checkView plays the
   * same role for check_tv.
   */
  private View noDataRefreshView;

  private View checkView;

  public TaskSituationCheckFragment_ViewBinding(final TaskSituationCheckFragment target,
      View source) {
    this.target = target;

    View view;
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    // Lookup and type check are split into findRequiredView and castView, because this one view
    // needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv' and method 'onViewClicked'");
    target.noDataRefreshTv = Utils.castView(view, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    noDataRefreshView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.check_tv, "field 'checkTv' and method 'onViewClicked'");
    target.checkTv = Utils.castView(view, R.id.check_tv, "field 'checkTv'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSituationCheckFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.refreshLayout = null;
    target.checkTv = null;

    // Listeners are removed because they capture target, and views that outlive the fragment would
    // otherwise keep it reachable.
    noDataRefreshView.setOnClickListener(null);
    noDataRefreshView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
