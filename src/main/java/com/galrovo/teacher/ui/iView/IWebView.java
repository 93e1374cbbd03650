/*
 * Callbacks to leave for a native page, share a ShareObject, or open native login.
 */
package com.galrovo.teacher.ui.iView;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ShareObject;

public interface IWebView extends IBaseView {

    void backNativePage();

    void share(ShareObject shareObject);

    void loginNativePage();
}
