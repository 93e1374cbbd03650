/*
 * Profile screen that shows the avatar, name, sex and school of the user cached in UserManager.
 * Tapping the avatar starts an image picker whose result reaches the presenter through
 * onActivityResult. Name and school open their own screens, and sex opens a two-choice dialog that
 * sends a code to the presenter. The displayed values are redrawn from UserManager only when
 * showUserInfo runs or a "refresh_user_info" message arrives.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.dialog.ChoosePhotosDialog;
import com.galrovo.teacher.ui.iView.mine.IPersonalDataView;
import com.galrovo.teacher.ui.presenter.mine.PersonalDataPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity extends BaseHeaderActivity<PersonalDataPresenter> implements IPersonalDataView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.avatar_next_iv)
    ImageView avatarNextIv;
    @BindView(R.id.avatar_layout)
    RelativeLayout avatarLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_layout)
    RelativeLayout nameLayout;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.school_layout)
    RelativeLayout schoolLayout;

    /**
     * Created in initPresenter; both onActivityResult and the sex dialog's callbacks dereference
     * it.
     */
    private PersonalDataPresenter presenter;


    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("个人资料");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new PersonalDataPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        setUserView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_data;
    }

    /**
     * The avatar image and the row around it start the same picker, so a tap anywhere on the row
     * works.
     */
    @OnClick({R.id.avatar_iv, R.id.avatar_layout, R.id.name_layout, R.id.school_layout, R.id.sex_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_iv:
                // The chosen image arrives later through onActivityResult, not as a return value
                // here.
                CommonUtils.chooseImages(this, this, 1);
                break;
            case R.id.avatar_layout:
                CommonUtils.chooseImages(this, this, 1);
                break;
            case R.id.name_layout:
                startActivity(SettingNameActivity.class);
                break;
            case R.id.school_layout:
                startActivity(ChangeSchoolActivity.class);
                break;
            case R.id.sex_layout:
                selectSexDialog();
                break;
        }
    }

    @Override
    public void showUserInfo() {
        setUserView();
    }

    /**
     * The dialog's callbacks are named for photo sources but here carry the two sex choices:
     * doAlbum passes 0 and doCamera passes 1 as the middle argument of userInfoEdit, with the
     * other two arguments null.
     */
    private void selectSexDialog() {
        ChoosePhotosDialog choosePhotosDialog = new ChoosePhotosDialog(this, getWindowManager());
        choosePhotosDialog.show();
        choosePhotosDialog.setContent("男", "女");
        choosePhotosDialog.setClickListener(new ChoosePhotosDialog.ClickListenerInterface() {
            @Override
            public void doAlbum() {
                presenter.userInfoEdit(null, 0, null);
            }

            @Override
            public void doCamera() {
                presenter.userInfoEdit(null, 1, null);
            }
        });
    }

    /**
     * Reads the cached user each time rather than keeping a copy, so UserManager must hold a user
     * whenever this runs. A sex of 0 shows "女", and any other value, such as 1 or 2, shows "男".
     */
    private void setUserView() {
        UserInfoBean user = UserManager.getIns().getUser();
        LoadImageUtils.loadCircleImage(this, user.getAvatar(), avatarIv);
        nameTv.setText(user.getName());
        schoolTv.setText(user.getSchoolName());
        sexTv.setText(user.getSex() == 0 ? "女" : "男");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code, so PhotoResult decides which
        // results are its own.
        presenter.PhotoResult(requestCode, resultCode, data, this);
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // Any other message is handled by the base class alone.
        if (message.equals("refresh_user_info")) {
            setUserView();
        }
    }
}
