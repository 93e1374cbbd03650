/*
 * Shares a ShareObject to WeChat friends, WeChat Moments or QQ through ShareSDK. The three public
 * methods all go through share, which builds the parameters and forwards the platform's callbacks
 * to the single listener held by the singleton. The forwarding reads that field only when a
 * callback fires. So the listener may be set after share is called, and setting a new one
 * redirects callbacks from shares still in flight.
 */
package com.galrovo.teacher.utils;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galrovo.teacher.bean.ShareObject;

import java.util.HashMap;

/**
 * 分享到微信好友、朋友圈、QQ（ShareSDK）。
 * 有链接时分享网页，否则有图片时分享图片（imageUrl为本地路径时按本地图片分享），否则分享文字。
 * 结果回调给setPlatformActionListener设置的监听（可在调用分享之后再设置）。
 */
public class ShareUtils {

    /**
     * The field is volatile for the double-checked locking in getIns, so other threads never see a
     * partly built instance.
     */
    private static volatile ShareUtils ins;

    private PlatformActionListener platformActionListener;

    private ShareUtils() {
    }

    public static ShareUtils getIns() {
        if (ins == null) {
            synchronized (ShareUtils.class) {
                if (ins == null) {
                    ins = new ShareUtils();
                }
            }
        }
        return ins;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void shareWechat(ShareObject shareObject) {
        share(Wechat.NAME, shareObject);
    }

    public void shareWechatMoments(ShareObject shareObject) {
        share(WechatMoments.NAME, shareObject);
    }

    public void shareQQ(ShareObject shareObject) {
        share(QQ.NAME, shareObject);
    }

    private void share(String platformName, ShareObject shareObject) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(shareObject.title);
        params.setText(shareObject.text);
        // Any non-empty imageUrl is attached, even for webpage or text shares. Only a value
        // starting with "http" is treated as remote; anything else is passed as a local file path.
        if (!TextUtils.isEmpty(shareObject.imageUrl)) {
            if (shareObject.imageUrl.startsWith("http")) {
                params.setImageUrl(shareObject.imageUrl);
            } else {
                params.setImagePath(shareObject.imageUrl);
            }
        }
        // A url takes priority over an image, and an image over plain text. For example, an empty
        // url with imageUrl "/sdcard/a.png" gives SHARE_IMAGE with setImagePath.
        if (!TextUtils.isEmpty(shareObject.url)) {
            params.setUrl(shareObject.url);
            params.setShareType(Platform.SHARE_WEBPAGE);
        } else if (!TextUtils.isEmpty(shareObject.imageUrl)) {
            params.setShareType(Platform.SHARE_IMAGE);
        } else {
            params.setShareType(Platform.SHARE_TEXT);
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // The platform always gets this wrapper. The real target is looked up at callback time and
        // skipped when null.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (platformActionListener != null) {
                    platformActionListener.onComplete(platform, i, hashMap);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (platformActionListener != null) {
                    platformActionListener.onError(platform, i, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (platformActionListener != null) {
                    platformActionListener.onCancel(platform, i);
                }
            }
        });
        platform.share(params);
    }
}
