// Stand-in for ShareSDK (cn.sharesdk, MobTech, not served by any registry): only the members this app calls.
package cn.sharesdk.framework;

/** The stored account of a platform; empty here, since no sign-in ever completes. */
public class PlatformDb {
    private String userId = "";

    public String getUserId() {
        return userId;
    }
}
