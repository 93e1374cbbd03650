package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe PersonalDataActivity IView
 */
public interface IPersonalDataView extends IBaseView {

    /**
     * 显示个人资料信息
     */
    void showUserInfo();
}
