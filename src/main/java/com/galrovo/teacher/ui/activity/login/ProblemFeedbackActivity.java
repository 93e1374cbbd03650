/*
 * A feedback screen with one action: tapping the contact text asks the presenter to reach customer
 * service, passing this activity along. The title is fixed, and initView has nothing to set up.
 */
package com.galrovo.teacher.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.login.IProblemFeedbackView;
import com.galrovo.teacher.ui.presenter.login.ProblemFeedbackPresenter;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 描述：问题反馈(找不到学校时联系客服添加)
 */
public class ProblemFeedbackActivity extends BaseHeaderActivity<ProblemFeedbackPresenter> implements IProblemFeedbackView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.connect_server_tv)
    TextView connectServerTv;

    private ProblemFeedbackPresenter presenter;

    @Override
    protected HeaderView getHeaderView() {
        // The header title is set here because the base class asks for the header view.
        headerView.setTitleLabelText("问题反馈");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new ProblemFeedbackPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_problem_feedback;
    }

    /**
     * Only connect_server_tv is bound to this handler, so the view argument is never inspected.
     */
    @OnClick(R.id.connect_server_tv)
    public void onViewClicked(View view) {
        presenter.getCustomerService(this);
    }
}
