/*
 * Connects AccumulationMultiDetailActivity's view fields to views under a root view and later
 * releases them. Three views, the expand text and the introduction and main tabs, are both stored
 * on the activity and given debounced click listeners. These listeners call the activity's
 * onViewClicked with the clicked view. This object also keeps those three views in its own fields,
 * so unbind can remove their listeners after nulling the activity's fields. unbind may run only
 * once.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MRatingBar;

public class AccumulationMultiDetailActivity_ViewBinding implements Unbinder {
  private AccumulationMultiDetailActivity target;

  /**
   * Held only so unbind can remove the expand listener. The next two fields do the same for the
   * tabs.
   */
  private View expandView;

  private View introductionTabView;

  private View mainTabView;

  public AccumulationMultiDetailActivity_ViewBinding(
      AccumulationMultiDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccumulationMultiDetailActivity_ViewBinding(
      AccumulationMultiDetailActivity target, View source) {
    // Missing ids or mismatched view types make the lookups below throw IllegalStateException
    // naming the field.
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
    target.accStateTv = Utils.findRequiredViewAsType(source, R.id.acc_state_tv, "field 'accStateTv'", TextView.class);
    target.wordsTv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'wordsTv'", TextView.class);
    target.pinyinTv = Utils.findRequiredViewAsType(source, R.id.pinyin_tv, "field 'pinyinTv'", TextView.class);
    // Found untyped first because the same view is cast into its field and also receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.expand_tv, "field 'expandTv' and method 'onViewClicked'");
    target.expandTv = Utils.castView(view, R.id.expand_tv, "field 'expandTv'", TextView.class);
    expandView = view;
    // Debounced: a rapid second tap before the listener is re-enabled is dropped, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.sentenceDashView = Utils.findRequiredView(source, R.id.sentence_dash_v, "field 'sentenceDashView'");
    target.pieceSubtitleTv = Utils.findRequiredViewAsType(source, R.id.piece_subtitle_tv, "field 'pieceSubtitleTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.wordsTypeTv = Utils.findRequiredViewAsType(source, R.id.words_type_tv, "field 'wordsTypeTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.introduction_tab_tv, "field 'introductionTabTv' and method 'onViewClicked'");
    target.introductionTabTv = Utils.castView(view, R.id.introduction_tab_tv, "field 'introductionTabTv'", TextView.class);
    introductionTabView = view;
    // The introduction tab shares onViewClicked with the expand view; the passed view identifies
    // which was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_tv, "field 'mainTabTv' and method 'onViewClicked'");
    target.mainTabTv = Utils.castView(view, R.id.main_tab_tv, "field 'mainTabTv'", TextView.class);
    mainTabView = view;
    // The main tab follows the same pattern and handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.levelBar = Utils.findRequiredViewAsType(source, R.id.level_bar, "field 'levelBar'", MRatingBar.class);
    target.phrasePinyinTv = Utils.findRequiredViewAsType(source, R.id.phrase_pinyin_tv, "field 'phrasePinyinTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccumulationMultiDetailActivity target = this.target;
    // The target is cleared before the fields, so a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mImageView = null;
    target.accStateTv = null;
    target.wordsTv = null;
    target.pinyinTv = null;
    target.expandTv = null;
    target.sentenceDashView = null;
    target.pieceSubtitleTv = null;
    target.typeLayout = null;
    target.wordsTypeTv = null;
    target.tabLayout = null;
    target.introductionTabTv = null;
    target.mainTabTv = null;
    target.mRecyclerView = null;
    target.levelBar = null;
    target.phrasePinyinTv = null;

    // The listeners capture the activity, so they are detached before this object drops its own
    // view references.
    expandView.setOnClickListener(null);
    expandView = null;
    introductionTabView.setOnClickListener(null);
    introductionTabView = null;
    mainTabView.setOnClickListener(null);
    mainTabView = null;
  }
}
