/*
 * Opens tasks from the teacher's history through Robolectric and checks what CheckTaskActivity
 * shows for them. That covers submission counts, the students behind each counter, per-kind
 * accuracy of questions and, for a whole-book task, each reader's own answers. Each test logs in
 * and calls open with the history tab and type. It then reads the detail fragment on pager page 0
 * and the accuracy fragment on page 1. The second test also presses 检查 and waits for a rebuilt
 * page without that button.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrovo.teacher.dialog.TaskDetailStudentsDialog;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.task.CheckEntireBookTaskAccuracyInfoFragment;
import com.galrovo.teacher.ui.activity.task.CheckTaskActivity;
import com.galrovo.teacher.ui.activity.task.CorrectingTaskActivity;
import com.galrovo.teacher.ui.activity.task.TaskDetailExercisesActivity;
import com.galrovo.teacher.ui.activity.task.TaskDetailExercisesListActivity;
import com.galrovo.teacher.ui.fragment.task.CheckTaskAccuracyInfoFragment;
import com.galrovo.teacher.ui.fragment.task.CheckTaskDetailInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Checking a task from the history: who did what, 检查, the accuracy of questions and of readers of a whole book. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, so both tests log in to the same server.
        TestApp.server();
    }

    /** Opens the task with this name from the history tab (1 预习, 3 课外, 5 单元检测) of its type. */
    private static CheckTaskActivity open(int tab, int taskType, String name) throws Exception {
        MainActivity main = TestApp.loginToMain();
        RecyclerView rows = Views.history(main, tab, taskType);
        // The row is picked by the index of its title, so its place in the history does not
        // matter.
        click(Views.row(rows, Views.texts(rows, R.id.title_tv).indexOf(name)));
        return next(CheckTaskActivity.class);
    }

    /** The names in the students dialog that the counter opens, with the dialog's title. */
    private static List<String> students(View info, int counter, String title) {
        click(info.findViewById(counter));
        // The wait needs the latest dialog to be a showing students dialog with this title, so a
        // dialog left over from an earlier counter does not count.
        waitFor(title, () -> ShadowDialog.getLatestDialog() instanceof TaskDetailStudentsDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> names = Views.texts(dialog.findViewById(R.id.m_RecyclerView), R.id.name_tv);
        // Closing the dialog lets the next counter's dialog be told apart by its title.
        click(dialog.findViewById(R.id.close_iv));
        return names;
    }

    @Test
    public void aTaskToCheckListsWhoDidWhatAndItsQuestionsAccuracy() throws Exception {
        CheckTaskActivity check = open(1, 0, "大青树下的小学预习任务");
        View info = Views.fragment(check, CheckTaskDetailInfoFragment.class).getView();
        // The counts arrive after the page opens; a submit count of 4 shows they have loaded.
        waitFor("the counts", () -> "4".equals(((TextView) info.findViewById(R.id.submit_count_tv)).getText().toString()));
        assertEquals(View.VISIBLE, info.findViewById(R.id.check_tv).getVisibility());
        List<String> handedIn = Arrays.asList("张小明", "李小红", "王小刚", "赵小雨");
        assertEquals(handedIn, students(info, R.id.submit_layout, "已完成的学生"));
        assertEquals(Arrays.asList("陈小乐"), students(info, R.id.unfinished_layout, "未完成的学生"));
        click(info.findViewById(R.id.uncorrected_layout)); // its dictation is corrected on its own screen
        next(CorrectingTaskActivity.class);

        // 题目正确率: each kind of item, and the exercises' own screen
        ((ViewPager) check.findViewById(R.id.m_viewpager)).setCurrentItem(1);
        RecyclerView kinds = Views.fragment(check, CheckTaskAccuracyInfoFragment.class).getView().findViewById(R.id.m_RecyclerView);
        Views.row(kinds, 0);
        List<String> names = Views.texts(kinds, R.id.type_tv);
        // The accuracy page lists one row per kind of item, in this order.
        assertEquals(Arrays.asList("朗读", "听写", "课后练习"), names);
        click(Views.row(kinds, names.indexOf("课后练习")));
        TaskDetailExercisesListActivity exercises = next(TaskDetailExercisesListActivity.class);
        // The expected text is built from the same string resource with 50, so only the percentage
        // is checked and not the wording around it.
        waitFor("the exercises' accuracy", () -> exercises.getString(R.string.correcting_task_total_percent_text, "50")
                .equals(((TextView) exercises.findViewById(R.id.accuracy_tv)).getText().toString()));
    }

    @Test
    public void eachReaderOfAWholeBookOpensTheirOwnQuestionsAndACheckedTaskOffersNoCheck() throws Exception {
        CheckTaskActivity check = open(3, 4, "《稻草人》整本书阅读");
        View info = Views.fragment(check, CheckTaskDetailInfoFragment.class).getView();
        waitFor("the counts", () -> "3".equals(((TextView) info.findViewById(R.id.submit_count_tv)).getText().toString()));
        assertEquals(View.VISIBLE, info.findViewById(R.id.check_tv).getVisibility());

        ((ViewPager) check.findViewById(R.id.m_viewpager)).setCurrentItem(1);
        RecyclerView readers = Views.fragment(check, CheckEntireBookTaskAccuracyInfoFragment.class).getView().findViewById(R.id.m_RecyclerView);
        Views.row(readers, 2);
        assertEquals(Arrays.asList("张小明", "李小红", "王小刚"), Views.texts(readers, R.id.name_tv));
        // Row 2 is the third reader, 王小刚.
        click(Views.row(readers, 2));
        TaskDetailExercisesActivity questions = next(TaskDetailExercisesActivity.class);
        // 王小刚 answered the first of the two questions right
        assertEquals(questions.getString(R.string.task_detail_exercises_correct_text, 1),
                ((TextView) questions.findViewById(R.id.right_count_tv)).getText().toString());
        // Two questions in the title list, matching the right count of 1 checked above.
        assertEquals(2, ((RecyclerView) questions.findViewById(R.id.title_RecyclerView)).getAdapter().getItemCount());

        // 检查: the task's page comes back without it
        ((ViewPager) check.findViewById(R.id.m_viewpager)).setCurrentItem(0);
        click(info.findViewById(R.id.check_tv));
        waitFor("the checked task's page", () -> {
            View now = Views.fragment(check, CheckTaskDetailInfoFragment.class).getView();
            // now != info requires a new view for the fragment rather than the old one with the
            // button hidden, and the button must be GONE.
            return now != null && now != info && now.findViewById(R.id.check_tv).getVisibility() == View.GONE;
        });
    }
}
