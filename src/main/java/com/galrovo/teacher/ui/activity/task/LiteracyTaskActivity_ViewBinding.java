/*
 * Links LiteracyTaskActivity's twenty annotated fields to views in its layout and routes clicks on
 * five of those views to onViewClicked. The constructor finds each view by id. For each of the
 * five clickable views it also keeps its own reference and installs a debouncing listener. unbind
 * undoes both steps: it nulls every field on the activity and detaches the five listeners, and it
 * may run only once.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

public class LiteracyTaskActivity_ViewBinding implements Unbinder {
  private LiteracyTaskActivity target;

  /**
   * These references are kept apart from the activity's fields so unbind can still reach the views
   * after it has nulled those fields.
   */
  private View selectAllLayoutView;

  private View readSelectAllIvView;

  private View writeSelectAllIvView;

  private View myBottomTaskTimeLayoutView;

  private View myBottomCommitTvView;

  @UiThread
  public LiteracyTaskActivity_ViewBinding(LiteracyTaskActivity target) {
    // The decor view is used as the search root, which covers the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiteracyTaskActivity_ViewBinding(final LiteracyTaskActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found without a type first and then cast, so one
    // lookup serves both the field and the listener.
    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.topTipTv = Utils.findRequiredViewAsType(source, R.id.top_tip_tv, "field 'topTipTv'", TextView.class);
    target.selectAllIv = Utils.findRequiredViewAsType(source, R.id.select_all_iv, "field 'selectAllIv'", ImageView.class);
    target.selectAllTv = Utils.findRequiredViewAsType(source, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    // The description names both the field and the method, so the error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.select_all_layout, "field 'selectAllLayout' and method 'onViewClicked'");
    target.selectAllLayout = Utils.castView(view, R.id.select_all_layout, "field 'selectAllLayout'", LinearLayout.class);
    selectAllLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself on the
    // main thread after a click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.readCountTv = Utils.findRequiredViewAsType(source, R.id.read_count_tv, "field 'readCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read_select_all_iv, "field 'readSelectAllIv' and method 'onViewClicked'");
    target.readSelectAllIv = Utils.castView(view, R.id.read_select_all_iv, "field 'readSelectAllIv'", ImageView.class);
    readSelectAllIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field with no click handler needs only the typed lookup.
    target.readRecyclerView = Utils.findRequiredViewAsType(source, R.id.read_RecyclerView, "field 'readRecyclerView'", RecyclerView.class);
    target.writeCountTv = Utils.findRequiredViewAsType(source, R.id.write_count_tv, "field 'writeCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.write_select_all_iv, "field 'writeSelectAllIv' and method 'onViewClicked'");
    target.writeSelectAllIv = Utils.castView(view, R.id.write_select_all_iv, "field 'writeSelectAllIv'", ImageView.class);
    writeSelectAllIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeRecyclerView = Utils.findRequiredViewAsType(source, R.id.write_RecyclerView, "field 'writeRecyclerView'", RecyclerView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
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
    // If any required view is absent, the constructor throws before this line, and the fields
    // assigned earlier stay set.
    target.myTaskBottomLayout = Utils.findRequiredViewAsType(source, R.id.my_task_bottom_layout, "field 'myTaskBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiteracyTaskActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields removes its references to the views.
    target.headerView = null;
    target.nameTv = null;
    target.topTipTv = null;
    target.selectAllIv = null;
    target.selectAllTv = null;
    target.selectAllLayout = null;
    target.readCountTv = null;
    target.readSelectAllIv = null;
    target.readRecyclerView = null;
    target.writeCountTv = null;
    target.writeSelectAllIv = null;
    target.writeRecyclerView = null;
    target.tipTv = null;
    target.myBottomTaskTimeTv = null;
    target.myBottomTaskTimeIv = null;
    target.myBottomTaskTimeLayout = null;
    target.myBottomRecyclerView = null;
    target.myBottomTaskDetailLayout = null;
    target.myBottomCommitTv = null;
    target.myTaskBottomLayout = null;

    // Each listener captures the activity, so detaching them removes the views' hold on it. The
    // saved references are used here because the activity's fields are already null.
    selectAllLayoutView.setOnClickListener(null);
    selectAllLayoutView = null;
    readSelectAllIvView.setOnClickListener(null);
    readSelectAllIvView = null;
    writeSelectAllIvView.setOnClickListener(null);
    writeSelectAllIvView = null;
    myBottomTaskTimeLayoutView.setOnClickListener(null);
    myBottomTaskTimeLayoutView = null;
    myBottomCommitTvView.setOnClickListener(null);
    myBottomCommitTvView = null;
  }
}
