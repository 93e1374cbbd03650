package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

/**
 * Looks up the spell text, the icon and the content layout in an item view and stores them in the
 * holder's fields. unbind clears those fields and may run once per binding.
 */
public class AccumulatedCharacterSpellAdapter$AccumulatedCharacterSpellHolder_ViewBinding implements Unbinder {
  private AccumulatedCharacterSpellAdapter.AccumulatedCharacterSpellHolder target;

  public AccumulatedCharacterSpellAdapter$AccumulatedCharacterSpellHolder_ViewBinding(AccumulatedCharacterSpellAdapter.AccumulatedCharacterSpellHolder target,
      View source) {
    this.target = target;

    // The lookups fail if a view id is missing or its view has a different type.
    target.spellTv = Utils.findRequiredViewAsType(source, R.id.spell_tv, "field 'spellTv'", TextView.class);
    target.spellIv = Utils.findRequiredViewAsType(source, R.id.spell_iv, "field 'spellIv'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccumulatedCharacterSpellAdapter.AccumulatedCharacterSpellHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spellTv = null;
    target.spellIv = null;
    target.contentLayout = null;
  }
}
