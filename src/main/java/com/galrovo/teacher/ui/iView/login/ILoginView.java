package com.galrovo.teacher.ui.iView.login;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.PrivacyPolicyBean;

/**
 * describe 登录 IView
 */
public interface ILoginView extends IBaseView {
    /**
     * 显示倒计时
     * @param codeTime
     */
    void showCodeTime(int codeTime );

    /**
     * 显示验证码
     * @param codeTime
     */
    void showCode(String codeTime );

    /**
     * 显示隐私政策
     */
    void showPrivacyPolicy(PrivacyPolicyBean privacyPolicyBean);

}
