/*
 * Requests runtime permissions, showing an explanation dialog first. getPermissions answers at
 * once with true when every permission is already granted. It answers at once with false when the
 * activity is not a FragmentActivity or is finishing. Otherwise it shows PermissionTipDialog, and
 * confirming it adds a headless PermissionFragment that asks the system and reports the combined
 * result. Dismissing the dialog without confirming reports false.
 */
package com.galrovo.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrovo.teacher.dialog.PermissionTipDialog;

/**
 * 动态权限申请：已全部授权时直接回调；否则先弹出说明提示框(PermissionTipDialog)，确定后向系统申请，结果通过 MyClickListener 回调
 */
public class PermissionsHelper {

    private static final String TAG = "PermissionsHelper";

    public interface MyClickListener {
        /**
         * @param isGranted 是否已获得全部权限
         */
        void onClick(boolean isGranted);
    }

    /**
     * @param title       提示框的标题
     * @param content     具体的提示内容
     * @param permissions 要申请的权限
     */
    public static void getPermissions(Context context, final Activity activity, String title, String content,
                                      final MyClickListener listener, final String... permissions) {
        // With zero permissions isAllGranted returns true, so an empty request succeeds without
        // any dialog.
        if (isAllGranted(context, permissions)) {
            listener.onClick(true);
            return;
        }
        // A FragmentManager is needed to host PermissionFragment, and no dialog can be shown on a
        // finishing activity, so both cases report false at once.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            listener.onClick(false);
            return;
        }
        // A one-element array gives the anonymous listeners a shared mutable flag. It tells
        // onDismiss whether the confirm click has already handed the result over to the fragment.
        final boolean[] allowed = {false};
        PermissionTipDialog dialog = new PermissionTipDialog(activity, activity.getWindowManager(), title, content);
        // Back presses and outside touches no longer close the dialog.
        dialog.setCancelable(false);
        dialog.onClickListener(new PermissionTipDialog.MyClickListener() {
            @Override
            public void onClick(View view, int type) {
                // This is set before the fragment is added so that a later dismiss does not also
                // report false.
                allowed[0] = true;
                // The listener and permissions are assigned as plain fields, not fragment
                // arguments, so they exist only on this fragment instance.
                PermissionFragment fragment = new PermissionFragment();
                fragment.listener = listener;
                fragment.permissions = permissions;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, TAG).commitAllowingStateLoss();
            }
        });
        //取消：未获得权限
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!allowed[0]) {
                    listener.onClick(false);
                }
            }
        });
        dialog.show();
    }

    private static boolean isAllGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!CommonUtils.permissionCheck(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 无界面的 Fragment，负责向系统申请权限并接收结果
     */
    public static class PermissionFragment extends Fragment {

        /**
         * onRequestPermissionsResult checks this code so that results from other requests on this
         * fragment are ignored.
         */
        private static final int REQUEST_CODE = 1024;

        private MyClickListener listener;
        private String[] permissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // 页面重建后回调已丢失
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied.
            // Otherwise every entry must be PERMISSION_GRANTED; for example {GRANTED, DENIED}
            // gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // The fragment removes itself before calling back, so a finished request leaves no
            // fragment in the activity.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                listener.onClick(granted);
            }
        }
    }
}
