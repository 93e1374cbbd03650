/*
 * Binds the text view and divider of a CONCLUDE task row to its holder and releases them on
 * unbind, which throws if the binding was already cleared.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TextInventoryTaskItemAdapter$TextInventoryTaskItemThemeHolder_ViewBinding implements Unbinder {
  private TextInventoryTaskItemAdapter.TextInventoryTaskItemThemeHolder target;

  @UiThread
  public TextInventoryTaskItemAdapter$TextInventoryTaskItemThemeHolder_ViewBinding(TextInventoryTaskItemAdapter.TextInventoryTaskItemThemeHolder target,
      View source) {
    this.target = target;

    // Only this lookup checks the view class; the divider is fetched as a plain View, so any view
    // type with that id is accepted.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInventoryTaskItemAdapter.TextInventoryTaskItemThemeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.lineView = null;
  }
}
