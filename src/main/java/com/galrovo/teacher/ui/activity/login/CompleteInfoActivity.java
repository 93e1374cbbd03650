/*
 * Collects a real name, a school and a grade after a registration or account-recovery step, then
 * submits them together with the credentials the caller passed in the launching Intent. Each start
 * overload writes a different subset of extras, and initView reads all of them, so extras that
 * were never written stay null. The school arrives as a SchoolListBean event on RxBus, which is
 * listened for from initView until onDestroy. The grade comes from a picker that opens only when
 * showGradeList receives the list requested through presenter.gradeList. Submission checks all
 * three fields and asks for confirmation before calling presenter.replenish.
 */
package com.galrovo.teacher.ui.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.GradeListBean;
import com.galrovo.teacher.bean.SchoolListBean;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.iView.login.ICompleteInfoView;
import com.galrovo.teacher.ui.presenter.login.CompleteInfoPresenter;
import com.galrovo.teacher.utils.EditUtils;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CompleteInfoActivity extends BaseActivity<CompleteInfoPresenter> implements ICompleteInfoView {
    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.school_layout)
    LinearLayout schoolLayout;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    //注册类型
    public static int TYPE_REGISTER_CODE = 0;
    public static int TYPE_PWD_CODE = 1;
    //微信找回
    public static int TYPE_RETRIEVE_WECHAT = 2;
    //QQ找回
    public static int TYPE_RETRIEVE_QQ = 3;

    /**
     * Created in initPresenter. Used to request the grade list and to submit the completed
     * profile.
     */
    private CompleteInfoPresenter presenter;
    private OptionsPickerView pvOptions;
    /**
     * Set only by a SchoolListBean event, while gradeId is set only by a picker selection.
     * Submission stops while either one is empty.
     */
    private String schoolId;
    private String gradeId;

    /**
     * Extra keys. The start overloads each write only some of them, and initView reads every one.
     * INTENT_TYPE falls back to TYPE_REGISTER_CODE (0) when it is absent.
     */
    public static String INTENT_CODE = "intent_code";
    public static String INTENT_TYPE = "intent_type";
    public static String INTENT_PHONE = "intent_phone";
    public static String INTENT_OPENID = "intent_openId";
    public static String INTENT_PWD = "intent_pwd";
    public static String INTENT_DEVICEID = "intent_deviceId";
    public static String INTENT_USERID = "intent_userId";

    /**
     * Held so that onDestroy can stop the school listener that selectSchoolCallBack registers.
     */
    private Subscription subscription;
    private int intentType;
    private String phone;
    private String code;
    private String openId;
    private String pwd;
    private String deviceId;
    private String userId;

    /**
     * Phone plus code variant. pwd, deviceId and openId are left unset, so initView reads them as
     * null.
     */
    public static void start(Activity activity, int type, String phone, String code, String userId) {
        Intent intent = new Intent(activity, CompleteInfoActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_PHONE, phone);
        intent.putExtra(INTENT_CODE, code);
        intent.putExtra(INTENT_USERID, userId);
        activity.startActivity(intent);
    }

    /**
     * Phone, password and device-id variant. It leaves code and openId unset.
     */
    public static void start(Activity activity, int type, String phone, String pwd, String deviceId, String userId) {
        Intent intent = new Intent(activity, CompleteInfoActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_PHONE, phone);
        intent.putExtra(INTENT_PWD, pwd);
        intent.putExtra(INTENT_DEVICEID, deviceId);
        intent.putExtra(INTENT_USERID, userId);
        activity.startActivity(intent);
    }

    /**
     * Only openId and userId are passed, so phone, code, pwd and deviceId reach replenish as null.
     */
    public static void start(Activity activity, int type, String openId, String userId) {
        Intent intent = new Intent(activity, CompleteInfoActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_OPENID, openId);
        intent.putExtra(INTENT_USERID, userId);
        activity.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new CompleteInfoPresenter(this, this);
        presenter.init();
    }


    @Override
    public void initView() {
        intentType = getIntent().getIntExtra(INTENT_TYPE, TYPE_REGISTER_CODE);
        phone = getIntent().getStringExtra(INTENT_PHONE);
        code = getIntent().getStringExtra(INTENT_CODE);
        pwd = getIntent().getStringExtra(INTENT_PWD);
        deviceId = getIntent().getStringExtra(INTENT_DEVICEID);
        openId = getIntent().getStringExtra(INTENT_OPENID);
        userId = getIntent().getStringExtra(INTENT_USERID);
        EditUtils.setEtEmojiFilter(nameEt, 5);

        // The listener is registered here so that a school chosen in SelectSchoolActivity is
        // received while this screen stays open behind it.
        selectSchoolCallBack();
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is trimmed first, so input made only of spaces keeps the submit button
                // dimmed (alpha 0.45) and disabled.
                if (!TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    commitTv.setAlpha(1.0f);
                    commitTv.setEnabled(true);
                } else {
                    commitTv.setAlpha(0.45f);
                    commitTv.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.bac_iv, R.id.commit_tv, R.id.school_layout, R.id.grade_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bac_iv:
                finish();
                break;
            case R.id.commit_tv:
                // Fields are checked in the order name, school, grade. Only the first missing one
                // is reported, and nothing is submitted.
                if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    showToast("请输入真实姓名，方便学生找到您");
                    return;
                }
                if (TextUtils.isEmpty(schoolId)) {
                    showToast("请选择任教学校");
                    return;
                }
                if (TextUtils.isEmpty(gradeId)) {
                    showToast("请选择任教年级");
                    return;
                }
                // A confirmation dialog is shown with two buttons. Only position 1, the second
                // button, submits; any other position just closes the flow without a request.
                TipDialog tipDialog = new TipDialog(this, getWindowManager());
                tipDialog.show("温馨提示", "请确认资料是否填写正确，资料提交后将不可随意更改", "取消", "提交");
                tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (position == 1) {
                            // The trimmed name is read again at confirmation time, so edits made
                            // while the dialog is open are included.
                            presenter.replenish(CompleteInfoActivity.this, phone, code, pwd, deviceId, intentType, nameEt.getText().toString().trim(), schoolId, gradeId,userId, openId);
                        }
                    }
                });
                break;
            case R.id.school_layout:
                // Both location permissions must be granted before the school list opens. If they
                // are refused, a toast is shown and the screen stays as it is.
                PermissionsHelper.getPermissions(CompleteInfoActivity.this, CompleteInfoActivity.this, "获取定位权限", "用于获取城市定位，方便老师选择学校", new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean status) {
                        if (status) {
                            startActivity(SelectSchoolActivity.class);
                        } else {
                            showToast(getString(R.string.permission_request_denied));
                        }
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.grade_layout:
                // No picker opens here. It appears only when the result comes back through
                // showGradeList.
                presenter.gradeList();
                break;
        }
    }

    @Override
    public void showGradeList(List<GradeListBean> list) {
        // The keyboard is hidden first so it does not cover the picker.
        hintKeyboard();
        initOptionPicker(list);
    }

    /**
     * A new picker is built on every call. It preselects the row whose id equals the current
     * gradeId: for example, a match at index 2 gives selectPosition 2. With no grade chosen, or no
     * match, it starts at 0. If ids repeat, the last match wins.
     */
    private void initOptionPicker(List<GradeListBean> options1Items) {
        List<String> list = new ArrayList<>();
        int selectPosition = 0;
        for (int i = 0; i < options1Items.size(); i++) {
            list.add(options1Items.get(i).getGradeName());
            if (!TextUtils.isEmpty(gradeId) && options1Items.get(i).getId().equals(gradeId)) {
                selectPosition = i;
            }
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                gradeTv.setText(options1Items.get(options1).getGradeName());
                // Name and id come from the same index, so the shown grade and the stored gradeId
                // stay in step.
                gradeId = options1Items.get(options1).getId();
            }
        }).setTitleText("选择年级").setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.color_DEB654))
                .setCancelColor(getResources().getColor(R.color.color_DEB654))
                .setTextColorCenter(getResources().getColor(R.color.color_4B70EF)).setDividerColor(Color.LTGRAY)
                .setSelectOptions(selectPosition, 1)
                .isRestoreItem(true)
                .isCenterLabel(false).setLabels("", "", "").setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).build();
        // Names are added in list order, so the index the picker reports maps straight back into
        // options1Items.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void selectSchoolCallBack() {
        // Events are delivered on the main thread because onNext writes to schoolTv. A later event
        // overwrites both schoolId and the shown name.
        subscription = RxBus.getInstance().toObservable(SchoolListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchoolListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SchoolListBean schoolListBean) {
                        schoolId = schoolListBean.getId();
                        schoolTv.setText(schoolListBean.getSchoolName());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only if the subscription exists and is still active, so destroying the
        // screen before initView ran, or after the stream ended, does nothing.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_complete_info;
    }


}
