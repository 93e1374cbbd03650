/*
 * Centered progress dialog for image compression, built on BaseCenterDialog hooks. It returns
 * false from clickBack and setOutSide, and the caller dismisses it when compression ends.
 */
package com.galrovo.teacher.dialog;

import android.os.Bundle;
import android.view.View;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseCenterDialog;

/**
 * 图片压缩中弹窗（不可手动关闭，压缩结束由调用方 dismiss）
 */
public class CompressDialog extends BaseCenterDialog {

    /**
     * No arguments are read and the layout needs no view setup, so both hooks are empty.
     */
    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected int setViewId() {
        return R.layout.dialog_image_compress_view;
    }

    @Override
    protected float halfTpValue() {
        return 0;
    }

    @Override
    protected boolean clickBack() {
        return false;
    }

    @Override
    protected boolean setOutSide() {
        return false;
    }

    @Override
    protected void initView(View view) {

    }
}
