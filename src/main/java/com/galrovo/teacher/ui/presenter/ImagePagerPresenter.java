/*
 * Presenter for an image pager screen that adds nothing to BasePresenter beyond binding the
 * context and ImagePagerIView.
 */
package com.galrovo.teacher.ui.presenter;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.ImagePagerIView;

public class ImagePagerPresenter extends BasePresenter<ImagePagerIView> {
    public ImagePagerPresenter(Context context, ImagePagerIView iView) {
        super(context, iView);
    }
}
