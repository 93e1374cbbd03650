/*
 * Shows the logged-in user's school from UserManager; both clickable texts trigger the same
 * ChangeSchoolPresenter request for customer service.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.mine.IChangeSchoolView;
import com.galrovo.teacher.ui.presenter.mine.ChangeSchoolPresenter;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 更换学校：显示当前学校，更换学校需联系客服
 */
public class ChangeSchoolActivity extends BaseHeaderActivity<ChangeSchoolPresenter> implements IChangeSchoolView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.school_layout)
    RelativeLayout schoolLayout;
    @BindView(R.id.change_school_tv)
    TextView changeSchoolTv;
    @BindView(R.id.connect_server_tv)
    TextView connectServerTv;

    private ChangeSchoolPresenter presenter;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("学校");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new ChangeSchoolPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Read once when the view is set up; nothing refreshes it later on this screen.
        schoolTv.setText(UserManager.getIns().getUser().getSchoolName());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_school;
    }

    @OnClick({R.id.change_school_tv, R.id.connect_server_tv})
    public void onViewClicked(View view) {
        // Both ids lead to the same request, so the clicked view is not checked.
        presenter.getCustomerService(this);
    }
}
