/*
 * Screen for sending a report as free text. The header gets a title and a submit label on its
 * right, the input gets an emoji filter, and the right-text callback sends the trimmed text to
 * ReportPresenter.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.mine.IReportView;
import com.galrovo.teacher.ui.presenter.mine.ReportPresenter;
import com.galrovo.teacher.utils.EditUtils;
import com.galrovo.teacher.widget.HeaderView;

public class ReportActivity extends BaseHeaderActivity<ReportPresenter> implements IReportView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.report_et)
    EditText reportEt;
    @BindView(R.id.tip_tv)
    TextView tipTv;

    /**
     * Set in initPresenter; onRightTextClicked dereferences it, so initPresenter must run first.
     */
    private ReportPresenter presenter;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("投诉举报");
        headerView.setRightLabelColor(R.color.color_4B70EF);
        headerView.setRightLabelText("提交");
        headerView.setRightLabelTextSize(16.0F);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new ReportPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        EditUtils.setEtEmojiFilter(reportEt, 200);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    public void onRightImageClicked() {
    }

    @Override
    public void onLeftImageClicked() {
        // The left header button closes the screen without sending anything.
        finish();
    }

    @Override
    public void onRightTextClicked() {
        // The text is trimmed first, so "  spam \n" is sent as "spam", and input that is only
        // whitespace arrives as "".
        presenter.userInfoReport(this, reportEt.getText().toString().trim());
    }
}
