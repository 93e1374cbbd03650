package com.galrovo.teacher.ui.iView.login;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe RetrievePasswordActivity IView
 */
public interface IRetrievePasswordView extends IBaseView {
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
}
