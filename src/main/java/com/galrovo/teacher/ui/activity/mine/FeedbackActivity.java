/*
 * Screen where the user types free text and submits it from the header's right label.
 * getHeaderView styles the header, initView puts an emoji filter on the input, and
 * onRightTextClicked hands the trimmed text to FeedbackPresenter.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.mine.IFeedbackView;
import com.galrovo.teacher.ui.presenter.mine.FeedbackPresenter;
import com.galrovo.teacher.utils.EditUtils;
import com.galrovo.teacher.widget.HeaderView;

public class FeedbackActivity extends BaseHeaderActivity<FeedbackPresenter> implements IFeedbackView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.feedback_et)
    EditText feedbackEt;
    @BindView(R.id.tip_tv)
    TextView tipTv;

    /**
     * Created in initPresenter; onRightTextClicked dereferences it, so initPresenter must have run
     * first.
     */
    private FeedbackPresenter presenter;


    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("意见反馈");
        headerView.setRightLabelColor(R.color.color_4B70EF);
        headerView.setRightLabelText("提交");
        headerView.setRightLabelTextSize(16.0F);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new FeedbackPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        EditUtils.setEtEmojiFilter(feedbackEt, 200);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onRightImageClicked() {
    }

    @Override
    public void onLeftImageClicked() {
        // Leaving with the left header button closes the screen without submitting anything.
        finish();
    }

    @Override
    public void onRightTextClicked() {
        // The text is trimmed first, so "  ok \n" is sent as "ok", and input that is only
        // whitespace arrives as an empty string.
        presenter.userInfoFeedback(this, feedbackEt.getText().toString().trim());
    }
}
