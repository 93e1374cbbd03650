/*
 * Shows the outcome of one read-aloud evaluation: the overall score and the passage text, with
 * each sentence coloured by its score. The raw JSON from ReadAloudActivity arrives as an extra and
 * is parsed once in initView. initView also keeps the score, which is submitted together with the
 * book and lesson ids. "Again" finishes back to the recording screen, and submit hands the score
 * to the presenter.
 */
package com.galrovo.teacher.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.audio.sentence.SentenceCode;
import com.galrovo.teacher.ui.iView.home.IReadingEvaluationResultView;
import com.galrovo.teacher.ui.presenter.home.ReadingEvaluationResultPresenter;
import com.galrovo.teacher.utils.audio.JSONUtils;
import com.galrovo.teacher.utils.audio.config.ColorConfig;
import com.galrovo.teacher.utils.audio.config.WordConfig;
import com.galrovo.teacher.widget.HeaderView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朗读评测结果：总分与按得分着色的原文，可提交成绩或重新朗读
 */
public class ReadingEvaluationResultActivity extends BaseHeaderActivity<ReadingEvaluationResultPresenter> implements IReadingEvaluationResultView {
    /**
     * Intent key for the raw evaluation JSON string.
     */
    private final static String EVALUATION_RESULT = "EVALUATION_RESULT";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    private String bookId;
    private String lessonId;
    /**
     * The unrounded overall score. It is submitted as is, while the label shows it rounded.
     */
    private double score;

    private ReadingEvaluationResultPresenter presenter;

    public static void startActivity(Context context, String result, String bookId, String lessonId) {
        Intent intent = new Intent(context, ReadingEvaluationResultActivity.class);
        intent.putExtra(EVALUATION_RESULT, result);
        intent.putExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_BOOK_ID, bookId);
        intent.putExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_LESSON_ID, lessonId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reading_evaluation_result;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("朗读结果");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new ReadingEvaluationResultPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        bookId = getIntent().getStringExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_BOOK_ID);
        lessonId = getIntent().getStringExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_LESSON_ID);
        try {
            // A parse failure is caught below, which leaves the score at 0 and the texts unset.
            JSONObject data = new JSONObject(getIntent().getStringExtra(EVALUATION_RESULT));
            score = JSONUtils.getDouble(JSONUtils.getJsonObject(data, "result"), "overall");
            // Math.round rounds half up. For example, 89.5 shows "90分" and 89.4 shows "89分".
            scoreTv.setText(Math.round(score) + "分");
            StringBuilder sb = new StringBuilder();
            for (SentenceCode code : WordConfig.getCnSentenceList(data)) {
                // Scores below 60 are red, scores above 85 are green, and 60 to 85 inclusive are
                // gray. For example, 59 is red, 60 and 85 are gray, and 86 is green.
                String format = code.score < 60 ? ColorConfig.mRedFormat : code.score > 85 ? ColorConfig.mGreenFormat : ColorConfig.mGrayFormat;
                // Each sentence's trimmed text fills its format's placeholder. The joined pieces
                // are rendered as HTML below.
                sb.append(String.format(format, code.charStr.trim()));
            }
            contentTv.setText(Html.fromHtml(sb.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.again_tv, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.again_tv:
                // "Again" just closes this screen, returning to the read-aloud screen that opened
                // it.
                finish();
                break;
            case R.id.submit_tv:
                presenter.readSubmit(this, bookId, lessonId, score);
                break;
        }
    }
}
