/*
 * Shows a screen where the user types a password twice, for one of four flows chosen by an int
 * extra: registration, password retrieval, password change, or third-party account binding. Two
 * static start overloads pack the extras, and initView reads them and sets the title, tip and
 * button text for the chosen flow. initView also adds watchers that enable the submit button only
 * while both fields hold non-blank text. onViewClicked toggles masking on each field, or hands the
 * trimmed passwords to the presenter call that matches the flow. refreshLogin closes the screen
 * after the base handling.
 */
package com.galrovo.teacher.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.ui.iView.login.ISettingPwdView;
import com.galrovo.teacher.ui.presenter.login.SettingPwdPresenter;

/**
 * 描述：设置密码
 */
public class SettingPwdActivity extends BaseActivity<SettingPwdPresenter> implements ISettingPwdView {
    /**
     * Extra keys shared by the first start overload and initView; a key that does not match makes
     * initView fall back to the default or null.
     */
    public static String INTENT_TYPE = "intent_type";
    public static String INTENT_PHONE = "intent_phone";
    public static String INTENT_CODE = "intent_code";
    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.eyes_iv_1)
    ImageView eyesIv1;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.pwd_again_et)
    EditText pwdAgainEt;
    @BindView(R.id.eyes_iv_2)
    ImageView eyesIv2;
    @BindView(R.id.pwd_layout)
    LinearLayout pwdLayout;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    /**
     * Flow selector read from the launching intent; both switches compare it with the literals 0
     * to 3, which equal the TYPE_ constants below.
     */
    private int intentType;
    private String phone;
    private String code;
    /**
     * True while the matching field shows plain text; both start false and are flipped only by the
     * eye icons.
     */
    private boolean pwdIsVisible1;
    private boolean pwdIsVisible2;
    private SettingPwdPresenter presenter;
    /**
     * Flow codes passed as the type argument of start.
     */
    public static int TYPE_REGISTER_SETTING_PWD=0;//注册设置密码
    public static int TYPE_RETRIEVE_SETTING_PWD=1;//找回密码
    public static int TYPE_MODIFICATION_SETTING_PWD=2;//修改密码
    public static int TYPE_THIRD_BIND_SETTING_PWD=3;//第三方绑定填写密码

    /**
     * Overload for flows that carry a verification code, such as registration or retrieval; the
     * third-party flow uses the six-argument overload instead.
     */
    public static void start(Activity activity, int type, String phone, String code) {
        Intent intent = new Intent(activity, SettingPwdActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_PHONE, phone);
        intent.putExtra(INTENT_CODE, code);
        activity.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new SettingPwdPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing type extra falls back to registration (0). String extras are null when absent,
        // so code is null when the screen was opened through the third-party overload, which never
        // puts INTENT_CODE.
        intentType = getIntent().getIntExtra(INTENT_TYPE,TYPE_REGISTER_SETTING_PWD);
        phone = getIntent().getStringExtra(INTENT_PHONE);
        code = getIntent().getStringExtra(INTENT_CODE);
        thirdType=getIntent().getIntExtra("thirdType",0);
        thirdId=getIntent().getStringExtra("thirdId");
        userId=getIntent().getStringExtra("userId");
        // Types 0 and 3 show the same texts, and 1 and 2 differ only in the button label; any
        // other value changes no text.
        switch (intentType){
            case 0:
                titleTv.setText(R.string.setting_pwd_text);
                tipTv.setText(R.string.setting_pwd_guide_text);
                commitTv.setText(R.string.next_text);
                break;
            case 1:
                titleTv.setText(R.string.setting_new_pwd_text);
                tipTv.setText(R.string.please_again_setting_your_pwd_text);
                commitTv.setText(R.string.complete_and_login_text);
                break;
            case 2:
                titleTv.setText(R.string.setting_new_pwd_text);
                tipTv.setText(R.string.please_again_setting_your_pwd_text);
                commitTv.setText(R.string.complete_text);
                break;
            case 3:
                titleTv.setText(R.string.setting_pwd_text);
                tipTv.setText(R.string.setting_pwd_guide_text);
                commitTv.setText(R.string.next_text);
                break;
        }
        // Both watchers run the same check, so editing either field re-evaluates the button.
        // Whitespace-only input counts as empty: "  " trims to "" and leaves the button disabled
        // at 0.45 alpha.
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(pwdEt.getText().toString().trim()) && !TextUtils.isEmpty(pwdAgainEt.getText().toString().trim())) {
                    commitTv.setAlpha(1.0f);
                    commitTv.setEnabled(true);
                } else {
                    commitTv.setAlpha(0.45f);
                    commitTv.setEnabled(false);
                }
            }
        });
        // Mirror of the first watcher, so the button also updates when only the confirmation field
        // changes.
        pwdAgainEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(pwdEt.getText().toString().trim()) && !TextUtils.isEmpty(pwdAgainEt.getText().toString().trim())) {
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
        return R.layout.activity_setting_pwd;
    }
    /**
     * Third-party values filled only by the six-argument start; initView reads them, and
     * setPassword uses them for type 3.
     */
    private  String thirdId;//第三方登录id
    private  int thirdType;//第三方登录类型
    private  String userId;//第三方登录用户id

    /**
     * Third-party overload; its literal keys "thirdType", "thirdId" and "userId" must match the
     * reads in initView.
     */
    public static void start(Activity activity, int type,String phone,String thirdId,int thirdType,String userId){
        Intent intent=new Intent(activity,SettingPwdActivity.class);
        intent.putExtra(INTENT_TYPE,type);
        intent.putExtra("thirdType",thirdType);
        intent.putExtra(INTENT_PHONE,phone);
        intent.putExtra("thirdId",thirdId);
        intent.putExtra("userId",userId);
        activity.startActivity(intent);
    }
    /**
     * Single handler for all four clickable views; the binding class forwards their clicks here.
     */
    @OnClick({R.id.bac_iv, R.id.eyes_iv_1, R.id.eyes_iv_2, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bac_iv:
                finish();
                break;
            case R.id.eyes_iv_1:
                // The flag is flipped before it is applied: HideReturnsTransformationMethod shows
                // plain text, PasswordTransformationMethod masks it, and the eye icon follows the
                // new state.
                pwdIsVisible1 = !pwdIsVisible1;
                if (pwdIsVisible1) {
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyesIv1.setImageResource(R.mipmap.ic_open_eyes);
                } else {
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyesIv1.setImageResource(R.mipmap.ic_close_eyes);
                }
                break;
            case R.id.eyes_iv_2:
                pwdIsVisible2 = !pwdIsVisible2;
                if (pwdIsVisible2) {
                    pwdAgainEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyesIv2.setImageResource(R.mipmap.ic_open_eyes);
                } else {
                    pwdAgainEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyesIv2.setImageResource(R.mipmap.ic_close_eyes);
                }
                break;
            // Both trimmed values are passed as they are; this method does not compare them. Types
            // 0 and 1 share getDeviceId, with the type repeated as the last argument, type 2 sends
            // only the passwords, and type 3 adds the third-party values.
            case R.id.commit_tv:
                switch (intentType){
                    case 0:
                        presenter.getDeviceId(this, phone, code,pwdEt.getText().toString().trim(),pwdAgainEt.getText().toString().trim(),0);
                        break;
                    case 1:
                        presenter.getDeviceId(this, phone, code,pwdEt.getText().toString().trim(),pwdAgainEt.getText().toString().trim(),1);
                        break;
                    case 2:
                        presenter.updatePassword(this,pwdEt.getText().toString().trim(),
                                pwdAgainEt.getText().toString().trim());
                        break;
                    case 3:
                        presenter.setPassword(this,phone,thirdId,thirdType,userId,
                                pwdEt.getText().toString().trim(),pwdAgainEt.getText().toString().trim());
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Closes the screen once the base class has handled the login refresh.
     */
    @Override
    protected void refreshLogin() {
        super.refreshLogin();
        finish();

    }
}
