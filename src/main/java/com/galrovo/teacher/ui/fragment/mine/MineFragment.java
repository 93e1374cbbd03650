/*
 * The "mine" tab. It shows the current user's avatar, name and school from UserManager, and sends
 * taps on six rows to their screens. Most rows start an activity directly; customer service goes
 * through the presenter. setUserView re-reads the user whenever handleMessage receives one of two
 * refresh strings, so profile edits made elsewhere appear without recreating the fragment.
 */
package com.galrovo.teacher.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.ui.activity.mine.FeedbackActivity;
import com.galrovo.teacher.ui.activity.mine.InstructionsListActivity;
import com.galrovo.teacher.ui.activity.mine.PersonalDataActivity;
import com.galrovo.teacher.ui.activity.mine.ReportActivity;
import com.galrovo.teacher.ui.activity.mine.SettingActivity;
import com.galrovo.teacher.ui.iView.mine.IMineView;
import com.galrovo.teacher.ui.presenter.mine.MinePresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IMineView {

    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    /**
     * Bound only so the row can act as a click target; onViewClicked tells rows apart by id.
     */
    @BindView(R.id.customer_service_layout)
    RelativeLayout customerServiceLayout;

    private MinePresenter presenter;

    public static MineFragment newInstance() {
        // The arguments bundle is empty; the fragment reads all of its data from UserManager.
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        setUserView();
    }

    private void setUserView() {
        // getUser's result is used without a null check, so a user must already be stored before
        // the view is built or refreshed.
        UserInfoBean user = UserManager.getIns().getUser();
        // The avatar is loaded only when the URL is non-empty; an empty URL leaves whatever image
        // the view already shows.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            LoadImageUtils.loadCircleImage(getActivity(), user.getAvatar(), avatarIv);
        }
        nameTv.setText(user.getName());
        schoolTv.setText(user.getSchoolName());
    }

    /**
     * One handler serves all six rows, and the view id picks the destination.
     */
    @OnClick({R.id.customer_service_layout, R.id.user_layout, R.id.instructions_layout, R.id.feedback_layout,
            R.id.report_layout, R.id.setting_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_service_layout:
                // Customer service is handled by the presenter, which receives the activity; the
                // other rows start activities through the base class's startActivity.
                presenter.getCustomerService(getActivity());
                break;
            case R.id.user_layout:
                startActivity(PersonalDataActivity.class);
                break;
            case R.id.instructions_layout:
                startActivity(InstructionsListActivity.class);
                break;
            case R.id.feedback_layout:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.report_layout:
                startActivity(ReportActivity.class);
                break;
            case R.id.setting_layout:
                startActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // equals is called on message, so message must be non-null; either refresh string re-reads
        // all three user fields.
        if (message.equals("refresh_user_info") || message.equals("refresh_user_info_avatar")) {
            setUserView();
        }
    }
}
