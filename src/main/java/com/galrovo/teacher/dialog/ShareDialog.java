/*
 * Bottom share sheet where the user picks WeChat friend, Moments or QQ, and the ShareObject is
 * then handed to the matching ShareUtils method. It is built either with an H5-supplied
 * ShareObject or with a title and bitmap. In the bitmap case the image is written to a cache PNG
 * on the first share tap, and its path goes into imageUrl. The listener from
 * setPlatformActionListener is read only at tap time, so it must be set before the user taps.
 */
package com.galrovo.teacher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.PlatformActionListener;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ShareObject;
import com.galrovo.teacher.utils.ShareUtils;
import com.galrovo.teacher.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 底部分享弹窗：微信好友 / 朋友圈 / QQ
 */
public class ShareDialog extends Dialog {

    /**
     * Used as the context for inflating the layout, choosing the cache directory and showing
     * toasts.
     */
    private Activity activity;
    private ShareObject shareObject;
    /**
     * Non-null only with the image constructor; when present, a share tap first saves it to a
     * file.
     */
    private Bitmap bitmap;
    private PlatformActionListener platformActionListener;

    /**
     * 分享链接（H5传入的分享内容）
     *
     * @param type H5传入的分享类型，三个平台都显示，不区分
     */
    public ShareDialog(Activity activity, WindowManager windowManager, ShareObject shareObject, int type) {
        super(activity);
        this.activity = activity;
        this.shareObject = shareObject;
    }

    /**
     * 分享图片（如检查报告截图）
     *
     * @param type    调用方传0，不区分
     * @param isImage 调用方传true，本构造方法总是分享图片
     */
    public ShareDialog(Activity activity, WindowManager windowManager, String title, Bitmap bitmap, int type, boolean isImage) {
        super(activity);
        this.activity = activity;
        this.bitmap = bitmap;
        // A fresh ShareObject carries only the title; imageUrl stays null until saveBitmap fills
        // it.
        this.shareObject = new ShareObject();
        this.shareObject.title = title;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_view, null);
        setContentView(view);
        Window window = getWindow();
        // A transparent background, bottom gravity and full width with wrap-content height make
        // the layout sit along the bottom of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.share_wechat_tv, R.id.share_moments_tv, R.id.share_qq_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Dismisses first on every button, so cancel and a failed image save both leave the dialog
        // closed.
        dismiss();
        if (view.getId() == R.id.cancel_tv) {
            return;
        }
        // The imageUrl null check means the bitmap is written only once; a later share from this
        // dialog reuses the same path instead of writing a new file.
        if (bitmap != null && shareObject.imageUrl == null) {
            shareObject.imageUrl = saveBitmap();
            if (shareObject.imageUrl == null) {
                ToastUtils.init(activity).show("图片保存失败");
                return;
            }
        }
        // ShareUtils is obtained through getIns, and the listener set here is whatever this dialog
        // holds, including null if none was given.
        ShareUtils shareUtils = ShareUtils.getIns();
        shareUtils.setPlatformActionListener(platformActionListener);
        switch (view.getId()) {
            case R.id.share_wechat_tv:
                shareUtils.shareWechat(shareObject);
                break;
            case R.id.share_moments_tv:
                shareUtils.shareWechatMoments(shareObject);
                break;
            case R.id.share_qq_tv:
                shareUtils.shareQQ(shareObject);
                break;
        }
    }

    /**
     * 图片存到缓存目录，返回路径（失败返回null）
     */
    private String saveBitmap() {
        // Prefers the external cache directory and falls back to the internal cache when
        // getExternalCacheDir returns null, as it does when external storage is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // The millisecond timestamp, for example share_<millis>.png, gives each save its own file
        // name.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
