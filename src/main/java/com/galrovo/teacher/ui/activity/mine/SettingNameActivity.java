/*
 * Edits the user's name. The field starts with the name from UserManager, and the header's right
 * label is styled as a save button that sends the trimmed text to SettingNamePresenter. The
 * activity implements HeaderView.OnHeaderClickListener to receive the header's back, right text
 * and right image clicks.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.widget.EditText;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.mine.ISettingNameView;
import com.galrovo.teacher.ui.presenter.mine.SettingNamePresenter;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 修改姓名
 */
public class SettingNameActivity extends BaseHeaderActivity<SettingNamePresenter> implements ISettingNameView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_et)
    EditText nameEt;

    private SettingNamePresenter presenter;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("姓名");
        // The right label shows the save text in this colour and size; tapping it calls
        // onRightTextClicked.
        headerView.setRightLabelColor(R.color.color_4B70EF);
        headerView.setRightLabelText("保存");
        headerView.setRightLabelTextSize(16.0F);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new SettingNamePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        nameEt.setText(UserManager.getIns().getUser().getName());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting_name;
    }

    @Override
    public void onRightTextClicked() {
        hintKeyboard();
        // An empty or unchanged name is not checked here; the trimmed text goes to the presenter
        // as it is.
        presenter.userInfoEdit(this, nameEt.getText().toString().trim());
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightImageClicked() {
    }
}
