/*
 * Shows the detail of one accumulation entry, which can be a word, a phrase, a sentence, a
 * paragraph or a whole piece. The screen reads an id and a type from the launching intent and asks
 * the presenter for the matching detail. When the bean arrives through the view method of the same
 * name, that method fills the header widgets and rebuilds mData as label and content rows for the
 * adapter. Pieces instead get two tabs that rebuild the rows from the stored bean on demand. Audio
 * clicks download a wav file and play it through the shared MediaPlayerUtil instance, which is
 * paused in onPause and released in onDestroy.
 */
package com.galrovo.teacher.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.AccumulationMultiDetailAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.AccumulationMultiDetailBean;
import com.galrovo.teacher.bean.AccumulationMultiItemBean;
import com.galrovo.teacher.ui.iView.home.IAccumulationMultiDetailView;
import com.galrovo.teacher.ui.presenter.home.AccumulationMultiDetailPresenter;
import com.galrovo.teacher.utils.DownloadImageUtils;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.MediaPlayerUtil;
import com.galrovo.teacher.utils.SearchTypes;
import com.galrovo.teacher.utils.StatusBarUtil;
import com.galrovo.teacher.utils.TextViewUtils;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One activity serves all five entry types. The type chosen in initView decides which presenter
 * request is sent, and so which of the view callbacks lays out the header and the rows.
 */
public class AccumulationMultiDetailActivity extends BaseHeaderActivity<AccumulationMultiDetailPresenter> implements IAccumulationMultiDetailView {
    /**
     * Intent extra keys. TYPE, ID and HIDE_ENTER are written by the two static starters and read
     * when the screen initialises.
     */
    public static final String ACCUMULATION_DETAIL_DATA_TYPE = "ACCUMULATION_DETAIL_DATA_TYPE";
    public static final String ACCUMULATION_DETAIL_DATA_ID = "ACCUMULATION_DETAIL_DATA_ID";
    public static final String ACCUMULATION_DETAIL_DATA_HIDE_ENTER = "ACCUMULATION_DETAIL_DATA_HIDE_ENTER";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_ID = "ACCUMULATED_DETAIL_DATA_GRADE_ID";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_VOLUME = "ACCUMULATED_DETAIL_DATA_GRADE_VOLUME";

    @BindView(R.id.mImageView)
    ShapedImageView mImageView;

    @BindView(R.id.words_tv)
    TextView wordsTv;

    @BindView(R.id.phrase_pinyin_tv)
    TextView phrasePinyinTv;

    @BindView(R.id.level_bar)
    MRatingBar levelBar;

    @BindView(R.id.type_layout)
    LinearLayout typeLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.acc_state_tv)
    TextView accStateTv;

    @BindView(R.id.words_type_tv)
    TextView wordsTypeTv;

    @BindView(R.id.pinyin_tv)
    TextView pinyinTv;

    @BindView(R.id.expand_tv)
    TextView expandTv;

    @BindView(R.id.sentence_dash_v)
    View sentenceDashView;

    @BindView(R.id.piece_subtitle_tv)
    TextView pieceSubtitleTv;

    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;

    @BindView(R.id.introduction_tab_tv)
    TextView introductionTabTv;

    @BindView(R.id.main_tab_tv)
    TextView mainTabTv;

    @BindView(R.id.header_view)
    HeaderView headerView;

    private AccumulationMultiDetailAdapter mAdapter;

    /**
     * Created in initPresenter; initView needs it to be non-null, because every supported type
     * sends its request through it.
     */
    private AccumulationMultiDetailPresenter presenter;
    private String id;
    private boolean collectStatus;
    private MediaPlayerUtil mediaPlayer;
    /**
     * Defaults to ALL until initView reads the real type. ALL matches none of the dispatch
     * branches, so an intent without a type loads nothing.
     */
    private Integer type = SearchTypes.ALL.getType();
    private boolean hideEnter = false;//是否隐藏积累
    private boolean isAdded = false;//是否已加入积累
    private List<AccumulationMultiItemBean> mData = new ArrayList<>();//列表数据
    /**
     * Starts as an empty bean rather than null, so the tab builders have an object to read even
     * before any detail arrives.
     */
    private AccumulationMultiDetailBean accumulationMultiDetailBean = new AccumulationMultiDetailBean();//详情数据

    /**
     * Opens the normal detail screen. The HIDE_ENTER extra is absent here, so initViewsStatus
     * falls back to false.
     */
    public static void startAccumulationMultiDetailActivity(Context mContext, String id, Integer type) {
        Intent intent = new Intent(mContext, AccumulationMultiDetailActivity.class);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_ID, id);
        mContext.startActivity(intent);
    }

    /**
     * Same extras as the normal starter plus HIDE_ENTER set to true, which is the only place in
     * this file that sets that flag.
     */
    public static void startViewOnlyActivity(Context mContext, String id, Integer type) {
        Intent intent = new Intent(mContext, AccumulationMultiDetailActivity.class);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_ID, id);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_HIDE_ENTER, true);
        mContext.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        // Sets the back icon before returning the bound header, so it must run after view binding
        // has filled headerView.
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_accumulation_multi_detail;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as both context and view, and init is called right away
        // so it is ready before initView dispatches a request.
        presenter = new AccumulationMultiDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);
        initViewsStatus();
        // A missing id becomes an empty string, so the presenter is always handed a non-null id.
        id = getIntent().getStringExtra(ACCUMULATION_DETAIL_DATA_ID);
        id = id == null ? "" : id;
        // getIntExtra returns a primitive that is boxed here, so type is never null and the equals
        // calls below cannot throw.
        type = getIntent().getIntExtra(ACCUMULATION_DETAIL_DATA_TYPE, SearchTypes.ALL.getType());
        // Turns off nested scrolling so the list scrolls together with the surrounding page
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AccumulationMultiDetailAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mediaPlayer = MediaPlayerUtil.getInstance();
        // Each type maps to exactly one presenter request; an unknown type falls through every
        // branch and the screen keeps its empty widgets.
        if (type.equals(SearchTypes.PIECE.getType())) {//sheet
            presenter.getSheetDetail(this.id);
        } else {
            if (type.equals(SearchTypes.WORDS.getType())) {//terms
                presenter.getTermsDetail(this.id);
            } else if (type.equals(SearchTypes.PHRASE.getType())) {//phrase
                presenter.getPhraseDetail(this.id);
            } else if (type.equals(SearchTypes.SENTENCE.getType())) {
                presenter.getSentenceDetail(this.id);
            } else if (type.equals(SearchTypes.PARAGRAPH.getType())) {
                presenter.getParagraphDetail(this.id);
            }
        }
    }

    private void initViewsStatus() {
        // Read before anything is loaded, defaulting to false when the extra is missing.
        hideEnter = getIntent().getBooleanExtra(ACCUMULATION_DETAIL_DATA_HIDE_ENTER, false);//是否隐藏积累入口
        expandTv.setSelected(false);
    }

    /**
     * The two tab labels only switch the rows of a piece. The expand label toggles how much of
     * wordsTv is shown.
     */
    @OnClick({R.id.introduction_tab_tv, R.id.main_tab_tv, R.id.expand_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introduction_tab_tv:
                selectTabIntroduction();
                break;
            case R.id.main_tab_tv:
                selectTabMainTab();
                break;
            case R.id.expand_tv:
                // The selected state doubles as the expanded flag. Starting from false (set in
                // initViewsStatus), the first click selects it, shows the retract text and lifts
                // the line limit.
                expandTv.setSelected(!expandTv.isSelected());
                expandTv.setText(getString(expandTv.isSelected() ? R.string.retract_text : R.string.expand_text));
                // 10000 lines works as no limit at all; collapsing goes back to the two-line
                // preview used by the delayed line check.
                wordsTv.setMaxLines(expandTv.isSelected() ? 10000 : 2);
                break;
        }
    }

    @Override
    public void getTermsDetail(AccumulationMultiDetailBean accumulationMultiDetailBean) {
        this.accumulationMultiDetailBean = accumulationMultiDetailBean;
        isAdded = accumulationMultiDetailBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = accumulationMultiDetailBean.getStatus();
        // getImage must not return null, because isEmpty is called on it directly; an empty string
        // hides the image view.
        mImageView.setVisibility(accumulationMultiDetailBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadFitImage(this, accumulationMultiDetailBean.getImage(), mImageView, ImageView.ScaleType.CENTER_CROP);
        wordsTv.setTextSize(40);
        wordsTv.setText(accumulationMultiDetailBean.getWord());
        phrasePinyinTv.setVisibility(View.GONE);
        // Pinyin text with the play icon is only drawn when pinyin exists, but the click listener
        // below is attached either way.
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getPinyin())) {
            TextViewUtils.endImage(this, pinyinTv, accumulationMultiDetailBean.getPinyin(), R.mipmap.accumulation_audio_play, 4);
        }
        // The listener reads from the method parameter, not the field, so it plays the audio of
        // the bean passed to this call.
        pinyinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: " + accumulationMultiDetailBean.getPinyinAudio());
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, accumulationMultiDetailBean.getPinyinAudio(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        mediaPlayer.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        // The difficulty must be a numeric string. Float.parseFloat throws on null or on text such
        // as "hard", for example, and that would stop the rest of this method from running.
        levelBar.setStar(Float.parseFloat(accumulationMultiDetailBean.getDifficultLevel()));
        // Clears the rows first, so a second delivery replaces the list instead of adding to it.
        // The rows are added in a fixed order, which is the order the adapter shows them in.
        mData.clear();
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getNature()))
            mData.add(new AccumulationMultiItemBean("词性", accumulationMultiDetailBean.getNature()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getExplains()))
            mData.add(new AccumulationMultiItemBean("释义", accumulationMultiDetailBean.getExplains()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getCollocation()))
            mData.add(new AccumulationMultiItemBean("常用搭配", accumulationMultiDetailBean.getCollocation()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSynonymous()))
            mData.add(new AccumulationMultiItemBean("近义词", accumulationMultiDetailBean.getSynonymous()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getAntonymy()))
            mData.add(new AccumulationMultiItemBean("反义词", accumulationMultiDetailBean.getAntonymy()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSentence()))
            mData.add(new AccumulationMultiItemBean("例句", accumulationMultiDetailBean.getSentence()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSource()))
            mData.add(new AccumulationMultiItemBean("来源", accumulationMultiDetailBean.getSource()));
        // The TextUtils checks above already skip empty fields, so this pass only prunes rows
        // whose content is empty.
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPhraseDetail(AccumulationMultiDetailBean accumulationMultiDetailBean) {
        this.accumulationMultiDetailBean = accumulationMultiDetailBean;
        isAdded = accumulationMultiDetailBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = accumulationMultiDetailBean.getStatus();
        mImageView.setVisibility(accumulationMultiDetailBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(accumulationMultiDetailBean.getImage(), mImageView);
        wordsTv.setTextSize(40);
        pinyinTv.setVisibility(View.GONE);
        phrasePinyinTv.setVisibility(View.VISIBLE);
        // The type line formats getType into the type_text string resource.
        typeLayout.setVisibility(View.VISIBLE);
        wordsTypeTv.setText(getString(R.string.type_text, accumulationMultiDetailBean.getType()));
        wordsTv.setText(accumulationMultiDetailBean.getContent());
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getPinyin())) {
            TextViewUtils.endImage(this, phrasePinyinTv, accumulationMultiDetailBean.getPinyin(),
                    R.mipmap.accumulation_audio_play, 0);
        }
        // Phrase audio comes from getPinyinFile, unlike the getPinyinAudio used for words.
        phrasePinyinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, accumulationMultiDetailBean.getPinyinFile(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        mediaPlayer.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        // Same numeric precondition as for words, but read from getDifficultyLevel.
        levelBar.setStar(Float.parseFloat(accumulationMultiDetailBean.getDifficultyLevel()));
        mData.clear();
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getExplains()))
            mData.add(new AccumulationMultiItemBean("释义", accumulationMultiDetailBean.getExplains()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getCollocation()))
            mData.add(new AccumulationMultiItemBean("常用搭配", accumulationMultiDetailBean.getCollocation()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSynonymous()))
            mData.add(new AccumulationMultiItemBean("近义词", accumulationMultiDetailBean.getSynonymous()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getAntonymy()))
            mData.add(new AccumulationMultiItemBean("反义词", accumulationMultiDetailBean.getAntonymy()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSentence()))
            mData.add(new AccumulationMultiItemBean("例句", accumulationMultiDetailBean.getSentence()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getAllusion()))
            mData.add(new AccumulationMultiItemBean("典故", accumulationMultiDetailBean.getAllusion()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSources()))
            mData.add(new AccumulationMultiItemBean("来源", accumulationMultiDetailBean.getSources()));
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSentenceDetail(AccumulationMultiDetailBean accumulationMultiDetailBean) {
        this.accumulationMultiDetailBean = accumulationMultiDetailBean;
        isAdded = accumulationMultiDetailBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = accumulationMultiDetailBean.getStatus();
        mImageView.setVisibility(accumulationMultiDetailBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(accumulationMultiDetailBean.getImage(), mImageView);
        wordsTv.setTextSize(24);
        pinyinTv.setVisibility(View.GONE);
        phrasePinyinTv.setVisibility(View.GONE);
        TextViewUtils.startImage(this, wordsTv, accumulationMultiDetailBean.getSentence(),
                R.mipmap.accumulation_audio_play, 0);
        // getLineCount is only known once the text has been laid out, so the check waits 50 ms to
        // give layout time to run. A sentence that wraps to, say, 5 lines is cut to 2 with an
        // ellipsis, and the expand label appears.
        wordsTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Text that fits in 1 or 2 lines needs no toggle, so the expand label stays
                // hidden.
                if (wordsTv.getLineCount() > 2) {
                    wordsTv.setMaxLines(2);
                    wordsTv.setEllipsize(TextUtils.TruncateAt.END);
                    expandTv.setVisibility(View.VISIBLE);
                } else {
                    expandTv.setVisibility(View.GONE);
                }
            }
        }, 50);
        // The whole sentence text is the tap target for playback, not just the icon.
        wordsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, accumulationMultiDetailBean.getAudioFile(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        mediaPlayer.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        levelBar.setStar(Float.parseFloat(accumulationMultiDetailBean.getDifficultLevel()));
        mData.clear();
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getRhetoric()))
            mData.add(new AccumulationMultiItemBean("写作手法", accumulationMultiDetailBean.getRhetoric()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getStyleTwo()))
            mData.add(new AccumulationMultiItemBean("表达方式", accumulationMultiDetailBean.getStyleTwo()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getInterpret()))
            mData.add(new AccumulationMultiItemBean("译文", accumulationMultiDetailBean.getInterpret()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getGoodWord()))
            mData.add(new AccumulationMultiItemBean("好词", accumulationMultiDetailBean.getGoodWord()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSimilar()))
            mData.add(new AccumulationMultiItemBean("相似句", accumulationMultiDetailBean.getSimilar()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSource()))
            mData.add(new AccumulationMultiItemBean("来源", accumulationMultiDetailBean.getSource()));
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getParagraphDetail(AccumulationMultiDetailBean accumulationMultiDetailBean) {
        this.accumulationMultiDetailBean = accumulationMultiDetailBean;
        isAdded = accumulationMultiDetailBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = accumulationMultiDetailBean.getStatus();
        mImageView.setVisibility(accumulationMultiDetailBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(accumulationMultiDetailBean.getImage(), mImageView);
        wordsTv.setTextSize(20);
        pinyinTv.setVisibility(View.GONE);
        phrasePinyinTv.setVisibility(View.GONE);
        TextViewUtils.startImage(this, wordsTv, accumulationMultiDetailBean.getParagraph(),
                R.mipmap.accumulation_audio_play, 0);
        // Same delayed line check as for sentences, run after layout has had a chance to wrap the
        // paragraph.
        wordsTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wordsTv.getLineCount() > 2) {
                    wordsTv.setMaxLines(2);
                    wordsTv.setEllipsize(TextUtils.TruncateAt.END);
                    expandTv.setVisibility(View.VISIBLE);
                    // The dash divider only appears when the paragraph was cut, tying it to the
                    // expand label.
                    sentenceDashView.setVisibility(View.VISIBLE);
                } else {
                    expandTv.setVisibility(View.GONE);
                    sentenceDashView.setVisibility(View.GONE);
                }
            }
        }, 50);
        // Paragraph audio is taken from getPinyinAudio, the same field that words use.
        wordsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, accumulationMultiDetailBean.getPinyinAudio(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        mediaPlayer.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        levelBar.setStar(Float.parseFloat(accumulationMultiDetailBean.getDifficultLevel()));
        mData.clear();
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getWritingTechnique()))
            mData.add(new AccumulationMultiItemBean("写作方法", accumulationMultiDetailBean.getWritingTechnique()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getInterpret()))
            mData.add(new AccumulationMultiItemBean("译文", accumulationMultiDetailBean.getInterpret()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getGoodWord()))
            mData.add(new AccumulationMultiItemBean("好词", accumulationMultiDetailBean.getGoodWord()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getGoodSentence()))
            mData.add(new AccumulationMultiItemBean("佳句", accumulationMultiDetailBean.getGoodSentence()));
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getSource()))
            mData.add(new AccumulationMultiItemBean("来源", accumulationMultiDetailBean.getSource()));
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSheetDetail(AccumulationMultiDetailBean accumulationMultiDetailBean) {
        this.accumulationMultiDetailBean = accumulationMultiDetailBean;
        isAdded = accumulationMultiDetailBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = accumulationMultiDetailBean.getStatus();
        mImageView.setVisibility(accumulationMultiDetailBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(accumulationMultiDetailBean.getImage(), mImageView);
        // The order here is author, type, theme, literature, and it sets the order of the subtitle
        // segments.
        List<String> pieceContent = new ArrayList<>(Arrays.asList(accumulationMultiDetailBean.getAuthor(),
                accumulationMultiDetailBean.getType(), accumulationMultiDetailBean.getTheme(), accumulationMultiDetailBean.getLiterature()));
        StringBuilder subtitle = new StringBuilder();
        // A separator goes after every item but the last, so ["A","B","C","D"] becomes "A  |  B  |
        // C  |  D". An empty field still gets its separators, and a null field appends the text
        // "null".
        for (int i = 0; i < pieceContent.size(); i++) {
            if (i != pieceContent.size() - 1) {
                subtitle.append(pieceContent.get(i));
                subtitle.append("  |  ");
            } else {
                subtitle.append(pieceContent.get(i));
            }
        }
        pieceSubtitleTv.setVisibility(View.VISIBLE);
        pieceSubtitleTv.setText(subtitle);
        wordsTv.setTextSize(24);

        // An empty title leaves wordsTv with whatever text it already had, but the click below is
        // still attached and plays getSheetVoice.
        if (!TextUtils.isEmpty(accumulationMultiDetailBean.getTitle()))
            TextViewUtils.endImage(this, wordsTv, accumulationMultiDetailBean.getTitle(),
                    R.mipmap.accumulation_audio_play, 4);

        wordsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, accumulationMultiDetailBean.getSheetVoice(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        mediaPlayer.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        levelBar.setStar(Float.parseFloat(accumulationMultiDetailBean.getDifficultLevel()));
        // The tab bar is only made visible for pieces. Selecting the introduction tab here fills
        // the rows for the first time.
        tabLayout.setVisibility(View.VISIBLE);
        selectTabIntroduction();
    }

    /**
     * Removes in place every row whose content is empty. Content must not be null, since isEmpty
     * is called on it directly.
     */
    private void checkEmptyItem() {
        //那么筛选出来集合不为空的项
        for (int i = 0; i < mData.size(); i++) {
            // After a removal the next row shifts into slot i, so i is stepped back to check that
            // slot again. For contents ["a","","","b"], i=1 removes one empty row, i=1 is checked
            // again and removes the other, and the result is ["a","b"].
            if (mData.get(i).getContent().isEmpty()) {
                mData.remove(i);
                i--;
            }
        }
    }

    /**
     * The main tab shows the piece text under an empty label, then the notes and the translation.
     * These rows are added without checks, so checkEmptyItem is what drops the missing ones.
     */
    private void selectTabMainTab() {
        introductionTabTv.setSelected(false);
        mainTabTv.setSelected(true);
        mData.clear();
        // An empty label is used for the body text; the row is still kept as long as the text
        // itself is not empty.
        mData.add(new AccumulationMultiItemBean("", accumulationMultiDetailBean.getSheetTxt()));
        mData.add(new AccumulationMultiItemBean("注释", accumulationMultiDetailBean.getGloss()));
        mData.add(new AccumulationMultiItemBean("译文", accumulationMultiDetailBean.getInterpret()));
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the introduction tab as selected and rebuilds the rows from the stored bean. It reads
     * the field, not a fresh bean, so it relies on getSheetDetail having stored the bean first.
     */
    private void selectTabIntroduction() {
        introductionTabTv.setSelected(true);
        mainTabTv.setSelected(false);
        mData.clear();
        mData.add(new AccumulationMultiItemBean("内容简介", accumulationMultiDetailBean.getSummarize()));
        mData.add(new AccumulationMultiItemBean("来源", accumulationMultiDetailBean.getSource()));
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Pauses playback when the screen leaves the foreground, but only if a player exists and is
     * playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Each check guards the next one: no util, no player, or a player that is not playing all
        // skip the pause.
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer()
                .isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops playback if it is running, then releases the shared util on every destroy as long as
     * the util exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
            if (mediaPlayer != null) {
                if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer()
                        .isPlaying()) {
                    mediaPlayer.stop();
                }
                // release runs whether or not playback was active, so a paused or idle player is
                // also released.
                mediaPlayer.release();
            }
     }
}
