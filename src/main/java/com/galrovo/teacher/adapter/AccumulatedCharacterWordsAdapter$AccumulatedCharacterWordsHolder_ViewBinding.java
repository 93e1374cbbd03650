package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

/**
 * Finds the content text view in an item view and stores it in the holder's contentTv field.
 * unbind nulls that field and can run only once.
 */
public class AccumulatedCharacterWordsAdapter$AccumulatedCharacterWordsHolder_ViewBinding implements Unbinder {
  private AccumulatedCharacterWordsAdapter.AccumulatedCharacterWordsHolder target;

  public AccumulatedCharacterWordsAdapter$AccumulatedCharacterWordsHolder_ViewBinding(AccumulatedCharacterWordsAdapter.AccumulatedCharacterWordsHolder target,
      View source) {
    this.target = target;

    // Fails if content_tv is missing or is not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccumulatedCharacterWordsAdapter.AccumulatedCharacterWordsHolder target = this.target;
    // Throws on repeat calls, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
