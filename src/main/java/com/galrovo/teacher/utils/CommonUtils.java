/*
 * Groups stateless helpers for permissions, intents, the clipboard and dp conversion. It also
 * converts lists to and from comma- or ampersand-delimited strings. The methods share no state and
 * can be called in any order.
 */
package com.galrovo.teacher.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.galrovo.teacher.R;
import com.galrovo.teacher.ui.activity.MyMultiImageSelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonUtils {

    /**
     * 是否已获得权限
     */
    public static boolean permissionCheck(Context context, String permission) {
        // True only when the permission is granted; any other result counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialler with the number filled in and does not place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.init(context).show("复制成功");
    }

    /**
     * 打开相册图片选择器(MyMultiImageSelectorActivity)，结果在 onActivityResult(requestCode = 100) 中以 "select_result" 返回
     */
    public static void chooseImages(Context context, final Activity activity, final int count) {
        // The picker starts only from the callback, after the storage permissions are granted; on
        // denial a toast shows instead. The calling activity must handle requestCode 100 in
        // onActivityResult.
        PermissionsHelper.getPermissions(context, activity, "获取文件读写权限", "用于读取相册和拍照保存图片", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isGranted) {
                if (isGranted) {
                    Intent intent = new Intent(activity, MyMultiImageSelectorActivity.class);
                    // 是否显示拍摄图片
                    intent.putExtra("show_camera", false);
                    // 选择模式：0 单选，1 多选
                    intent.putExtra("select_count_mode", count > 1 ? 1 : 0);
                    intent.putExtra("max_select_count", count);
                    activity.startActivityForResult(intent, 100);
                } else {
                    ToastUtils.init(activity).show(activity.getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 选择题选项序号 A、B、C…
     */
    public static List<String> getIndexList() {
        List<String> list = new ArrayList<>();
        // Yields exactly 26 labels, A to Z, so option positions past 25 have no label.
        for (char c = 'A'; c <= 'Z'; c++) {
            list.add(String.valueOf(c));
        }
        return list;
    }

    /**
     * 集合转逗号分隔的字符串
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return "";
        }
        // A null list and an empty list both give "". Elements are joined without escaping, so an
        // element that contains a comma splits apart when passed back through StringToList.
        return TextUtils.join(",", list);
    }

    /**
     * 逗号分隔的字符串转集合
     */
    public static List<String> StringToList(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Each piece is trimmed and blank pieces are dropped, so " a, ,b," gives [a, b].
        for (String s : str.split(",")) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * "&" 分隔的多条内容(释义、组词、例句、出处)转集合
     */
    public static List<String> StringToImageList(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Unlike StringToList, pieces are not trimmed and inner empties are kept, while
        // String.split drops trailing ones: "x&&y&" gives [x, "", y]. The result is a modifiable
        // ArrayList.
        list.addAll(Arrays.asList(str.split("&")));
        return list;
    }
}
