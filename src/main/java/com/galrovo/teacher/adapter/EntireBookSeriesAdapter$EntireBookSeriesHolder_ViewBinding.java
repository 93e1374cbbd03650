/*
 * Binds the six views of a book series row holder (cover, name, status badge, read count, duration
 * and period) by resource id, and releases them on unbind. The constructor stores the holder as
 * target. unbind clears the target first and then every field, so a repeated call throws instead
 * of nulling the fields again.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class EntireBookSeriesAdapter$EntireBookSeriesHolder_ViewBinding implements Unbinder {
  private EntireBookSeriesAdapter.EntireBookSeriesHolder target;

  @UiThread
  public EntireBookSeriesAdapter$EntireBookSeriesHolder_ViewBinding(EntireBookSeriesAdapter.EntireBookSeriesHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws an exception naming
    // the field, so the row layout must define all six ids.
    target.bookIv = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'bookIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.readCountTv = Utils.findRequiredViewAsType(source, R.id.read_count_tv, "field 'readCountTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntireBookSeriesAdapter.EntireBookSeriesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookIv = null;
    target.nameTv = null;
    target.statusTv = null;
    target.readCountTv = null;
    target.durationTv = null;
    target.periodTv = null;
  }
}
