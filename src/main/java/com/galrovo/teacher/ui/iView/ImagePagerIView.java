/*
 * Empty view contract that declares nothing beyond what IBaseView already requires.
 */
package com.galrovo.teacher.ui.iView;

import com.galrovo.teacher.base.IBaseView;

public interface ImagePagerIView extends IBaseView {

}
