/*
 * Connects MoreExercisesActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's fields, and attaches one click handler to the time row and the commit text.
 * Both handlers forward the clicked view to the activity's onViewClicked. Those two views are also
 * kept here, so unbind can later clear the activity's fields and remove their listeners. unbind
 * may be called only once; a second call throws.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

public class MoreExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set back to null by unbind, which marks the binding as
   * cleared.
   */
  private MoreExercisesActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View myBottomTaskTimeLayoutView;

  private View myBottomCommitTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this is called.
   */
  public MoreExercisesActivity_ViewBinding(MoreExercisesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreExercisesActivity_ViewBinding(final MoreExercisesActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view has
    // a different type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_TabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
    target.myBottomTaskTimeTv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_tv, "field 'myBottomTaskTimeTv'", TextView.class);
    target.myBottomTaskTimeIv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_iv, "field 'myBottomTaskTimeIv'", ImageView.class);
    // This view is both a field and a click source, so it is looked up untyped first and cast
    // afterwards for the field.
    view = Utils.findRequiredView(source, R.id.my_bottom_task_time_layout, "field 'myBottomTaskTimeLayout' and method 'onViewClicked'");
    target.myBottomTaskTimeLayout = Utils.castView(view, R.id.my_bottom_task_time_layout, "field 'myBottomTaskTimeLayout'", RelativeLayout.class);
    myBottomTaskTimeLayoutView = view;
    // Debounced listener that drops rapid repeat clicks; it passes the view on so the activity can
    // branch on its id.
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
    target.myTaskBottomLayout = Utils.findRequiredViewAsType(source, R.id.my_task_bottom_layout, "field 'myTaskBottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreExercisesActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.myBottomTaskTimeTv = null;
    target.myBottomTaskTimeIv = null;
    target.myBottomTaskTimeLayout = null;
    target.myBottomRecyclerView = null;
    target.myBottomTaskDetailLayout = null;
    target.myBottomCommitTv = null;
    target.myTaskBottomLayout = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    myBottomTaskTimeLayoutView.setOnClickListener(null);
    myBottomTaskTimeLayoutView = null;
    myBottomCommitTvView.setOnClickListener(null);
    myBottomCommitTvView = null;
  }
}
