/*
 * Each reader accepts a null container and returns a default, so a missing level in a nested
 * result carries null down the chain instead of throwing.
 */
package com.galrovo.teacher.utils.audio;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评测结果JSON的读取：对象为空或字段缺失时返回 null / 空数组 / 0，便于链式读取
 */
public class JSONUtils {

    public static JSONObject getJsonObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONArray getJsonArray(JSONObject object, String key) {
        JSONArray array = object == null ? null : object.optJSONArray(key);
        // Returns a fresh empty array instead of null, so callers can loop over the result
        // directly.
        return array == null ? new JSONArray() : array;
    }

    public static String getString(JSONObject object, String key) {
        // Checks has() first, so a missing key gives null rather than optString's empty fallback.
        return object == null || !object.has(key) ? null : object.optString(key);
    }

    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key);
    }

    public static double getDouble(JSONObject object, String key) {
        // Missing or non-numeric values yield 0.
        return object == null ? 0 : object.optDouble(key, 0);
    }
}
