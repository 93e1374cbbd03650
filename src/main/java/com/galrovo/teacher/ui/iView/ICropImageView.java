package com.galrovo.teacher.ui.iView;

import com.galrovo.teacher.base.IBaseView;

/**
 * describe CropImageActivity IView
 */
public interface ICropImageView extends IBaseView {
}
