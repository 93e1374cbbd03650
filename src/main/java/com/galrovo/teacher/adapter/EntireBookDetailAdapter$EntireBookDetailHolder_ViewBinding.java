/*
 * Binds the name, content and arrow views of a lesson row holder by resource id and clears them on
 * unbind. unbind nulls the target before the fields, so calling it twice throws an
 * IllegalStateException.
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

public class EntireBookDetailAdapter$EntireBookDetailHolder_ViewBinding implements Unbinder {
  private EntireBookDetailAdapter.EntireBookDetailHolder target;

  @UiThread
  public EntireBookDetailAdapter$EntireBookDetailHolder_ViewBinding(EntireBookDetailAdapter.EntireBookDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the view has the
    // wrong type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntireBookDetailAdapter.EntireBookDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentTv = null;
    target.nextIv = null;
  }
}
