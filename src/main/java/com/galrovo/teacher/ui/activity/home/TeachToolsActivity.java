/*
 * A menu screen whose three entries each open a separate tool activity through the base class's
 * startActivity(Class). It loads no data, so initView does nothing.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;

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
        // The title is fixed, unlike the lesson screens, which use the lesson name.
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

    @OnClick({R.id.reading_evaluation_tv, R.id.accumulation_search_tv, R.id.difficult_points_tv})
    public void onToolClicked(View view) {
        // Each bound id maps to exactly one destination. Only these three ids are wired to this
        // method, so no default branch is needed.
        switch (view.getId()) {
            case R.id.reading_evaluation_tv:
                startActivity(ReadingEvaluationActivity.class);
                break;
            case R.id.accumulation_search_tv:
                startActivity(AccumulationSearchActivity.class);
                break;
            case R.id.difficult_points_tv:
                startActivity(DifficultPointsActivity.class);
                break;
        }
    }
}
