/*
 * Adds no methods; implementers need only satisfy the IBaseView contract.
 */
package com.galrovo.teacher.ui.iView.myClass;

import com.galrovo.teacher.base.IBaseView;

public interface IClassRingView extends IBaseView {
}
