/*
 * Connects a ParaphraseHolder to its row view: the constructor finds the content text view and
 * stores it in the holder, and unbind clears that field and its own link to the holder.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ParaphraseAdapter$ParaphraseHolder_ViewBinding implements Unbinder {
  private ParaphraseAdapter.ParaphraseHolder target;

  public ParaphraseAdapter$ParaphraseHolder_ViewBinding(ParaphraseAdapter.ParaphraseHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParaphraseAdapter.ParaphraseHolder target = this.target;
    // Unbind works only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
