/*
 * Binds ClassNotificationFragment's annotated view fields to views found in a layout and routes
 * clicks on the refresh text and the add button to its onViewClicked. The constructor does the
 * lookups, each failing if the id is absent or the view has the wrong type, and unbind reverses
 * them. The two clickable views are kept in fields so that unbind can detach their listeners after
 * it has nulled the fragment's fields.
 */
package com.galrovo.teacher.ui.fragment.myClass;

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

public class ClassNotificationFragment_ViewBinding implements Unbinder {
  private ClassNotificationFragment target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View noDataRefreshTvView;

  private View addNotificationIvView;

  public ClassNotificationFragment_ViewBinding(final ClassNotificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    // One lookup serves both the field and the click binding, so the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv' and method 'onViewClicked'");
    target.noDataRefreshTv = Utils.castView(view, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    noDataRefreshTvView = view;
    // The debouncing listener drops a click that follows another in quick succession before
    // passing it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_notification_iv, "field 'addNotificationIv' and method 'onViewClicked'");
    target.addNotificationIv = Utils.castView(view, R.id.add_notification_iv, "field 'addNotificationIv'", ImageView.class);
    addNotificationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClassNotificationFragment target = this.target;
    // target doubles as a bound flag, so a second unbind throws IllegalStateException instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
    target.addNotificationIv = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    noDataRefreshTvView.setOnClickListener(null);
    noDataRefreshTvView = null;
    addNotificationIvView.setOnClickListener(null);
    addNotificationIvView = null;
  }
}
