/*
 * Drives the correcting flow end to end under Robolectric against the stub server. It runs from a
 * class's task page into the correcting screen, then through the dictation and memory-writing
 * detail screens, where marks are flipped and submitted, and finally checks that each screen read
 * back the stored results. The one test keeps the class page and the correcting screen open
 * throughout, so later assertions depend on the earlier submissions having been saved.
 * toggleAndSubmit waits for the named student's answers before touching a tag, because one detail
 * screen steps from student to student.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.CheckPage.find;
import static com.galrovo.teacher.CheckPage.perClassPage;
import static com.galrovo.teacher.CheckPage.row;
import static com.galrovo.teacher.CheckPage.text;
import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.task.CorrectingTaskActivity;
import com.galrovo.teacher.ui.activity.task.CorrectingTaskDetailActivity;
import com.galrovo.teacher.ui.fragment.task.CheckTaskDetailInfoFragment;
import com.galrovo.teacher.ui.fragment.task.CorrectingDictationTaskFragment;
import com.galrovo.teacher.ui.fragment.task.CorrectingMemoryWriteTaskFragment;
import com.galrovo.teacher.widget.HeaderView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Correcting dictation and memory writing: 未批改 → the kinds to correct → each student's answers marked and submitted. */
@RunWith(RobolectricTestRunner.class)
public class CorrectingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the tests, so the app's requests have a server to reach.
        TestApp.server();
    }

    @Test
    public void marksChangedEachWayAreSavedAndChangeTheAccuracy() throws Exception {
        // The class page is kept and checked again after both kinds are submitted.
        CheckTaskDetailInfoFragment page = perClassPage(CheckPage.TASK_TO_CORRECT);
        // One uncorrected student each for the two students; it must fall to 0 by the end.
        assertEquals("2", text(page.getView(), R.id.uncorrected_count_tv));
        assertEquals("100", text(row(page.getView(), R.id.name_tv, "张小明"), R.id.accuracy_tv));
        click(page.getView().findViewById(R.id.uncorrected_layout));
        CorrectingTaskActivity correcting = next(CorrectingTaskActivity.class);
        // Both kinds' fragments are used below, so the test waits until the memory-writing one has
        // been added.
        waitFor("the kinds to correct", () -> find(correcting, CorrectingMemoryWriteTaskFragment.class) != null);
        // The count is of kinds, not students: 0 of the 2 kinds (dictation, memory writing) is
        // done.
        assertEquals("已批改0/2", title(correcting));
        View dictation = find(correcting, CorrectingDictationTaskFragment.class).getView();
        assertEquals("正确率100%", text(row(dictation, R.id.name_tv, "张小明"), R.id.accuracy_tv));
        // 66.7% fits one wrong answer in three, the one the second student gets marked right
        // below.
        assertEquals("正确率66.7%", text(row(dictation, R.id.name_tv, "李小红"), R.id.accuracy_tv));

        // dictation: 张小明's right 钥匙 marked wrong, then 李小红's wrong 钥是 marked right
        click(dictation.findViewById(R.id.commit_tv));
        // After a submit this detail screen moves on to the next student rather than closing, so
        // one reference serves both students.
        CorrectingTaskDetailActivity detail = next(CorrectingTaskDetailActivity.class);
        toggleAndSubmit(detail, "张小明", "钥匙");
        // The toast confirms the first student's save before the second student is toggled.
        waitFor("the saved toast", () -> "批改成功".equals(ShadowToast.getTextOfLatestToast()));
        toggleAndSubmit(detail, "李小红", "钥是");
        waitFor("the last student to close the screen", detail::isFinishing);
        // Both students' dictation is now submitted, which completes one of the 2 kinds, so the
        // title reads 1/2.
        waitFor("the correcting list to be read again", () -> "已批改1/2".equals(title(correcting)));

        // memory writing of two poems: 张小明's first line of 山行 and second of 夜书所见 marked wrong, each poem keeping
        // its own lines and marks; 李小红's 停车坐爱风林晚 marked right
        Fragment memory = find(correcting, CorrectingMemoryWriteTaskFragment.class);
        click(memory.getView().findViewById(R.id.commit_tv));
        CorrectingTaskDetailActivity memoryDetail = next(CorrectingTaskDetailActivity.class);
        // The tag list fills after a request, so it is polled before any tag is clicked.
        waitFor("张小明's answers", () -> ((RecyclerView) memoryDetail.findViewById(R.id.mTagRecyclerView)).getAdapter().getItemCount() > 0);
        // The test marks a line of 山行, switches to 夜书所见 to mark its second line, and then switches
        // back. This checks that changing the poem selector neither loses nor moves the marks.
        click(tag(memoryDetail, "远上寒山石径斜，"));
        click(row(memoryDetail.findViewById(R.id.selectRecyclerView), R.id.mTextView, "夜书所见"));
        click(tag(memoryDetail, "江上秋风动客情。"));
        click(row(memoryDetail.findViewById(R.id.selectRecyclerView), R.id.mTextView, "山行"));
        assertTrue("山行's mark kept", tag(memoryDetail, "远上寒山石径斜，").findViewById(R.id.status_iv).isSelected());
        assertFalse(tag(memoryDetail, "白云生处有人家。").findViewById(R.id.status_iv).isSelected());
        // Submitting the first student takes the screen on to the second student, whom
        // toggleAndSubmit waits for by name.
        click(memoryDetail.findViewById(R.id.to_check_layout));
        toggleAndSubmit(memoryDetail, "李小红", "停车坐爱风林晚，");
        waitFor("all corrected", () -> "已批改2/2".equals(title(correcting)));

        // read again: the rates, the class's page, and the marks themselves
        View dictationAgain = find(correcting, CorrectingDictationTaskFragment.class).getView();
        // The rates have swapped: the first student now has one of three wrong, and the second has
        // none.
        assertEquals("正确率66.7%", text(row(dictationAgain, R.id.name_tv, "张小明"), R.id.accuracy_tv));
        assertEquals("正确率100%", text(row(dictationAgain, R.id.name_tv, "李小红"), R.id.accuracy_tv));
        // The class page reloads on its own, so the test polls until no uncorrected students
        // remain.
        waitFor("the class's page to be read again", () -> "0".equals(text(page.getView(), R.id.uncorrected_count_tv)));
        assertEquals("72.7", text(row(page.getView(), R.id.name_tv, "张小明"), R.id.accuracy_tv));
        // The second student reaches 100 because both of their wrong answers, one per kind, were
        // marked right.
        assertEquals("100", text(row(page.getView(), R.id.name_tv, "李小红"), R.id.accuracy_tv));
        click(row(dictationAgain, R.id.name_tv, "张小明"));
        CorrectingTaskDetailActivity again = next(CorrectingTaskDetailActivity.class);
        // A selected status icon marks a wrong answer, as the unchanged 清凉 shows by staying
        // unselected.
        assertTrue("钥匙 now wrong", tag(again, "钥匙").findViewById(R.id.status_iv).isSelected());
        assertFalse(tag(again, "清凉").findViewById(R.id.status_iv).isSelected());
        // Opening a student from the list shows the saved marks, poem by poem, once the selector
        // is switched.
        click(row(find(correcting, CorrectingMemoryWriteTaskFragment.class).getView(), R.id.name_tv, "张小明"));
        CorrectingTaskDetailActivity poems = next(CorrectingTaskDetailActivity.class);
        assertTrue("山行's first line now wrong", tag(poems, "远上寒山石径斜，").findViewById(R.id.status_iv).isSelected());
        assertFalse(tag(poems, "白云生处有人家。").findViewById(R.id.status_iv).isSelected());
        click(row(poems.findViewById(R.id.selectRecyclerView), R.id.mTextView, "夜书所见"));
        assertTrue("夜书所见's second line now wrong", tag(poems, "江上秋风动客情。").findViewById(R.id.status_iv).isSelected());
        assertFalse(tag(poems, "萧萧梧叶送寒声，").findViewById(R.id.status_iv).isSelected());
    }

    /**
     * Marks one answer the other way and submits. The wait checks both the shown name and a
     * non-empty tag list, so the click cannot land on the previous student's tags while the next
     * student loads.
     */
    private static void toggleAndSubmit(CorrectingTaskDetailActivity detail, String student, String answer) throws Exception {
        waitFor(student + "'s answers", () -> student.equals(text(detail.getWindow().getDecorView(), R.id.name_tv))
                && ((RecyclerView) detail.findViewById(R.id.mTagRecyclerView)).getAdapter().getItemCount() > 0);
        click(tag(detail, answer));
        click(detail.findViewById(R.id.to_check_layout));
    }

    /**
     * Finds an answer's tag by the text inside its content layout.
     */
    private static View tag(CorrectingTaskDetailActivity detail, String answer) {
        return row(detail.findViewById(R.id.mTagRecyclerView), R.id.content_layout, answer);
    }

    /**
     * This header text holds the corrected-of-total count of kinds.
     */
    private static String title(CorrectingTaskActivity screen) {
        return ((HeaderView) screen.findViewById(R.id.header_view)).getTitleLabelText();
    }
}
