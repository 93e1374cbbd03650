/*
 * Drives the per-level comment screen opened from a task's per-class check page. Each level row
 * shows its comment and a selected/total student count. Tapping the comment opens
 * TaskCommentListDialog, where a ready comment can be picked or a new one typed, and commit sends
 * the choices to the StubServer. The screen is then reopened to see the saved comments come back.
 * Level rows are looked up again by their name text each time, because the list rebinds after
 * every change.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.CheckPage.find;
import static com.galrovo.teacher.CheckPage.item;
import static com.galrovo.teacher.CheckPage.perClassPage;
import static com.galrovo.teacher.CheckPage.row;
import static com.galrovo.teacher.CheckPage.text;
import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.dialog.TaskCommentListDialog;
import com.galrovo.teacher.ui.activity.task.TaskCommentActivity;
import com.galrovo.teacher.ui.fragment.task.CheckTaskDetailInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Comments: per level, a ready comment picked or one typed, given to the chosen students and read back. */
@RunWith(RobolectricTestRunner.class)
public class TaskCommentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before the Application starts, so the server setting is in place.
        TestApp.server();
    }

    @Test
    public void aPickedAndATypedCommentAreSavedAndReadBack() throws Exception {
        CheckTaskDetailInfoFragment page = perClassPage(CheckPage.TASK);
        click(page.getView().findViewById(R.id.comment_tv));
        TaskCommentActivity comments = next(TaskCommentActivity.class);
        View a = level(comments, "A"), b = level(comments, "B"), c = level(comments, "C");
        assertEquals("完成得非常棒，继续保持！", text(a, R.id.content_tv));
        // The count reads selected over total students in that level. Here level A has one student
        // and level C has none.
        assertEquals("已选0/1人", text(a, R.id.count_tv));
        assertEquals("已选0/0人", text(c, R.id.count_tv));

        // a level without students offers no comment; nothing chosen, nothing is sent
        click(c.findViewById(R.id.content_tv));
        // Level C has no students, so tapping its comment adds no dialog and find returns null.
        assertNull(find(comments, TaskCommentListDialog.class));
        // Committing with no student chosen only shows a toast; the screen stays open.
        click(comments.findViewById(R.id.commit_tv));
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());

        // A: the second ready comment, for the whole level
        click(a.findViewById(R.id.content_tv));
        // Index 1 is the second ready comment in the dialog's list.
        click(item(dialog(comments).findViewById(R.id.m_RecyclerView), 1));
        // The row is fetched again because picking a comment rebinds the list.
        click(level(comments, "A").findViewById(R.id.select_all_iv));
        // B: a typed comment, for the one student picked
        click(level(comments, "B").findViewById(R.id.content_tv));
        View typing = dialog(comments);
        // Switches the dialog from the ready list to typing a comment.
        click(typing.findViewById(R.id.inout_comment_tv));
        ((EditText) typing.findViewById(R.id.mEditText)).setText("书写有进步，继续加油！");
        // The counter shows the typed length against 100: the eleven characters typed give 11/100.
        assertEquals("11/100", text(typing, R.id.count_tv));
        click(typing.findViewById(R.id.confirm_tv));
        // Tapping the first student in B's own student list selects them, which moves B's count to
        // 1/1.
        click(item(level(comments, "B").findViewById(R.id.m_RecyclerView), 0));
        assertEquals("已选1/1人", text(level(comments, "B"), R.id.count_tv));
        click(comments.findViewById(R.id.commit_tv));
        // waitFor keeps idling the main looper while the save request runs on another thread. The
        // screen finishes itself once the save succeeds.
        waitFor("the comments to be saved", comments::isFinishing);
        assertEquals("评语已保存", ShadowToast.getTextOfLatestToast());

        click(page.getView().findViewById(R.id.comment_tv));
        TaskCommentActivity again = next(TaskCommentActivity.class);
        // Level A now shows the ready comment picked at index 1, as loaded back from the server.
        assertEquals("书写工整，正确率高，值得表扬！", text(level(again, "A"), R.id.content_tv));
        assertEquals("书写有进步，继续加油！", text(level(again, "B"), R.id.content_tv));
    }

    /** The level's row, as the list binds it now. */
    private static View level(TaskCommentActivity screen, String level) {
        // Matches the row whose name_tv reads the level letter among the rows the list currently
        // binds.
        return row(screen.findViewById(R.id.m_RecyclerView), R.id.name_tv, level);
    }

    private static View dialog(TaskCommentActivity screen) {
        // A one-slot array lets the lambda below hand the found dialog back out.
        TaskCommentListDialog[] shown = new TaskCommentListDialog[1];
        // Waits until the dialog fragment exists, its view is created and its list has an adapter,
        // which means its comments are ready to tap.
        waitFor("the comment list", () -> (shown[0] = find(screen, TaskCommentListDialog.class)) != null && shown[0].getView() != null
                && ((RecyclerView) shown[0].getView().findViewById(R.id.m_RecyclerView)).getAdapter() != null);
        return shown[0].getView();
    }
}
