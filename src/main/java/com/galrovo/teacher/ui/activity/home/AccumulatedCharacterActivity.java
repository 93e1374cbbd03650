/*
 * Shows the detail page for one accumulated character, fetched by an id passed in the launching
 * Intent. initView reads that id, builds an adapter and layout manager for every list on the page
 * and then asks the presenter for the detail. The presenter answers through
 * showCharacterDetailData, which fills every view and shows or hides each section by whether it
 * has data. Three tabs switch between the meaning, word and idiom layouts, and a pinyin row can
 * download its audio and play it through the MediaPlayerUtil instance, which is paused in onPause
 * and released in onDestroy.
 */
package com.galrovo.teacher.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.AccumulatedCharacterSpellAdapter;
import com.galrovo.teacher.adapter.AccumulatedCharacterWordsAdapter;
import com.galrovo.teacher.adapter.ParaphraseAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.AccumulatedCharacterTermsBean;
import com.galrovo.teacher.bean.CharacterDetailBean;
import com.galrovo.teacher.ui.iView.home.IAccumulatedCharacterView;
import com.galrovo.teacher.ui.presenter.home.AccumulatedCharacterPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.DownloadImageUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.MediaPlayerUtil;
import com.galrovo.teacher.utils.SearchTypes;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 积累 - 字详情界面
 **/
public class AccumulatedCharacterActivity extends BaseHeaderActivity<AccumulatedCharacterPresenter> implements IAccumulatedCharacterView, HeaderView.OnHeaderClickListener {

    /**
     * Intent extra key for the character id; startAccumulatedCharacterActivity writes it and
     * initView reads it back, so both must use this same constant.
     */
    public static final String ACCUMULATED_CHARACTER_DETAIL_DATA_ID = "ACCUMULATED_CHARACTER_DETAIL_DATA_ID";
    @BindView(R.id.header_view)
    HeaderView headerView;
    //字
    @BindView(R.id.character_tv)
    TextView characterTv;
    //级别
    @BindView(R.id.level_bar)
    MRatingBar levelBar;
    //笔顺
    @BindView(R.id.sequence_tv)
    TextView sequenceTv;
    @BindView(R.id.radicals_tv)
    TextView radicalsTv;
    //构造
    @BindView(R.id.construction_tv)
    TextView constructionTv;
    //笔画数
    @BindView(R.id.strokes_tv)
    TextView strokesTv;

    /**
     * Shows the character's image, chosen in showCharacterDetailData by whether the URL contains
     * ".gif".
     */
    @BindView(R.id.character_calligraphy_tv)
    ImageView characterCalligraphyIv;
    //释义
    @BindView(R.id.paraphrase_tv)
    TextView paraphraseTv;
    /**
     * Paired with wordsTabTv and idiomTabTv; onViewClicked keeps exactly one of the three styled
     * as selected.
     */
    @BindView(R.id.paraphrase_tab_tv)
    TextView paraphraseTabTv;
    @BindView(R.id.paraphrase_RecyclerView)
    RecyclerView paraphraseRecyclerView;
    //组词
    @BindView(R.id.words_tab_tv)
    TextView wordsTabTv;
    @BindView(R.id.idiom_tab_tv)
    TextView idiomTabTv;
    @BindView(R.id.words_RecyclerView)
    RecyclerView wordsRecyclerView;
    /**
     * Shown in place of wordsRecyclerView when the detail has no terms.
     */
    @BindView(R.id.word_no_data_layout)
    RelativeLayout wordNoDataLayout;
    @BindView(R.id.idiom_flow_layout)
    TagFlowLayout idiomFlowLayout;
    /**
     * Shown in place of idiomFlowLayout when the detail has no idioms.
     */
    @BindView(R.id.idiom_no_data_layout)
    RelativeLayout idiomNoDataLayout;
    //组词
    @BindView(R.id.combine_words_tv)
    TextView combineWordsTv;
    @BindView(R.id.combine_words_RecyclerView)
    RecyclerView combineWordsRecyclerView;
    //例句
    @BindView(R.id.sentence_tv)
    TextView sentenceTv;
    @BindView(R.id.sentence_RecyclerView)
    RecyclerView sentenceRecyclerView;
    //出处
    @BindView(R.id.provenance_tv)
    TextView provenanceTv;
    @BindView(R.id.provenance_RecyclerView)
    RecyclerView provenanceRecyclerView;
    //状态
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.spell_RecyclerView)
    RecyclerView spellRecyclerView;

    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;


    /**
     * paraphraseLayout, wordsLayout and idiomLayout are the three panes the tabs toggle; only one
     * is visible after any tab click.
     */
    @BindView(R.id.paraphrase_layout)
    LinearLayout paraphraseLayout;
    @BindView(R.id.words_layout)
    LinearLayout wordsLayout;
    @BindView(R.id.idiom_layout)
    LinearLayout idiomLayout;



    /**
     * Created in initPresenter; it must exist before initView runs, because initView calls
     * getWordDetail on it.
     */
    private AccumulatedCharacterPresenter presenter;
    /**
     * Character id taken from the Intent extra in initView; it is null if the activity was started
     * without that extra.
     */
    private String id;
    /**
     * These four adapters of the same type serve the explanation, word-formation, example-sentence
     * and source sections; each list is cleared and refilled on every data update.
     */
    private ParaphraseAdapter paraphraseAdapter;
    private ParaphraseAdapter combineWordsAdapter;
    private ParaphraseAdapter sentenceAdapter;
    private ParaphraseAdapter provenanceAdapter;

    /**
     * Last detail passed to showCharacterDetailData; the idiom select listener uses the method
     * parameter of the same name instead.
     */
    private CharacterDetailBean characterDetailBean;
    private AccumulatedCharacterWordsAdapter accumulatedCharacterWordsAdapter;
    private AccumulatedCharacterSpellAdapter accumulatedCharacterSpellAdapter;
    /**
     * Obtained through getInstance in initView; it plays the downloaded pinyin audio and is paused
     * or released in the lifecycle methods below.
     */
    private MediaPlayerUtil mediaPlayer;
    private boolean collectStatus;

    /**
     * Entry point for other screens: packs the character id into the Intent under the extra key
     * and starts this activity.
     */
    public static void startAccumulatedCharacterActivity(Context context, String id) {
        Intent intent = new Intent(context, AccumulatedCharacterActivity.class);
        intent.putExtra(ACCUMULATED_CHARACTER_DETAIL_DATA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_accumulated_character;
    }

    @Override
    protected HeaderView getHeaderView() {
        // Sets the back icon before handing the header to the base class; tapping it reaches
        // onLeftImageClicked, which finishes the activity.
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // The activity is passed both as Context and as the view callback, so the presenter
        // delivers results back through showCharacterDetailData.
        presenter = new AccumulatedCharacterPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The id must be read before the getWordDetail call at the end of this method, which sends
        // it to the presenter.
        id = getIntent().getStringExtra(ACCUMULATED_CHARACTER_DETAIL_DATA_ID);
        mediaPlayer = MediaPlayerUtil.getInstance();
        //注音
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        spellRecyclerView.setLayoutManager(linearLayoutManager2);
        accumulatedCharacterSpellAdapter = new AccumulatedCharacterSpellAdapter(this, new ArrayList<>());
        spellRecyclerView.setAdapter(accumulatedCharacterSpellAdapter);

        // Only an item reported with status 0 triggers playback: its pinyin audio is downloaded as
        // a wav file and then played from the local path given to the success callback. Any other
        // status does nothing.
        accumulatedCharacterSpellAdapter.setOnItemClick(new AccumulatedCharacterSpellAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, CharacterDetailBean.pinyinListBean pinyinListBean, int status, int position) {
                if (status == 0) {
                    DownloadImageUtils.downloadWav(AccumulatedCharacterActivity.this, pinyinListBean.getPinyinAudio(), new DownloadImageUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {
                            mediaPlayer.playLocationUrl(AccumulatedCharacterActivity.this, path);
                        }
                    });
                }

            }
        });

        //释义
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Each section adapter starts with an empty list; showCharacterDetailData fills it later
        // through getMyResults.
        paraphraseRecyclerView.setLayoutManager(linearLayoutManager);
        paraphraseAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        paraphraseRecyclerView.setAdapter(paraphraseAdapter);
        //组词
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        combineWordsRecyclerView.setLayoutManager(linearLayoutManager1);
        combineWordsAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        combineWordsRecyclerView.setAdapter(combineWordsAdapter);
        //例句
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sentenceRecyclerView.setLayoutManager(linearLayoutManager3);
        sentenceAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        sentenceRecyclerView.setAdapter(sentenceAdapter);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        provenanceRecyclerView.setLayoutManager(linearLayoutManager4);
        provenanceAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        provenanceRecyclerView.setAdapter(provenanceAdapter);

        //词
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wordsRecyclerView.setLayoutManager(gridLayoutManager);
        int decorationHeight = CommonUtils.dip2px(this, 8);
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(decorationHeight, getResources().getColor(R.color.color_white));
        wordsRecyclerView.addItemDecoration(gridDividerItemDecoration);
        accumulatedCharacterWordsAdapter = new AccumulatedCharacterWordsAdapter(this, new ArrayList<>());
        wordsRecyclerView.setAdapter(accumulatedCharacterWordsAdapter);

        // Tapping a word opens the shared multi-detail screen with the word's id and the WORDS
        // search type; idioms below use the PHRASE type.
        accumulatedCharacterWordsAdapter.setOnItemClick(new AccumulatedCharacterWordsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, AccumulatedCharacterTermsBean accumulatedCharacterTermsBean, int position) {
                AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(AccumulatedCharacterActivity.this, accumulatedCharacterTermsBean.getId(), SearchTypes.WORDS.getType());

            }
        });


        // Runs last so every adapter and listener exists before the presenter can call back with
        // data.
        presenter.getWordDetail(id);

    }


    /**
     * The header has no right-side image action on this screen.
     */
    @Override
    public void onRightImageClicked() {

    }

    /**
     * Each case restyles all three tabs and sets all three pane visibilities, so the result never
     * depends on which tab was active before. The selected tab gets the shape_c4b70ef background
     * and white text; the other two get the shape_cebf0f5 background and grey text.
     */
    @OnClick({R.id.paraphrase_tab_tv, R.id.words_tab_tv, R.id.idiom_tab_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paraphrase_tab_tv:
                paraphraseTabTv.setBackground(getResources().getDrawable(R.drawable.shape_c4b70ef_r12_bg));
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_white));
                wordsTabTv.setBackground(getResources().getDrawable(R.drawable.shape_cebf0f5_r12_bg));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTabTv.setBackground(getResources().getDrawable(R.drawable.shape_cebf0f5_r12_bg));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));

                paraphraseLayout.setVisibility(View.VISIBLE);
                wordsLayout.setVisibility(View.GONE);
                idiomLayout.setVisibility(View.GONE);

                break;
            case R.id.words_tab_tv:

                paraphraseTabTv.setBackground(getResources().getDrawable(R.drawable.shape_cebf0f5_r12_bg));
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTabTv.setBackground(getResources().getDrawable(R.drawable.shape_c4b70ef_r12_bg));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_white));
                idiomTabTv.setBackground(getResources().getDrawable(R.drawable.shape_cebf0f5_r12_bg));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));

                paraphraseLayout.setVisibility(View.GONE);
                wordsLayout.setVisibility(View.VISIBLE);
                idiomLayout.setVisibility(View.GONE);
                break;
            case R.id.idiom_tab_tv:
                paraphraseTabTv.setBackground(getResources().getDrawable(R.drawable.shape_cebf0f5_r12_bg));
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTabTv.setBackground(getResources().getDrawable(R.drawable.shape_cebf0f5_r12_bg));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTabTv.setBackground(getResources().getDrawable(R.drawable.shape_c4b70ef_r12_bg));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_white));

                paraphraseLayout.setVisibility(View.GONE);
                wordsLayout.setVisibility(View.GONE);
                idiomLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    /**
     * The header has no right-side text action on this screen.
     */
    @Override
    public void onRightTextClicked() {

    }

    @Override
    public void showCharacterDetailData(CharacterDetailBean characterDetailBean) {
        this.characterDetailBean = characterDetailBean;
        collectStatus = characterDetailBean.getStatus();
        characterTv.setText(characterDetailBean.getWord());
        levelBar.setStar(characterDetailBean.getDifficultLevel());
        sequenceTv.setText(characterDetailBean.getStrokesOrder());
        radicalsTv.setText(characterDetailBean.getRadical());
        constructionTv.setText(characterDetailBean.getStructure());
        // Appending an empty string makes the count text; a bare numeric value would pick the
        // setText(int) overload, which treats it as a string resource id.
        strokesTv.setText(characterDetailBean.getStrokes() + "");
        // With no image URL the view is left as it was. A URL such as "x.gif" goes through the GIF
        // loader, and any other URL is loaded center-cropped; both show default_image as the
        // placeholder.
        if (!TextUtils.isEmpty(characterDetailBean.getImage())) {
            if (characterDetailBean.getImage().contains(".gif")) {
                LoadImageUtils.loadGifImage(this, characterDetailBean.getImage(), characterCalligraphyIv, R.mipmap.default_image);
            } else {
                LoadImageUtils.loadCenterCropImage(this, characterDetailBean.getImage(), characterCalligraphyIv, R.mipmap.default_image);

            }
        }

        if (TextUtils.isEmpty(characterDetailBean.getExplains())) {
            paraphraseTv.setVisibility(View.GONE);
            paraphraseRecyclerView.setVisibility(View.GONE);
        } else {
            paraphraseTv.setVisibility(View.VISIBLE);
            paraphraseRecyclerView.setVisibility(View.VISIBLE);
            // Clearing before addAll makes a repeated call replace the items instead of appending
            // to them.
            paraphraseAdapter.getMyResults().clear();
            paraphraseAdapter.getMyResults().addAll(CommonUtils.StringToImageList(characterDetailBean.getExplains()));
            paraphraseAdapter.notifyDataSetChanged();
        }

        if (TextUtils.isEmpty(characterDetailBean.getFormation())) {
            combineWordsTv.setVisibility(View.GONE);
            combineWordsRecyclerView.setVisibility(View.GONE);
        } else {
            combineWordsTv.setVisibility(View.VISIBLE);
            combineWordsRecyclerView.setVisibility(View.VISIBLE);
            combineWordsAdapter.getMyResults().clear();
            combineWordsAdapter.getMyResults().addAll(CommonUtils.StringToImageList(characterDetailBean.getFormation()));
            combineWordsAdapter.notifyDataSetChanged();
        }

        if (TextUtils.isEmpty(characterDetailBean.getSentence())) {
            sentenceTv.setVisibility(View.GONE);
            sentenceRecyclerView.setVisibility(View.GONE);
        } else {
            sentenceTv.setVisibility(View.VISIBLE);
            sentenceRecyclerView.setVisibility(View.VISIBLE);
            sentenceAdapter.getMyResults().clear();
            sentenceAdapter.getMyResults().addAll(CommonUtils.StringToImageList(characterDetailBean.getSentence()));
            sentenceAdapter.notifyDataSetChanged();
        }
        if (TextUtils.isEmpty(characterDetailBean.getSource())) {
            provenanceTv.setVisibility(View.GONE);
            provenanceRecyclerView.setVisibility(View.GONE);
        } else {

            provenanceTv.setVisibility(View.VISIBLE);
            provenanceRecyclerView.setVisibility(View.VISIBLE);
            provenanceAdapter.getMyResults().clear();
            provenanceAdapter.getMyResults().addAll(CommonUtils.StringToImageList(characterDetailBean.getSource()));
            provenanceAdapter.notifyDataSetChanged();
        }

        // A null or empty term list swaps the grid for the no-data layout; in that branch the
        // adapter's old items are not cleared, only hidden.
        if (characterDetailBean.getTerms() != null && characterDetailBean.getTerms().size() > 0) {
            wordsRecyclerView.setVisibility(View.VISIBLE);
            wordNoDataLayout.setVisibility(View.GONE);
            accumulatedCharacterWordsAdapter.getMyResults().clear();
            accumulatedCharacterWordsAdapter.getMyResults().addAll(characterDetailBean.getTerms());
            accumulatedCharacterWordsAdapter.notifyDataSetChanged();
        } else {
            wordsRecyclerView.setVisibility(View.GONE);
            wordNoDataLayout.setVisibility(View.VISIBLE);
        }

        if (characterDetailBean.getIdioms() != null && characterDetailBean.getIdioms().size() > 0) {
            idiomFlowLayout.setVisibility(View.VISIBLE);
            idiomNoDataLayout.setVisibility(View.GONE);
            // A new TagAdapter is built on every call, wrapping the idiom list from this detail;
            // each tag is a TextView inflated from accumulated_character_idiom_text_flowlayout
            // showing the idiom's content.
            TagAdapter tagAdapter = new TagAdapter<AccumulatedCharacterTermsBean>(characterDetailBean.getIdioms()) {

                @Override
                public View getView(FlowLayout parent, int position, AccumulatedCharacterTermsBean accumulatedCharacterTermsBean) {
                    TextView tv = (TextView) LayoutInflater.from(AccumulatedCharacterActivity.this).inflate(R.layout.accumulated_character_idiom_text_flowlayout,
                            idiomFlowLayout, false);
                    tv.setText(accumulatedCharacterTermsBean.getContent());
                    // A direct click on the tag text opens the idiom's detail with the PHRASE
                    // search type.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(AccumulatedCharacterActivity.this, accumulatedCharacterTermsBean.getId(), SearchTypes.PHRASE.getType());
                        }
                    });
                    return tv;
                }
            };
            idiomFlowLayout.setAdapter(tagAdapter);
            // When the flow layout reports a selection, the set is copied into a list so that its
            // first element in iteration order can be used as an index into the idioms. That
            // idiom's detail is opened with the PHRASE type.
            idiomFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    List<Integer> list = new ArrayList<>();
                    for (Integer selectPos : selectPosSet) {
                        list.add(selectPos);
                    }
                    AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(AccumulatedCharacterActivity.this, characterDetailBean.getIdioms().get(list.get(0)).getId(), SearchTypes.PHRASE.getType());
                    // Resets the selection to empty so the same tag counts as a new selection the
                    // next time it is tapped.
                    idiomFlowLayout.getAdapter().setSelectedList(new HashSet<Integer>());
                }
            });
        } else {
            idiomFlowLayout.setVisibility(View.GONE);
            idiomNoDataLayout.setVisibility(View.VISIBLE);
        }
        //注音
        if (characterDetailBean.getPinyinList() != null && characterDetailBean.getPinyinList().size() > 0) {
            accumulatedCharacterSpellAdapter.getMyResults().clear();
            accumulatedCharacterSpellAdapter.getMyResults().addAll(characterDetailBean.getPinyinList());
            accumulatedCharacterSpellAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while audio is actually playing; the player is null-checked first because it
        // may not have been created yet.
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.pause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped only if it is running, but release is called whenever the helper
        // exists, so audio resources are given up each time the screen is destroyed.
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null) {
                if (mediaPlayer.getPlayer().isPlaying()) {
                    mediaPlayer.stop();
                }
            }
            mediaPlayer.release();
        }
    }
}
