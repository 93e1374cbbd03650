/*
 * Tests the home tab against seeded data. The first test picks a seeded day on the calendar and
 * waits for its task to be listed. The second checks that class and system messages each carry an
 * icon and the expected titles. The third checks that each activity's status agrees with its end
 * date compared with today.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.home.ActivitiesActivity;
import com.galrovo.teacher.ui.activity.home.MessageActivity;
import com.galrovo.teacher.ui.fragment.home.ActivitiesFragment;
import com.galrovo.teacher.ui.fragment.home.HomeFragment;
import com.galrovo.teacher.ui.fragment.home.MessageClassFragment;
import com.galrovo.teacher.ui.fragment.home.MessageSystemFragment;
import com.galrovo.teacher.widget.calendarview.CalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/** The home tab: the tasks of a day chosen on the calendar, messages, activities. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    private static RecyclerView list(Fragment fragment) {
        // Every list checked here uses the same id inside its fragment.
        return fragment.getView().findViewById(R.id.m_RecyclerView);
    }

    /** The rows' titles and that each row has its icon. */
    private static HashSet<String> titledRowsWithIcons(Fragment page) {
        RecyclerView rows = list(page);
        // Rows arrive after a request, so the test waits for at least one before checking icons.
        waitFor("messages", () -> rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            assertNotNull(((ImageView) Views.row(rows, i).findViewById(R.id.message_iv)).getDrawable());
        }
        // A set drops order and repeats, so only which titles appear is compared.
        return new HashSet<>(Views.texts(rows, R.id.message_title_tv));
    }

    @Test
    public void aDayChosenOnTheCalendarListsItsTasks() throws Exception {
        // seeded tasks by day; the app asks for the day as yyyy/M/d, shorter on days or months 1-9: take such a day when there is one
        Map<Integer, String> seeded = new LinkedHashMap<>();
        seeded.put(-3, "大青树下的小学预习任务");
        seeded.put(-2, "我的好朋友（小练笔）");
        seeded.put(-7, "《稻草人》整本书阅读");
        seeded.put(-10, "第一单元测试");
        // offset starts at -3 and is always one of the seeded keys, so name below is never null.
        // For example, when all four days fall in months 10 to 12 on days 10 or later, no day
        // qualifies and offset stays -3.
        int offset = -3;
        for (int days : seeded.keySet()) {
            LocalDate d = LocalDate.now().plusDays(days);
            if (offset == -3 && (d.getMonthValue() < 10 || d.getDayOfMonth() < 10)) {
                offset = days;
            }
        }
        LocalDate day = LocalDate.now().plusDays(offset);

        MainActivity main = TestApp.loginToMain();
        HomeFragment home = Views.fragment(main, HomeFragment.class);
        CalendarView calendar = home.getView().findViewById(R.id.calendar_View);
        // The calendar is moved to the chosen day, then the task list is polled until it is
        // visible and holds that day's seeded title.
        calendar.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        RecyclerView tasks = list(home);
        String name = seeded.get(offset);
        waitFor(name + " on " + day, () -> tasks.getVisibility() == View.VISIBLE && Views.texts(tasks, R.id.title_tv).contains(name));
    }

    @Test
    public void messagesAreTitledByTheirKind() throws Exception {
        MainActivity main = TestApp.loginToMain();
        click(main.findViewById(R.id.message_layout));
        MessageActivity messages = next(MessageActivity.class);
        // Class messages and system messages sit in separate fragments, each checked on its own.
        assertEquals(new HashSet<>(Arrays.asList("消息提醒", "班级报告")), titledRowsWithIcons(Views.fragment(messages, MessageClassFragment.class)));
        assertEquals(new HashSet<>(Arrays.asList("系统消息")), titledRowsWithIcons(Views.fragment(messages, MessageSystemFragment.class)));
    }

    @Test
    public void activitiesShowEndedOnlyWhenTheirDatesHavePassed() throws Exception {
        MainActivity main = TestApp.loginToMain();
        click(main.findViewById(R.id.activity_layout));
        ActivitiesActivity activities = next(ActivitiesActivity.class);
        RecyclerView rows = list(Views.fragment(activities, ActivitiesFragment.class));
        waitFor("activities", () -> rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = Views.row(rows, i);
            String dates = ((TextView) row.findViewById(R.id.date_tv)).getText().toString();
            // The end date is whatever follows 至 and must parse as ISO yyyy-MM-dd. Because ended
            // means strictly before today, an activity ending today still shows 进行中.
            boolean ended = LocalDate.parse(dates.substring(dates.indexOf('至') + 1).trim()).isBefore(LocalDate.now());
            // The row's dates are the assertion message, so a failure names the activity.
            assertEquals(dates, ended ? "已结束" : "进行中", ((TextView) row.findViewById(R.id.status_tv)).getText().toString());
        }
    }
}
