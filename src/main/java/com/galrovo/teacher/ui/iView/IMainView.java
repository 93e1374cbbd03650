/*
 * Adds two tab-selection callbacks, one taking an index, to IBaseView.
 */
package com.galrovo.teacher.ui.iView;

import com.galrovo.teacher.base.IBaseView;

public interface IMainView extends IBaseView {
    void setTabSelectionView(int index);
    void showTabSelection();
}
