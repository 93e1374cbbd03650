/*
 * Connects AccumulatedCharacterActivity's view fields to the views in its layout and later
 * releases them. The constructor finds each view by id under a root view, casts it to the field's
 * type and stores it on the activity. The three tab views also get click listeners that forward to
 * the activity's onViewClicked. unbind reverses all of this: it must run once, after construction,
 * and it clears every field and listener so the activity no longer refers to its views.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AccumulatedCharacterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the binding as already cleared.
   */
  private AccumulatedCharacterActivity target;

  /**
   * Kept only so unbind can remove the paraphrase tab's click listener. The words and idiom fields
   * below serve the same purpose for their tabs.
   */
  private View paraphraseTabView;

  private View wordsTabView;

  private View idiomTabView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup fails.
   */
  public AccumulatedCharacterActivity_ViewBinding(AccumulatedCharacterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains all the listed ids can serve as source. Each required lookup throws
   * IllegalStateException naming the field when the id is absent or the view has another type. A
   * layout change that drops or retypes a view therefore fails here, at bind time.
   */
  public AccumulatedCharacterActivity_ViewBinding(AccumulatedCharacterActivity target,
      View source) {
    this.target = target;

    // Reused holder for the clickable tabs. Each tab is found untyped first because the same view
    // is both cast into its field and given a listener.
    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.characterTv = Utils.findRequiredViewAsType(source, R.id.character_tv, "field 'characterTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.levelBar = Utils.findRequiredViewAsType(source, R.id.level_bar, "field 'levelBar'", MRatingBar.class);
    target.characterCalligraphyIv = Utils.findRequiredViewAsType(source, R.id.character_calligraphy_tv, "field 'characterCalligraphyIv'", ImageView.class);
    target.spellRecyclerView = Utils.findRequiredViewAsType(source, R.id.spell_RecyclerView, "field 'spellRecyclerView'", RecyclerView.class);
    target.sequenceTv = Utils.findRequiredViewAsType(source, R.id.sequence_tv, "field 'sequenceTv'", TextView.class);
    target.radicalsTv = Utils.findRequiredViewAsType(source, R.id.radicals_tv, "field 'radicalsTv'", TextView.class);
    target.constructionTv = Utils.findRequiredViewAsType(source, R.id.construction_tv, "field 'constructionTv'", TextView.class);
    target.strokesTv = Utils.findRequiredViewAsType(source, R.id.strokes_tv, "field 'strokesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paraphrase_tab_tv, "field 'paraphraseTabTv' and method 'onViewClicked'");
    target.paraphraseTabTv = Utils.castView(view, R.id.paraphrase_tab_tv, "field 'paraphraseTabTv'", TextView.class);
    paraphraseTabView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // re-enabled, so a quick double tap on the tab reaches onViewClicked once. The clicked view is
    // passed through, so the shared handler receives which tab was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the words tab, which shares the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.words_tab_tv, "field 'wordsTabTv' and method 'onViewClicked'");
    target.wordsTabTv = Utils.castView(view, R.id.words_tab_tv, "field 'wordsTabTv'", TextView.class);
    wordsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the idiom tab, also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.idiom_tab_tv, "field 'idiomTabTv' and method 'onViewClicked'");
    target.idiomTabTv = Utils.castView(view, R.id.idiom_tab_tv, "field 'idiomTabTv'", TextView.class);
    idiomTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views need no listener, so they are found and cast in one step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.paraphraseRecyclerView = Utils.findRequiredViewAsType(source, R.id.paraphrase_RecyclerView, "field 'paraphraseRecyclerView'", RecyclerView.class);
    target.combineWordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.combine_words_RecyclerView, "field 'combineWordsRecyclerView'", RecyclerView.class);
    target.sentenceRecyclerView = Utils.findRequiredViewAsType(source, R.id.sentence_RecyclerView, "field 'sentenceRecyclerView'", RecyclerView.class);
    target.provenanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.provenance_RecyclerView, "field 'provenanceRecyclerView'", RecyclerView.class);
    target.paraphraseLayout = Utils.findRequiredViewAsType(source, R.id.paraphrase_layout, "field 'paraphraseLayout'", LinearLayout.class);
    target.wordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.words_RecyclerView, "field 'wordsRecyclerView'", RecyclerView.class);
    target.wordsLayout = Utils.findRequiredViewAsType(source, R.id.words_layout, "field 'wordsLayout'", LinearLayout.class);
    target.idiomFlowLayout = Utils.findRequiredViewAsType(source, R.id.idiom_flow_layout, "field 'idiomFlowLayout'", TagFlowLayout.class);
    target.idiomLayout = Utils.findRequiredViewAsType(source, R.id.idiom_layout, "field 'idiomLayout'", LinearLayout.class);
    target.paraphraseTv = Utils.findRequiredViewAsType(source, R.id.paraphrase_tv, "field 'paraphraseTv'", TextView.class);
    target.combineWordsTv = Utils.findRequiredViewAsType(source, R.id.combine_words_tv, "field 'combineWordsTv'", TextView.class);
    target.sentenceTv = Utils.findRequiredViewAsType(source, R.id.sentence_tv, "field 'sentenceTv'", TextView.class);
    target.provenanceTv = Utils.findRequiredViewAsType(source, R.id.provenance_tv, "field 'provenanceTv'", TextView.class);
    target.wordNoDataLayout = Utils.findRequiredViewAsType(source, R.id.word_no_data_layout, "field 'wordNoDataLayout'", RelativeLayout.class);
    target.idiomNoDataLayout = Utils.findRequiredViewAsType(source, R.id.idiom_no_data_layout, "field 'idiomNoDataLayout'", RelativeLayout.class);
  }

  /**
   * The target is read and cleared before anything else, so a second call finds null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    AccumulatedCharacterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its view hierarchy.
    target.headerView = null;
    target.characterTv = null;
    target.statusTv = null;
    target.levelBar = null;
    target.characterCalligraphyIv = null;
    target.spellRecyclerView = null;
    target.sequenceTv = null;
    target.radicalsTv = null;
    target.constructionTv = null;
    target.strokesTv = null;
    target.paraphraseTabTv = null;
    target.wordsTabTv = null;
    target.idiomTabTv = null;
    target.tabLayout = null;
    target.paraphraseRecyclerView = null;
    target.combineWordsRecyclerView = null;
    target.sentenceRecyclerView = null;
    target.provenanceRecyclerView = null;
    target.paraphraseLayout = null;
    target.wordsRecyclerView = null;
    target.wordsLayout = null;
    target.idiomFlowLayout = null;
    target.idiomLayout = null;
    target.paraphraseTv = null;
    target.combineWordsTv = null;
    target.sentenceTv = null;
    target.provenanceTv = null;
    target.wordNoDataLayout = null;
    target.idiomNoDataLayout = null;

    // The anonymous listeners capture the activity, so they are removed from the views as well.
    // These three fields are non-null here because the constructor assigns them before it returns.
    paraphraseTabView.setOnClickListener(null);
    paraphraseTabView = null;
    wordsTabView.setOnClickListener(null);
    wordsTabView = null;
    idiomTabView.setOnClickListener(null);
    idiomTabView = null;
  }
}
