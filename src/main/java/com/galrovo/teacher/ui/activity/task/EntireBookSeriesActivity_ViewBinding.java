/*
 * Connects EntireBookSeriesActivity's view fields to the views in its layout and sends taps on the
 * grade and book rows to onViewClicked. The constructor looks up each id under the source view and
 * assigns the activity's fields. unbind reverses this, nulling every field and removing both click
 * listeners, and it may run only once.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntireBookSeriesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings are already cleared.
   */
  private EntireBookSeriesActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View gradeLayoutView;
  private View bookLayoutView;

  public EntireBookSeriesActivity_ViewBinding(EntireBookSeriesActivity target) {
    // Uses the window's decor view as the search root, so every id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EntireBookSeriesActivity_ViewBinding(final EntireBookSeriesActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    View view;
    // A required lookup: a missing id throws, and the message names the quoted field and method.
    view = Utils.findRequiredView(source, R.id.grade_layout, "field 'gradeLayout' and method 'onViewClicked'");
    target.gradeLayout = Utils.castView(view, R.id.grade_layout, "field 'gradeLayout'", RelativeLayout.class);
    gradeLayoutView = view;
    // The debouncing listener drops a repeat tap that comes before the previous one is handled, so
    // one quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookTv = Utils.findRequiredViewAsType(source, R.id.book_tv, "field 'bookTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_layout, "field 'bookLayout' and method 'onViewClicked'");
    target.bookLayout = Utils.castView(view, R.id.book_layout, "field 'bookLayout'", RelativeLayout.class);
    bookLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EntireBookSeriesActivity target = this.target;
    // A second unbind fails here, before it reaches the cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.gradeTv = null;
    target.gradeLayout = null;
    target.bookTv = null;
    target.bookLayout = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;

    // Removing the listeners needs the saved views, because the target fields were nulled above.
    gradeLayoutView.setOnClickListener(null);
    gradeLayoutView = null;
    bookLayoutView.setOnClickListener(null);
    bookLayoutView = null;
  }
}
