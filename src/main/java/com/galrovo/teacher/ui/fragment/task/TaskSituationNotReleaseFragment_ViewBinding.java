/*
 * Connects the fragment's seven view fields to views in an inflated layout, and later clears them.
 * The constructor looks up each id in source and casts the view to the field's type; ButterKnife's
 * findRequiredViewAsType throws if the view is missing or of another type, and uses the
 * description string to name the field in the error. unbind nulls every field so the fragment no
 * longer holds its views.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskSituationNotReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private TaskSituationNotReleaseFragment target;

  public TaskSituationNotReleaseFragment_ViewBinding(TaskSituationNotReleaseFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskSituationNotReleaseFragment target = this.target;
    // A second unbind throws here, because the first one nulled target before it cleared the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
  }
}
