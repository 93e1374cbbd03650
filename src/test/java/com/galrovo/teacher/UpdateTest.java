/*
 * Drives an update check from a real login. It lowers the installed version code to 0, waits for
 * AppUpdateDialog and checks its release notes. It then confirms the dialog and waits for an
 * ACTION_VIEW installer intent. Last, it checks the dialog's final text, the APK MIME type and
 * that the saved file is not empty. TestApp.server() is started once, ahead of the login.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.galrovo.teacher.dialog.AppUpdateDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Version update: a build older than the store's version offers the update, downloads it and opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    @Test
    public void olderBuildDownloadsTheStoresVersionAndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow package manager hands back the PackageInfo it stores, so writing versionCode
        // on it changes what the app reads for its own package.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        int version = installed.versionCode;
        installed.versionCode = 0; // Robolectric keeps the parsed package between tests: put it back after
        try {
            update(app);
        } finally {
            installed.versionCode = version;
        }
    }

    private static void update(Application app) throws Exception {
        TestApp.loginToMain();
        // Polled rather than checked once, since the dialog need not exist yet when loginToMain
        // returns.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.update_message_tv);
        assertEquals("1. 修复已知问题\n2. 优化布置任务体验", message.getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(dialog.findViewById(R.id.update_confirm_tv));
        // A one-element array, because the lambda may only capture effectively final locals; it
        // keeps the found intent across polls.
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> {
            // Each call takes the next queued start, so non-VIEW intents are dropped and the VIEW
            // one is kept in install[0] rather than fetched again.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) {
                install[0] = started;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("下载成功", message.getText().toString());
        // Length above zero shows that bytes were written to this exact path, the Download folder
        // under the app's external files dir.
        File apk = new File(app.getExternalFilesDir("Download"), "teacher_update.apk");
        assertTrue(apk.length() > 0);
    }
}
