/*
 * Binds the EntireBookExercisesActivity layout's views to that activity's fields, including its
 * tab strip and pager. Clicks on the task time layout and the commit view are routed to the
 * activity's onViewClicked. Views are looked up by id under the given root and cast to each
 * field's type. unbind clears the same fields, detaches both listeners, and may run only once.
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

public class EntireBookExercisesActivity_ViewBinding implements Unbinder {
  private EntireBookExercisesActivity target;

  /**
   * Saved so unbind can take the click listener off this view again.
   */
  private View view7f09026a;

  private View view7f090267;

  public EntireBookExercisesActivity_ViewBinding(EntireBookExercisesActivity target) {
    // The decor view is the lookup root, so the activity's content view must be in place before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public EntireBookExercisesActivity_ViewBinding(final EntireBookExercisesActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once and names the field, so the layout
    // and the activity's fields must stay in step.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_TabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
    target.myBottomTaskTimeTv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_tv, "field 'myBottomTaskTimeTv'", TextView.class);
    target.myBottomTaskTimeIv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_iv, "field 'myBottomTaskTimeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_task_time_layout, "field 'myBottomTaskTimeLayout' and method 'onViewClicked'");
    target.myBottomTaskTimeLayout = Utils.castView(view, R.id.my_bottom_task_time_layout, "field 'myBottomTaskTimeLayout'", RelativeLayout.class);
    view7f09026a = view;
    // Clicks pass through a debouncing listener that drops rapid repeats before reaching
    // onViewClicked, which branches on the view id.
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
    view7f090267 = view;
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
    EntireBookExercisesActivity target = this.target;
    // Because target is cleared on the first unbind, any second unbind throws here.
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

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
