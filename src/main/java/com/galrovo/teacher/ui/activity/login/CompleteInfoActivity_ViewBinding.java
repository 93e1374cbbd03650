/*
 * Links the activity's view fields to the views in its layout and sends clicks on four of those
 * views to onViewClicked. The constructor looks up each id under a root view, casts the result and
 * assigns it to the activity. Each clickable view is also kept here so that unbind can later
 * detach its listener. unbind clears everything, and it may run only once per instance.
 */
package com.galrovo.teacher.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  private View bacIvClick;

  private View schoolLayoutClick;

  private View gradeLayoutClick;

  private View commitTvClick;

  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity activity) {
    // The window's decor view serves as the root for every id lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onViewClicked'");
    target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
    // Kept only so unbind can remove this listener.
    bacIvClick = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps do not reach onViewClicked
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only looked up and assigned. Nothing here keeps a reference
    // to them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_layout, "field 'schoolLayout' and method 'onViewClicked'");
    target.schoolLayout = Utils.castView(view, R.id.school_layout, "field 'schoolLayout'", LinearLayout.class);
    schoolLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade_layout, "field 'gradeLayout' and method 'onViewClicked'");
    target.gradeLayout = Utils.castView(view, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
    gradeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that touches them after unbind
    // would fail.
    target.bacIv = null;
    target.titleTv = null;
    target.tipTv = null;
    target.nameEt = null;
    target.nameLayout = null;
    target.schoolTv = null;
    target.schoolLayout = null;
    target.gradeTv = null;
    target.gradeLayout = null;
    target.commitTv = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    bacIvClick.setOnClickListener(null);
    bacIvClick = null;
    schoolLayoutClick.setOnClickListener(null);
    schoolLayoutClick = null;
    gradeLayoutClick.setOnClickListener(null);
    gradeLayoutClick = null;
    commitTvClick.setOnClickListener(null);
    commitTvClick = null;
  }
}
