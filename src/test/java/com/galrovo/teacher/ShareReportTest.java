/*
 * Checks the share report screen for one class's check task. It waits for the counts loaded from
 * the store, then reads the graded and uncorrected student groups from nested lists. Next it
 * grants storage and shares to WeChat. That must close the share dialog, save one share_ image to
 * the external cache dir as wide as the scroll view, and show no toast. groups flattens each list
 * into "title [names]" strings, so the lists are compared as plain text.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.CheckPage.item;
import static com.galrovo.teacher.CheckPage.perClassPage;
import static com.galrovo.teacher.CheckPage.text;
import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.dialog.ShareDialog;
import com.galrovo.teacher.ui.activity.task.ShareReportActivity;
import com.galrovo.teacher.ui.fragment.task.CheckTaskDetailInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Sharing a check report: the class's results from the store, a picture of the report, and a share with no client. */
@RunWith(RobolectricTestRunner.class)
public class ShareReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the shared stub server only.
        TestApp.server();
    }

    @Test
    public void theReportIsPicturedAndSharedWhereNoClientAnswers() throws Exception {
        // perClassPage opens the per-class check page for CheckPage.TASK, whose share button
        // starts the report screen.
        CheckTaskDetailInfoFragment page = perClassPage(CheckPage.TASK);
        click(page.getView().findViewById(R.id.share_report_tv));
        ShareReportActivity report = next(ShareReportActivity.class);
        View root = report.getWindow().getDecorView();
        // The report loads in the background; a completed count of 2 marks it loaded, and the
        // other fields are read only after that.
        waitFor("the report", () -> "2".equals(text(root, R.id.complete_count_tv)));
        assertEquals("1", text(root, R.id.not_corrected_count_tv));
        // Each group title is paired with the students bound under it, so a student in the wrong
        // grade group fails the comparison.
        assertEquals(List.of("获得A的学生 [张小明]", "获得B的学生 [李小红]"), groups(report.findViewById(R.id.complete_RecyclerView)));
        assertEquals(List.of("待定正学生 [李小红]"), groups(report.findViewById(R.id.not_corrected_RecyclerView)));

        // Storage is granted before sharing, since saving the report picture needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(report.findViewById(R.id.share_tv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat_tv));
        // The dialog closes even though no WeChat client answers the share.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one file starting with share_ must exist, so a second or missing picture fails.
        File[] saved = report.getExternalCacheDir().listFiles((dir, name) -> name.startsWith("share_"));
        assertEquals(1, saved.length);
        // The saved picture has the scroll view's width, so it pictures the whole report width.
        assertEquals(root.findViewById(R.id.m_NestedScrollView).getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertNull("the missing client is not reported on this screen", ShadowToast.getTextOfLatestToast());
    }

    /** Each group's title and names, as the lists bind them. */
    private static List<String> groups(RecyclerView list) {
        // Reads every group in adapter order; a list with no items gives an empty result.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // item fetches the bound view of the group at position i, so the nested names list can
            // be read from it.
            View group = item(list, i);
            RecyclerView names = group.findViewById(R.id.m_RecyclerView);
            List<String> people = new ArrayList<>();
            // Every name row in the group's nested list is collected in adapter order, giving for
            // example "title [a, b]" for a group of two.
            for (int k = 0; k < names.getAdapter().getItemCount(); k++) people.add(text(item(names, k), R.id.name_tv));
            out.add(text(group, R.id.title_tv) + " " + people);
        }
        return out;
    }
}
