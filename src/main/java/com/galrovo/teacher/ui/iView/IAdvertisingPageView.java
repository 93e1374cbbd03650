package com.galrovo.teacher.ui.iView;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe AdvertisingPageActivity IView
 */
public interface IAdvertisingPageView extends IBaseView {
    /**
     * 显示倒计时
     * @param codeTime
     */
    void showCodeTime(int codeTime );
}
