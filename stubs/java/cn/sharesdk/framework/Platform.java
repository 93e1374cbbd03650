// Stand-in for ShareSDK (cn.sharesdk, MobTech, not served by any registry): only the members this app calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * A sign-in / share platform. No WeChat, QQ or Weibo client exists on this machine, so showUser and
 * share report, on the main thread, onError with an exception saying the client is not installed.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Forgets the signed-in account: there is none here. */
    public void removeAccount(boolean removeCookie) {
    }

    /** Signs in and fetches the user's profile (account null = the signed-in user). */
    public void showUser(String account) {
        reportClientMissing(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        reportClientMissing(ACTION_SHARE);
    }

    private void reportClientMissing(final int action) {
        // The listener is read when the report runs: callers may set it after calling share.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, action, new IllegalStateException(name + " client is not installed"));
                }
            }
        });
    }

    /** What to share (kept for the app's share helpers; nothing is sent anywhere). */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
