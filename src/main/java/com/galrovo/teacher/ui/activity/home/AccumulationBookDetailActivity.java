/*
 * Shows one book's details. A caller starts the screen with a book id through one of two static
 * helpers. initView reads that id and two flags from the launching Intent and asks the presenter
 * to load the book. The presenter answers through getBookDetail, which fills the cover image and
 * text views. initView uses the presenter created in initPresenter, so that call has to come
 * first.
 */
package com.galrovo.teacher.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.AccumulationMultiDetailBean;
import com.galrovo.teacher.ui.iView.home.IAccumulationBookDetailView;
import com.galrovo.teacher.ui.presenter.home.AccumulationBookDetailPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.widget.HeaderView;

public class AccumulationBookDetailActivity extends BaseHeaderActivity<AccumulationBookDetailPresenter> implements IAccumulationBookDetailView {

    /**
     * Intent extra keys. The two Integer constants are the values expected under
     * ACCUMULATED_DETAIL_DATA_INTENT_TYPE.
     */
    public static final String  ACCUMULATION_BOOK_DETAIL_DATA_ID           = "ACCUMULATION_BOOK_DETAIL_DATA_ID";
    public static final String  ACCUMULATED_DETAIL_DATA_INTENT_TYPE        = "ACCUMULATED_DETAIL_DATA_INTENT_TYPE";
    public static final String  ACCUMULATION_BOOK_DETAIL_DATA_HIDE_ENTER   = "ACCUMULATION_BOOK_DETAIL_DATA_HIDE_ENTER";
    public static final Integer ACCUMULATED_DETAIL_TYPE                    = 0;
    public static final Integer ACTIVITY_DETAIL_TYPE                       = 1;

    @BindView(R.id.header_view)
    HeaderView headerView;
    /**
     * Created in initPresenter and used by initView to request the book.
     */
    private AccumulationBookDetailPresenter presenter;
    @BindView(R.id.mImageView)
    ShapedImageView mImageView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.writer_tv)
    TextView writerTv;
    @BindView(R.id.book_type_tv)
    TextView bookTypeTv;
    @BindView(R.id.word_number_tv)
    TextView wordNumberTv;
    @BindView(R.id.chapters_number_tv)
    TextView chaptersNumberTv;
    @BindView(R.id.brief_content_tv)
    TextView briefContentTv;

    /**
     * Book id from the Intent. It is replaced by an empty string when the extra is absent, so it
     * is never null after initView.
     */
    private String                     id;
    private AccumulationMultiDetailBean accumulationMultiDetailBean;
    /**
     * True only when launched through startViewOnlyActivity, which puts the hide extra.
     */
    private boolean                    hideEnter 			   = false;
    /**
     * Falls back to ACCUMULATED_DETAIL_TYPE (0) when the extra is missing, as it is with
     * startViewOnlyActivity.
     */
    private int                        intentType;

    /**
     * Puts the id and intent type but no hide extra, so hideEnter resolves to false.
     */
    public static void startAccumulationBookDetailActivity(Context context, String id, int intentType){
        Intent intent = new Intent(context,AccumulationBookDetailActivity.class);
        intent.putExtra(ACCUMULATION_BOOK_DETAIL_DATA_ID,id);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_INTENT_TYPE,intentType);
        context.startActivity(intent);
    }

    /**
     * Puts the hide flag but no intent type, so intentType resolves to ACCUMULATED_DETAIL_TYPE.
     */
    public static void startViewOnlyActivity(Context context, String id){
        Intent intent = new Intent(context,AccumulationBookDetailActivity.class);
        intent.putExtra(ACCUMULATION_BOOK_DETAIL_DATA_ID,id);
        intent.putExtra(ACCUMULATION_BOOK_DETAIL_DATA_HIDE_ENTER,true);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        // Sets the back icon each time the header is requested, then returns the bound header
        // view.
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new AccumulationBookDetailPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView(){
        id = getIntent().getStringExtra(ACCUMULATION_BOOK_DETAIL_DATA_ID);
        intentType = getIntent().getIntExtra(ACCUMULATED_DETAIL_DATA_INTENT_TYPE,ACCUMULATED_DETAIL_TYPE);
        // A missing id becomes "", so the presenter is always asked with a non-null id.
        id = id == null ? "" : id;
        hideEnter = getIntent().getBooleanExtra(ACCUMULATION_BOOK_DETAIL_DATA_HIDE_ENTER,false);
        presenter.getBookDetail(id);
    }

    /**
     * 书籍详情
     * @param accumulationMultiDetailBean
     */
    @Override
    public void getBookDetail(AccumulationMultiDetailBean accumulationMultiDetailBean){
        // Kept in a field so the loaded book remains available after this callback.
        this.accumulationMultiDetailBean = accumulationMultiDetailBean;
        LoadImageUtils.loadImage(accumulationMultiDetailBean.getImage(),mImageView);
        nameTv.setText(accumulationMultiDetailBean.getName());
        writerTv.setText(accumulationMultiDetailBean.getAuthor());
        bookTypeTv.setText(accumulationMultiDetailBean.getType());
        // The word count arrives as a string and is shown in units of ten thousand. For example,
        // "125000" parses to 125000.0, dividing by 10000 gives 12.5, and the view shows "12.5".
        wordNumberTv.setText(String.valueOf(Double.parseDouble(accumulationMultiDetailBean.getWordCount()) / 10000));
        chaptersNumberTv.setText(accumulationMultiDetailBean.getChapterCount());
        briefContentTv.setText(accumulationMultiDetailBean.getDescription());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_accumulation_book_detail;
    }
}
