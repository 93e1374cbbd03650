// Stand-in for MobSDK (com.mob, MobTech's ShareSDK core, not served by any registry): only the members this app calls.
package com.mob;

import android.content.Context;

/** Start-up of the Mob services. Nothing here talks to Mob: it only keeps the user's consent and the app context. */
public class MobSDK {
    private static volatile boolean policyGranted;
    private static volatile Context context;

    /** The user's answer to the privacy policy (the app calls this with true after consent). */
    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
