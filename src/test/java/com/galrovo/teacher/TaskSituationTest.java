/*
 * Exercises the task overview reached from the home screen's three counters. Each counter opens
 * TaskSituationActivity with the fragment for its kind: to be checked, unfinished or unreleased.
 * Time changes go through the app's own picker dialog: pick() sets its NumberPicker columns by
 * walking the dialog's view tree, and each test then waits for the toast and the changed list.
 * Tests that change a seed task on the StubServer set it back directly through NetWorkClient, so
 * the other tests start from the same seed. Rows are found only among the children the
 * RecyclerView has laid out.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.task.CheckTaskActivity;
import com.galrovo.teacher.ui.activity.task.TaskSituationActivity;
import com.galrovo.teacher.ui.fragment.task.CheckDaysTaskAccuracyFragment;
import com.galrovo.teacher.ui.fragment.task.TaskSituationCheckFragment;
import com.galrovo.teacher.ui.fragment.task.TaskSituationNotReleaseFragment;
import com.galrovo.teacher.ui.fragment.task.TaskSituationUnfinishedFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Task situation (任务概况): a task's end and start times changed as the app offers them and read back, reminding, and daily accumulation. */
@RunWith(RobolectricTestRunner.class)
public class TaskSituationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before the Application starts, so the app points at this server.
        TestApp.server();
    }

    /** From the home screen's counter (check_task/unfinished_task/not_release_task layout) to the overview's fragment of that kind. */
    private static View situation(int counter, Class<? extends Fragment> kind) throws Exception {
        // Each call goes through the launcher and logs in afresh.
        MainActivity main = TestApp.loginToMain();
        click(main.findViewById(counter));
        // Returns the view of the overview's fragment of the requested class.
        return Views.fragment(next(TaskSituationActivity.class), kind).getView();
    }

    /** The list's row whose title_tv reads the title, or null. */
    private static View rowTitled(RecyclerView list, String title) {
        // Lays the list out first, so rows bound from freshly loaded data are children when the
        // search starts.
        Views.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title_tv);
            // contentEquals compares with the CharSequence directly. t is null for a child that
            // has no title_tv, and that child is skipped.
            if (t != null && title.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View waitForRow(RecyclerView list, String title) {
        // waitFor returns nothing, so the row is looked up once more after the condition holds.
        waitFor(title, () -> rowTitled(list, title) != null);
        return rowTitled(list, title);
    }

    /**
     * Collects in pre-order, each parent before its children, so views come out in layout order.
     * pick() relies on this order to match pickers to columns.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** Turns the open time picker's columns (year, month, day, hour, minute) to the time and confirms. */
    private static void pick(Calendar time) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // Calendar.MONTH counts from 0, so 1 is added to match the picker; a March date gives
        // MONTH 2, which becomes 3. The array's order has to match the pickers' order in the
        // dialog.
        int[] values = {time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
        int column = 0;
        View confirm = null;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                NumberPicker p = (NumberPicker) v;
                int old = p.getValue();
                p.setValue(values[column++]);
                // setValue alone does not notify the picker's listener, so the listener is called
                // by hand through the shadow so the dialog records the new value.
                shadowOf(p).getOnValueChangeListener().onValueChange(p, old, p.getValue());
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                confirm = v;
            }
        }
        click(confirm);
    }

    /**
     * Today plus the given number of days, at the given hour with minutes zeroed; inDays(3, 22) is
     * three days from now at 22:00.
     */
    private static Calendar inDays(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    @Test
    public void unfinishedTaskGetsALaterEndTime() throws Exception {
        RecyclerView list = situation(R.id.unfinished_task_layout, TaskSituationUnfinishedFragment.class).findViewById(R.id.m_RecyclerView);
        // The end-time button on the row opens the picker dialog.
        click(waitForRow(list, "每日成语积累").findViewById(R.id.amend_end_time_tv));
        pick(inDays(3, 22));
        waitFor("修改成功", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the date part of the formatted value is used; the time in the expected text comes
        // from the 22:00 picked above.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(inDays(3, 0).getTime());
        waitFor("the new end time in the list", () -> {
            View row = rowTitled(list, "每日成语积累");
            // The list shows the label, then yyyy-MM-dd and the time, so the 22:00 pick must read
            // back as 22:00.
            return row != null && ("截止时间：" + day + " 22:00").contentEquals(((TextView) row.findViewById(R.id.end_up_tv)).getText());
        });

        // the seed's task back as it was, for the other tests
        String end = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ROOT).format(inDays(3, 21).getTime());
        // Calls the client directly and blocks for the first response; the test expects code "0".
        assertEquals("0", NetWorkClient.getInstance().updateAsOfTime("7004", end).toBlocking().first().code);
    }

    @Test
    public void toBeCheckedTaskRemindsItsUnfinishedStudents() throws Exception {
        RecyclerView list = situation(R.id.check_task_layout, TaskSituationCheckFragment.class).findViewById(R.id.m_RecyclerView);
        // Tapping the row itself, rather than one of its buttons, opens CheckTaskActivity.
        click(waitForRow(list, "大青树下的小学预习任务"));
        CheckTaskActivity check = next(CheckTaskActivity.class);
        // Checks for null too, since the remind button may not be there until the task detail
        // loads.
        waitFor("the remind button", () -> check.findViewById(R.id.remind_tv) != null
                && check.findViewById(R.id.remind_tv).getVisibility() == View.VISIBLE);
        click(check.findViewById(R.id.remind_tv));
        waitFor("操作成功", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unreleasedTaskStartedNowIsReleased() throws Exception {
        View notReleased = situation(R.id.not_release_task_layout, TaskSituationNotReleaseFragment.class);
        RecyclerView list = notReleased.findViewById(R.id.m_RecyclerView);
        click(waitForRow(list, "秋天的观察日记").findViewById(R.id.amend_start_time_tv));
        // Picking the current time as the start moves the task from unreleased to unfinished.
        pick(Calendar.getInstance());
        waitFor("修改成功", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row leaving this list shows the list was reloaded after the change.
        waitFor("the task to leave 未发布", () -> rowTitled(list, "秋天的观察日记") == null);
        // The unfinished fragment lives in the same TaskSituationActivity, which is reached
        // through the list view's context.
        RecyclerView unfinished = Views.fragment((FragmentActivity) notReleased.getContext(), TaskSituationUnfinishedFragment.class).getView().findViewById(R.id.m_RecyclerView);
        assertNotNull(waitForRow(unfinished, "秋天的观察日记"));

        // the seed's task back as it was, for the other tests
        String start = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ROOT).format(inDays(1, 8).getTime());
        assertEquals("0", NetWorkClient.getInstance().updateStartTime("7003", start).toBlocking().first().code);
    }

    @Test
    public void dailyAccumulationShowsEachWeeksStudy() throws Exception {
        RecyclerView list = situation(R.id.unfinished_task_layout, TaskSituationUnfinishedFragment.class).findViewById(R.id.m_RecyclerView);
        click(waitForRow(list, "每日成语积累"));
        CheckTaskActivity check = next(CheckTaskActivity.class);
        Fragment days = Views.fragment(check, CheckDaysTaskAccuracyFragment.class);
        ViewGroup weeks = days.getView().findViewById(R.id.m_TabLayout);
        // One tab per week: the seed gives two.
        waitFor("the weeks", () -> weeks.getChildCount() == 2);
        assertEquals("第一周", ((TextView) weeks.getChildAt(0)).getText().toString());
        // One count per student, in grid order, for the first week.
        assertEquals("学习3次 学习2次 学习0次 学习0次 学习1次", studyCounts(days));
        // Switching tabs swaps the child fragment. studyCounts waits again for a child view before
        // reading.
        click(weeks.getChildAt(1));
        assertEquals("学习0次 学习0次 学习0次 学习0次 学习0次", studyCounts(days));
    }

    /** The shown week's study counts, student by student. */
    private static String studyCounts(Fragment days) {
        // Waits until a child fragment exists and has created its view, then reads the first child
        // fragment's grid.
        waitFor("the week's students", () -> !days.getChildFragmentManager().getFragments().isEmpty()
                && days.getChildFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView grid = days.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.m_RecyclerView);
        Views.layOut(grid);
        StringBuilder counts = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Joins with single spaces; the first entry gets no leading space.
            counts.append(i == 0 ? "" : " ").append(((TextView) grid.getChildAt(i).findViewById(R.id.accuracy_tv)).getText());
        }
        return counts.toString();
    }
}
