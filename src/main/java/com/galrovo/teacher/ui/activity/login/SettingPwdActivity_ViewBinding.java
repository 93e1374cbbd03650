/*
 * Connects the fields of SettingPwdActivity to views found by id under a root view, and routes
 * clicks on four of them to onViewClicked through debouncing listeners. Each lookup is required,
 * so the layout must already contain every id when the constructor runs. unbind clears the fields
 * and listeners once, and a second call throws.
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

public class SettingPwdActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets this to null, which is how it detects a repeated call.
   */
  private SettingPwdActivity target;

  /**
   * Clickable views kept only so that unbind can detach their listeners.
   */
  private View bacIvView;
  private View eyesIv1View;
  private View eyesIv2View;
  private View commitTvView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because it serves as both a field and a click
    // source; the description string goes into the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onViewClicked'");
    target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
    bacIvView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyes_iv_1, "field 'eyesIv1' and method 'onViewClicked'");
    target.eyesIv1 = Utils.castView(view, R.id.eyes_iv_1, "field 'eyesIv1'", ImageView.class);
    eyesIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.pwdAgainEt = Utils.findRequiredViewAsType(source, R.id.pwd_again_et, "field 'pwdAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyes_iv_2, "field 'eyesIv2' and method 'onViewClicked'");
    target.eyesIv2 = Utils.castView(view, R.id.eyes_iv_2, "field 'eyesIv2'", ImageView.class);
    eyesIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPwdActivity target = this.target;
    // Guards against a second unbind, after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bacIv = null;
    target.titleTv = null;
    target.tipTv = null;
    target.pwdEt = null;
    target.eyesIv1 = null;
    target.phoneLayout = null;
    target.pwdAgainEt = null;
    target.eyesIv2 = null;
    target.pwdLayout = null;
    target.commitTv = null;

    // Detaches each listener so the views no longer reference anonymous listeners that hold the
    // activity.
    bacIvView.setOnClickListener(null);
    bacIvView = null;
    eyesIv1View.setOnClickListener(null);
    eyesIv1View = null;
    eyesIv2View.setOnClickListener(null);
    eyesIv2View = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
