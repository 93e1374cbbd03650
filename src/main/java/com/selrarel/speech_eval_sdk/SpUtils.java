/*
 * Reads and writes string and long values in one private SharedPreferences file, "hy-soe-sdk", and
 * defines the key names stored there.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    public static final String KEY_TOKEN = "soe-token-";
    public static final String KEY_TOKEN_JSON = "soe-token-json-";
    static final String KEY_ONLINE_AUTH = "online-auth-v2-";
    public static final String REAL_TIME_RESULT = "real-time-result";
    public static final String WAV_PATH = "wav-path";
    public static final String KEY_OFFLINE_START_TIME = "soe-offline-start-time";

    public static void save(Context context, String key, String value) {
        SharedPreferences sp = getSp(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // apply updates memory at once and writes to disk asynchronously, so a read right after
        // sees the new value, but a crash before the write completes can lose it.
        edit.apply();
    }

    public static void save(Context context, String key, long value) {
        SharedPreferences sp = getSp(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = getSp(context);
        // An absent key reads back as an empty string.
        return sp.getString(key, "");
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sp = getSp(context);
        // An absent key reads back as 0, so a stored 0 cannot be told apart from no value.
        return sp.getLong(key, 0);
    }

    private static SharedPreferences getSp(Context context) {
        // Every helper resolves this same file, so keys from all callers share one namespace.
        return context.getSharedPreferences("hy-soe-sdk", Context.MODE_PRIVATE);
    }

}
