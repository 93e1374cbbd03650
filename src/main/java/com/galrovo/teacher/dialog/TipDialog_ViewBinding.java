/*
 * Binds the tip dialog's title, message, divider lines, buttons and layouts from a source view. It
 * routes clicks on the two buttons and the two layouts to the dialog's onViewClicked, passing the
 * clicked view. The four clickable views are kept in private fields, so that unbind can detach
 * their listeners after clearing every view field of the dialog. unbind may run only once.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View view7f090124;

  private View view7f090128;

  private View view7f090123;

  private View view7f090122;

  /**
   * Looks the views up in the window's decor view, which holds them only after the content view
   * has been set.
   */
  public TipDialog_ViewBinding(TipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source, and the quoted text names the
   * field in the error.
   */
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogMessageTv = Utils.findRequiredViewAsType(source, R.id.dialog_message_tv, "field 'dialogMessageTv'", TextView.class);
    // The divider lines are bound as plain View, so no cast or type check is made.
    target.dialogLineView1 = Utils.findRequiredView(source, R.id.dialog_line_view_1, "field 'dialogLineView1'");
    view = Utils.findRequiredView(source, R.id.dialog_left_tv, "field 'dialogLeftTv' and method 'onViewClicked'");
    target.dialogLeftTv = Utils.castView(view, R.id.dialog_left_tv, "field 'dialogLeftTv'", TextView.class);
    view7f090124 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLineView2 = Utils.findRequiredView(source, R.id.dialog_line_view_2, "field 'dialogLineView2'");
    view = Utils.findRequiredView(source, R.id.dialog_right_tv, "field 'dialogRightTv' and method 'onViewClicked'");
    target.dialogRightTv = Utils.castView(view, R.id.dialog_right_tv, "field 'dialogRightTv'", TextView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogBottomLayout = Utils.findRequiredViewAsType(source, R.id.dialog_bottom_layout, "field 'dialogBottomLayout'", LinearLayout.class);
    // The layouts get the same handler as the buttons, and the dialog decides by view id what, if
    // anything, to do.
    view = Utils.findRequiredView(source, R.id.dialog_content_Layout, "field 'dialogContentLayout' and method 'onViewClicked'");
    target.dialogContentLayout = Utils.castView(view, R.id.dialog_content_Layout, "field 'dialogContentLayout'", RelativeLayout.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_container_Layout, "field 'dialogContainerLayout' and method 'onViewClicked'");
    target.dialogContainerLayout = Utils.castView(view, R.id.dialog_container_Layout, "field 'dialogContainerLayout'", RelativeLayout.class);
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TipDialog target = this.target;
    // Throws on a second call, so fields that were already released are not cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTv = null;
    target.dialogMessageTv = null;
    target.dialogLineView1 = null;
    target.dialogLeftTv = null;
    target.dialogLineView2 = null;
    target.dialogRightTv = null;
    target.dialogBottomLayout = null;
    target.dialogContentLayout = null;
    target.dialogContainerLayout = null;
    target.contentLayout = null;
    target.eyeContent = null;

    // Detaching the listeners stops the views from referring back to the dialog through the
    // listener objects.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}
