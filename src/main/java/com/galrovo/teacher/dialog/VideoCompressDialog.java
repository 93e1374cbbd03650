/*
 * Shows a dialog with a ring progress bar for video compression, which starts at 0 in initView.
 * The bar is then updated either by a direct call or by a COMPRESS_STATUS_PROGRESS event that
 * carries a Double under the COMPRESS_PROGRESS key.
 */
package com.galrovo.teacher.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseCenterDialog;
import com.galrovo.teacher.utils.MessageEvent;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class VideoCompressDialog extends BaseCenterDialog {
    public static final String COMPRESS_PROGRESS = "COMPRESS_PROGRESS";
    @BindView(R.id.compress_Progress)
    RingProgressBar compressProgress;

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected int setViewId() {
        return R.layout.compress_dialog_layout;
    }

    @Override
    protected void handleMessageValue(MessageEvent event) {
        super.handleMessageValue(event);
        switch (event.getEvent()) {
            case "COMPRESS_STATUS_PROGRESS":
                // The value must be a Double, and it is truncated, so 42.9 shows as 42.
                double progress = (Double) event.get(COMPRESS_PROGRESS);
                compressProgress.setProgress((int) progress);
                break;
        }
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
        compressProgress.setProgress(0);
    }

    /**
     * compressProgress is null until the view binding has run, so call this only after the
     * dialog's view is set up.
     */
    public void setCompressProgress(int progress) {
        compressProgress.setProgress(progress);
    }
}
