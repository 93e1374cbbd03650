/*
 * Binds the five child views of one reading-task row to the fields of its holder, and can clear
 * them later. The constructor finds each id under the given source view and casts it to the stated
 * type. If a view is missing or has the wrong type, it fails with the field name in the message.
 * unbind sets the same five fields back to null, and it can do this only once.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ReadingTaskItemAdapter$ReadingTaskItemHolder_ViewBinding implements Unbinder {
  private ReadingTaskItemAdapter.ReadingTaskItemHolder target;

  public ReadingTaskItemAdapter$ReadingTaskItemHolder_ViewBinding(ReadingTaskItemAdapter.ReadingTaskItemHolder target,
      View source) {
    this.target = target;

    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.contentAllTv = Utils.findRequiredViewAsType(source, R.id.content_all_tv, "field 'contentAllTv'", TextView.class);
    target.foldIv = Utils.findRequiredViewAsType(source, R.id.fold_iv, "field 'foldIv'", ImageView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadingTaskItemAdapter.ReadingTaskItemHolder target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playIv = null;
    target.contentTv = null;
    target.contentAllTv = null;
    target.foldIv = null;
    target.selectIv = null;
  }
}
