/*
 * Reads one field from a string that is either a JSON object or loose text, returning 0 or ""
 * instead of throwing. getInt parses JSON first. If that fails, it parses the string that
 * getString extracts from the text form.
 */
package com.selrarel.speech_eval_sdk;

import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 宽松地读取JSON字段：缺少或无法解析时返回0/""；也读ErrorCode.toString()的 {code='..', msg='..'} 形式
 */
class JSONUtils {
    private static JSONObject parse(String json) {
        try {
            // Any exception, including one from null or non-object input, yields null, which sends
            // callers to the text fallback.
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    static int getInt(String json, String key) {
        JSONObject object = parse(json);
        if (object != null) {
            return object.optInt(key, 0);
        }
        try {
            return Integer.parseInt(getString(json, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String getString(String json, String key) {
        JSONObject object = parse(json);
        if (object != null) {
            return object.optString(key, "");
        }
        if (json == null) {
            return "";
        }
        // Example: for the text "{code='1001', msg='x'}", key "code" matches after the opening
        // brace, so getString gives "1001" and getInt gives 1001.
        Matcher m = Pattern.compile("[{,]\\s*" + Pattern.quote(key) + "\\s*=\\s*'([^']*)'").matcher(json);
        return m.find() ? m.group(1) : "";
    }
}
