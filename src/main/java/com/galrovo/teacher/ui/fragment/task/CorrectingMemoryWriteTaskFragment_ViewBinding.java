/*
 * Assigns the memory-write fragment's five annotated view fields from its layout and sends clicks
 * on the commit view to onViewClicked. unbind undoes both. The clicked view is also kept in
 * commitTvView, so unbind can remove its listener after the fragment's field has been cleared.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class CorrectingMemoryWriteTaskFragment_ViewBinding implements Unbinder {
  private CorrectingMemoryWriteTaskFragment target;

  /**
   * This holds the commit view separately from the fragment's field, so its listener can be
   * removed after that field is set to null.
   */
  private View commitTvView;

  public CorrectingMemoryWriteTaskFragment_ViewBinding(
      final CorrectingMemoryWriteTaskFragment target, View source) {
    this.target = target;

    View view;
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The commit view is looked up once as a plain View, then cast into the typed field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CorrectingMemoryWriteTaskFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTv = null;
    target.accuracyTv = null;
    target.tipLayout = null;
    target.mRecyclerView = null;
    target.commitTv = null;

    // The listener refers to the fragment as target, so removing it drops that reference from the
    // view.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
