package com.galrovo.teacher.ui.activity.home;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.home.ITeachToolsView;
import com.galrovo.teacher.ui.presenter.home.TeachToolsPresenter;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 教学工具
 */
public class TeachToolsActivity extends BaseHeaderActivity<TeachToolsPresenter> implements ITeachToolsView {

    @BindView(R.id.header_view)
    HeaderView headerView;

    private TeachToolsPresenter presenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_teach_tools;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("教学工具");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new TeachToolsPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.reading_evaluation_tv)
    public void onReadingEvaluationClicked() {
        startActivity(ReadingEvaluationActivity.class);
    }
}
