/*
 * Two callbacks: one hands the view a PrivacyPolicyBean, the other an UpdateVersionBean, each
 * passed as a whole object.
 */
package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.PrivacyPolicyBean;
import com.galrovo.teacher.bean.UpdateVersionBean;

/**
 * describe AboutUsActivity IView
 */
public interface IAboutUsView extends IBaseView {
    void showPrivacyPolicy(PrivacyPolicyBean privacyPolicy);

    void showUpdateVersion(UpdateVersionBean updateVersionBean);
}
