/*
 * Connects the three view fields of a chapter-list row holder to views found by ID in the row, and
 * clears them again on unbind. The constructor must run before the holder's fields are used.
 * Unbind may run only once, because it nulls the stored target first and a second call then
 * throws.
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

public class SelectTextChaptersItemAdapter$SelectTextChaptersItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get set. Unbind nulls this so the binding drops its hold on the
   * holder.
   */
  private SelectTextChaptersItemAdapter.SelectTextChaptersItemHolder target;

  @UiThread
  public SelectTextChaptersItemAdapter$SelectTextChaptersItemHolder_ViewBinding(
      SelectTextChaptersItemAdapter.SelectTextChaptersItemHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    // The divider is looked up as a plain View because the adapter only toggles its visibility.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTextChaptersItemAdapter.SelectTextChaptersItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.selectIv = null;
    target.lineView = null;
  }
}
