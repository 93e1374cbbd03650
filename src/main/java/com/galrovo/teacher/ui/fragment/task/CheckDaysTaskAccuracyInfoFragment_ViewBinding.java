/*
 * Binds CheckDaysTaskAccuracyInfoFragment's recycler view, no-data layout and check button by id.
 * Button clicks reach onViewClicked through a debouncing listener, and unbind clears the fields
 * and detaches that listener.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class CheckDaysTaskAccuracyInfoFragment_ViewBinding implements Unbinder {
  private CheckDaysTaskAccuracyInfoFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's checkTv field has been
   * nulled.
   */
  private View checkTvView;

  public CheckDaysTaskAccuracyInfoFragment_ViewBinding(final CheckDaysTaskAccuracyInfoFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_tv, "field 'checkTv' and method 'onViewClicked'");
    target.checkTv = Utils.castView(view, R.id.check_tv, "field 'checkTv'", TextView.class);
    checkTvView = view;
    // The debouncing listener drops clicks that come too soon after one already handled, on top of
    // the fragment's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckDaysTaskAccuracyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLayout = null;
    target.checkTv = null;

    // Detaching the listener stops the view from holding the fragment through the anonymous
    // listener after unbinding.
    checkTvView.setOnClickListener(null);
    checkTvView = null;
  }
}
