/*
 * Text helpers for the UI: Chinese numerals, regex format checks, question text with underlined
 * blanks, coloured answer ranges, turning content URIs into readable file paths, and a same-origin
 * check for web pages. All methods are static, and the only shared state is the fixed numeral
 * tables.
 */
package com.galrovo.teacher.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galrovo.teacher.bean.AnswerRange;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class StringUtils {

    /**
     * The digit tables are indexed by digit value 0-9. The unit tables are indexed by place, from
     * 0 for ones up to 3 for thousands.
     */
    private static final String[] NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] NUMBERS_CAPITAL = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] UNITS_CAPITAL = {"", "拾", "佰", "仟"};

    /**
     * 阿拉伯数字转中文数字，如 "12" → "十二"，"105" → "一百零五"(支持 0~9999，其它原样返回)
     *
     * @param isCapital true 使用大写(壹贰叁)
     */
    public static String getString(boolean isCapital, String number) {
        // Null, empty, non-numeric, or longer than four characters comes back unchanged, so
        // "12345" is returned as given.
        if (!isNumeric(number) || number.length() > 4) {
            return number;
        }
        String[] digits = isCapital ? NUMBERS_CAPITAL : NUMBERS;
        String[] units = isCapital ? UNITS_CAPITAL : UNITS;
        // Parsing drops leading zeros. "007" becomes 7, str below is "7", and the result is "七".
        int value = Integer.parseInt(number);
        if (value == 0) {
            return digits[0];
        }
        String str = String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        // zero records that one or more zero digits came after the last written digit. They
        // collapse into a single 零 before the next non-zero digit, and trailing zeros write
        // nothing. Trace for 105: 1 at place 2 gives "一百", 0 sets zero, then 5 writes "零" and "五",
        // giving "一百零五". For 1000 the result is "一千".
        boolean zero = false;
        for (int i = 0; i < str.length(); i++) {
            int digit = str.charAt(i) - '0';
            int unit = str.length() - 1 - i;
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(digits[0]);
                zero = false;
            }
            // 10~19 读作 "十X"
            if (!(digit == 1 && unit == 1 && i == 0)) {
                sb.append(digits[digit]);
            }
            sb.append(units[unit]);
        }
        return sb.toString();
    }

    /**
     * 是否全部为数字
     */
    public static boolean isNumeric(String str) {
        // Only ASCII digits pass. Null and "" give false.
        return !TextUtils.isEmpty(str) && str.matches("[0-9]+");
    }

    /**
     * 是否为手机号
     */
    public static boolean isMobileNO(String phone) {
        // Requires eleven digits, starting with 1 and with a second digit from 3 to 9.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 是否同时包含字母和数字，且只由字母和数字组成
     */
    public static boolean isLetterDigit(String str) {
        // The two lookaheads require at least one letter and one digit, and the main pattern then
        // allows nothing else.
        return str != null && str.matches("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+$");
    }

    /**
     * 取路径中的文件名
     */
    public static String splitFileName(String path) {
        if (path == null) {
            return "";
        }
        // With no '/', lastIndexOf gives -1, so the whole string is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 显示题目文字：支持其中的 html 标签，填空处 "{}" 显示为下划线
     */
    public static void getRanges(TextView textView, String text) {
        if (text == null) {
            textView.setText("");
            return;
        }
        // Each "{}" becomes four underlined ideographic spaces. Newlines become <br/> because HTML
        // parsing would otherwise fold them into spaces.
        String html = text.replace("{}", "<u>\u3000\u3000\u3000\u3000</u>").replace("\n", "<br/>");
        textView.setText(fromHtml(html));
    }

    /**
     * 显示文字，并将答案所在区间着色
     */
    public static void getRangesIndexList(TextView textView, String text, int color, List<AnswerRange> ranges) {
        SpannableString spannable = new SpannableString(text);
        if (ranges != null) {
            for (AnswerRange range : ranges) {
                // Each range is clamped to the text, and empty or reversed ranges are skipped. On
                // a 10-character text, a range of 3..50 colours 3..10.
                int start = Math.max(0, range.getStart());
                int end = Math.min(text.length(), range.getEnd());
                if (start < end) {
                    spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(spannable);
    }

    /**
     * content:// 地址转文件绝对路径；无法直接取得路径时复制到缓存目录并返回副本路径
     */
    public static String Uri2Path(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column (a direct file path) and the display name. Any
            // failure here is swallowed, and the code falls through to copying.
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The direct path is used only if the file can be read.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
                name = splitFileName(cursor.getString(1));
                // A display name of "." or ".." would point at a directory rather than a file in
                // the cache dir, so a timestamped name is used instead.
                if ("..".equals(name) || ".".equals(name)) {
                    name = null;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // An existing cache file with the same name is overwritten by the copy.
        File file = new File(context.getCacheDir(), TextUtils.isEmpty(name) ? "media_" + System.currentTimeMillis() : name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // When the resolver gives no stream, the URI string itself is returned. The same
            // happens on any I/O error.
            if (in == null) {
                return uri.toString();
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return uri.toString();
        }
    }

    /**
     * 页面地址是否与首页同源（协议、主机、端口相同）；html 内容的首页为 "about:blank"
     */
    public static boolean isPageOrigin(String pageUrl, String homeUrl) {
        if (pageUrl == null || homeUrl == null) {
            return false;
        }
        // Equal strings match at once. This covers "about:blank", whose null host would fail the
        // checks below.
        if (pageUrl.equals(homeUrl)) {
            return true;
        }
        Uri page = Uri.parse(pageUrl);
        Uri home = Uri.parse(homeUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(home.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(home.getHost())
                && page.getPort() == home.getPort();
    }

    @SuppressWarnings("deprecation")
    private static Spanned fromHtml(String html) {
        // The overload with flags exists from API 24 (N). Older versions fall back to the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
