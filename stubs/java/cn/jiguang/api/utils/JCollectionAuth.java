// Stand-in for JCore (cn.jiguang.api.utils, Jiguang, not served by any registry): only the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    /** The user's consent to data collection; this stand-in collects nothing, so there is nothing to switch. */
    public static void setAuth(Context context, boolean auth) {
    }
}
