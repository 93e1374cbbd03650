/*
 * Takes the new phone number after the old one has been verified and submits it through
 * BindNewPhonePresenter. The submit text starts dimmed and disabled. A text watcher switches it on
 * or off each time the trimmed input becomes non-empty or empty, so onViewClicked runs only when
 * some text is present.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.mine.IBindNewPhoneView;
import com.galrovo.teacher.ui.presenter.mine.BindNewPhonePresenter;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 描述：更换手机号(原手机号验证通过后，填写新手机号换绑)
 */
public class BindNewPhoneActivity extends BaseHeaderActivity<BindNewPhonePresenter> implements IBindNewPhoneView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.commit_tv)
    TextView commitTv;

    private BindNewPhonePresenter presenter;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("更换手机号");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new BindNewPhonePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Alpha 0.45 marks the disabled state and 1.0 the enabled one; the watcher keeps alpha and
        // setEnabled in step.
        commitTv.setAlpha(0.45f);
        commitTv.setEnabled(false);
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: an input of only spaces trims to empty, so the button stays disabled.
                if (!TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
                    commitTv.setAlpha(1.0f);
                    commitTv.setEnabled(true);
                } else {
                    commitTv.setAlpha(0.45f);
                    commitTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bind_new_phone;
    }

    @OnClick(R.id.commit_tv)
    public void onViewClicked(View view) {
        hintKeyboard();
        // No format check is done here; the trimmed text is passed on as it is.
        presenter.editBindPhone(this, phoneEt.getText().toString().trim());
    }
}
