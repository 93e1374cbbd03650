/*
 * Checks that tapping the photo tile of a custom task, with storage permission missing, first
 * shows PermissionTipDialog naming the permission and its use. Choosing cancel shows a denial
 * toast and requests nothing. Choosing OK asks the system for both storage permissions. The dialog
 * is taken as the latest dialog after each tap, so each tap gets a fresh one.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.galrovo.teacher.dialog.PermissionTipDialog;
import com.galrovo.teacher.ui.activity.task.CustomTaskActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** A permission the app lacks is explained in PermissionTipDialog first: 取消 denies it, 确定 asks the system. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Only starts the shared stub server; this test keeps no reference to it.
        TestApp.server();
    }

    /** The custom task's "照片/视频" tile. */
    private static PermissionTipDialog tapAddPhoto(CustomTaskActivity custom) {
        // Row 0 of the image list is the add tile; its cover image is the tap target.
        click(Views.row(custom.findViewById(R.id.image_RecyclerView), 0).findViewById(R.id.cover_iv));
        // The cast assumes the tap opened the tip dialog, which happens only while storage
        // permission is missing.
        return (PermissionTipDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theTipExplainsThePermissionThenDeniesOrAsks() throws Exception {
        // EntireBookTest.assign opens the assignment choice and taps the custom task entry, which
        // then starts CustomTaskActivity.
        EntireBookTest.assign(TestApp.loginToMain(), R.id.custom_task_layout);
        CustomTaskActivity custom = next(CustomTaskActivity.class);

        PermissionTipDialog tip = tapAddPhoto(custom);
        assertEquals("获取文件读写权限", text(tip, R.id.permission_name_tv));
        assertEquals("用于读取相册和拍照保存图片", text(tip, R.id.message_tv));
        click(tip.findViewById(R.id.cancel_tv));
        assertEquals("权限被拒绝，无法使用该功能", ShadowToast.getTextOfLatestToast());
        // Cancelling must not reach the system request, so no permission request is recorded.
        assertNull(shadowOf(custom).getLastRequestedPermission());

        tip = tapAddPhoto(custom);
        click(tip.findViewById(R.id.ok_tv));
        // The request lists write before read, and assertArrayEquals checks that order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(custom).getLastRequestedPermission().requestedPermissions);
    }
}
