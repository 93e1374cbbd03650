/*
 * Binds LoginActivity's phone, code and password inputs, their layouts, and the third-party login
 * icons, and sends every tappable view to a single onViewClicked handler. A view that is both a
 * field and a click target is looked up once, cast to its field type, and kept as a raw view for
 * unbind. unbind nulls all fifteen fields, detaches all nine listeners, and throws on a second
 * call.
 */
package com.galrovo.teacher.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Each of these nine holds a view with a click listener, so unbind can detach it without
     * searching the layout again.
     */
    private View loginWechatIvView;
    private View loginQqIvView;
    private View loginTvView;
    private View loginTypeTvView;
    private View eyesIvView;
    private View forgetPwdTvView;
    private View selectAgreementIvView;
    private View deleteNumIvView;
    private View getCodeTvView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Lookups start from the decor view, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method and appears in the exception if the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.login_wechat_iv, "field 'loginWechatIv' and method 'onViewClicked'");
        // castView checks the found view's type before it is stored, and throws if the layout uses
        // a different widget for this id.
        target.loginWechatIv = Utils.castView(view, R.id.login_wechat_iv, "field 'loginWechatIv'", ImageView.class);
        loginWechatIvView = view;
        // Every listener forwards to the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq_iv, "field 'loginQqIv' and method 'onViewClicked'");
        target.loginQqIv = Utils.castView(view, R.id.login_qq_iv, "field 'loginQqIv'", ImageView.class);
        loginQqIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Input-only views need no listener, so one typed lookup is enough.
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        loginTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_type_tv, "field 'loginTypeTv' and method 'onViewClicked'");
        target.loginTypeTv = Utils.castView(view, R.id.login_type_tv, "field 'loginTypeTv'", TextView.class);
        loginTypeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        target.getCodeLayout = Utils.findRequiredViewAsType(source, R.id.get_code_layout, "field 'getCodeLayout'", LinearLayout.class);
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
        // Same field-plus-listener pattern as above: one lookup, a cast, the saved raw view, and a
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.eyes_iv, "field 'eyesIv' and method 'onViewClicked'");
        target.eyesIv = Utils.castView(view, R.id.eyes_iv, "field 'eyesIv'", ImageView.class);
        eyesIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layout containers are bound as plain fields with no click handling.
        target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwdLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
        target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
        forgetPwdTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_agreement_iv, "field 'selectAgreementIv' and method 'onViewClicked'");
        target.selectAgreementIv = Utils.castView(view, R.id.select_agreement_iv, "field 'selectAgreementIv'", ImageView.class);
        selectAgreementIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_num_iv, "field 'deleteNumIv' and method 'onViewClicked'");
        target.deleteNumIv = Utils.castView(view, R.id.delete_num_iv, "field 'deleteNumIv'", ImageView.class);
        deleteNumIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
        // get_code_tv is only a click target. No field receives it, so unbind only detaches its
        // listener.
        view = Utils.findRequiredView(source, R.id.get_code_tv, "method 'onViewClicked'");
        getCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The check makes a second unbind fail instead of working on views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means later reads in the activity see null rather than a view from
        // the torn-down layout.
        target.loginWechatIv = null;
        target.loginQqIv = null;
        target.phoneNumEt = null;
        target.loginTv = null;
        target.agreementTv = null;
        target.loginTypeTv = null;
        target.codeEt = null;
        target.getCodeLayout = null;
        target.pwdEt = null;
        target.eyesIv = null;
        target.pwdLayout = null;
        target.forgetPwdTv = null;
        target.selectAgreementIv = null;
        target.deleteNumIv = null;
        target.phoneLayout = null;

        // Detaching the listeners releases the anonymous listeners, which hold the activity
        // through the final target parameter.
        loginWechatIvView.setOnClickListener(null);
        loginWechatIvView = null;
        loginQqIvView.setOnClickListener(null);
        loginQqIvView = null;
        loginTvView.setOnClickListener(null);
        loginTvView = null;
        loginTypeTvView.setOnClickListener(null);
        loginTypeTvView = null;
        eyesIvView.setOnClickListener(null);
        eyesIvView = null;
        forgetPwdTvView.setOnClickListener(null);
        forgetPwdTvView = null;
        selectAgreementIvView.setOnClickListener(null);
        selectAgreementIvView = null;
        deleteNumIvView.setOnClickListener(null);
        deleteNumIvView = null;
        getCodeTvView.setOnClickListener(null);
        getCodeTvView = null;
    }
}
