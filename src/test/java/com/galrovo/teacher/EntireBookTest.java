/*
 * Checks assigning a whole book. The test picks every class of the grade, opens the whole-book
 * kind, then goes through a book, its chapters, its exercises, the preview and publish. It then
 * reads the published tasks straight from the stub server's store, and finally looks for the task
 * and its deadline on the home list, the unfinished tasks and the history. texts gathers all text
 * under a screen, so each step can wait for or assert content without knowing its view ids.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.adapter.ExtracurricularTaskAdapter;
import com.galrovo.teacher.bean.OutSideTaskListBean;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.task.AssignTaskActivity;
import com.galrovo.teacher.ui.activity.task.AssignTaskSuccessActivity;
import com.galrovo.teacher.ui.activity.task.EntireBookDetailActivity;
import com.galrovo.teacher.ui.activity.task.EntireBookExercisesActivity;
import com.galrovo.teacher.ui.activity.task.EntireBookSeriesActivity;
import com.galrovo.teacher.ui.activity.task.ExtracurricularTaskActivity;
import com.galrovo.teacher.ui.activity.task.HistoryTaskActivity;
import com.galrovo.teacher.ui.activity.task.PreviewHomeworkActivity;
import com.galrovo.teacher.ui.activity.task.PreviewSingleTaskActivity;
import com.galrovo.teacher.ui.activity.task.SelectedTaskClassActivity;
import com.galrovo.teacher.ui.activity.task.TaskSituationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Assigning a whole book: classes → 整书系列 → a book → its chapters → exercises → preview → publish, then the lists. */
@RunWith(RobolectricTestRunner.class)
public class EntireBookTest {

    /**
     * Kept so the stored tasks can be read back after publishing.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /** Every text on show under a view; lists are laid out tall enough to show all their rows. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A TextView's text is appended whatever its own visibility; only a ViewGroup that is not
        // shown has its children skipped.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        // The layout is done before the children are walked, so every row exists as a child.
        if (view instanceof RecyclerView) Views.layOut((RecyclerView) view);
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Home → 布置任务 → the kind of task → all classes of the first grade → 下一步. */
    static void assign(MainActivity main, int kind) {
        // Waits for a known class name before selecting all, so the select-all acts on the loaded
        // list. In the test below, that selection makes one task per class.
        click(main.findViewById(R.id.assign_task_tv));
        click(next(AssignTaskActivity.class).findViewById(kind));
        SelectedTaskClassActivity classes = next(SelectedTaskClassActivity.class);
        waitFor("the classes", () -> texts(classes).contains("三年级一班"));
        click(classes.findViewById(R.id.class_select_all_layout));
        click(classes.findViewById(R.id.commit_tv));
    }

    @Test
    public void publishesAWholeBookThatTheListsShow() throws Exception {
        MainActivity main = TestApp.loginToMain();
        assign(main, R.id.extracurricular_task_layout);

        ExtracurricularTaskActivity kinds = next(ExtracurricularTaskActivity.class);
        List<OutSideTaskListBean> kindRows = ((ExtracurricularTaskAdapter) ((RecyclerView) kinds.findViewById(R.id.m_RecyclerView)).getAdapter()).getMyResults();
        waitFor("the extracurricular kinds", () -> !kindRows.isEmpty());
        int wholeBook = 0;
        while (kindRows.get(wholeBook).getType() != 0 && kindRows.get(wholeBook).getType() != 4) wholeBook++; // 整书系列
        click(Views.row(kinds.findViewById(R.id.m_RecyclerView), wholeBook));
        EntireBookSeriesActivity series = next(EntireBookSeriesActivity.class);
        click(Views.row(series.findViewById(R.id.m_RecyclerView), 0));

        EntireBookDetailActivity detail = next(EntireBookDetailActivity.class);
        // The detail screen loads its chapters after opening, so the test waits for the third one.
        waitFor("the chapters", () -> texts(detail).contains("第三章 稻草人"));
        assertTrue(texts(detail).contains("预计阅读时长：6小时"));
        click(detail.findViewById(R.id.my_bottom_commit_tv));

        EntireBookExercisesActivity exercises = next(EntireBookExercisesActivity.class);
        waitFor("the exercise tabs", () -> texts(exercises).contains("阅读检测"));
        click(exercises.findViewById(R.id.my_bottom_commit_tv));

        PreviewSingleTaskActivity preview = next(PreviewSingleTaskActivity.class);
        assertTrue(texts(preview).contains("第一章 小白船"));
        // The preview shows the 14 days that the stored end date is checked against below.
        assertTrue(texts(preview).contains("预计阅读完成时间14天"));
        click(preview.findViewById(R.id.my_bottom_commit_tv));

        PreviewHomeworkActivity publish = next(PreviewHomeworkActivity.class);
        assertTrue(texts(publish).contains("预计阅读完成时间14天"));
        ((EditText) publish.findViewById(R.id.name_et)).setText("读稻草人");
        click(publish.findViewById(R.id.commit_tv));
        // The success screen only opens once the publish request has returned.
        next(AssignTaskSuccessActivity.class);

        // read back from the store: one task per class, the book's chapters, 14 days from start to end
        List<JsonObject> stored = new ArrayList<>();
        // tasksJson holds every stored task, so filtering by the name typed above leaves only this
        // publish's tasks.
        for (JsonElement t : JsonParser.parseString(server.tasksJson()).getAsJsonArray()) {
            if ("读稻草人".equals(t.getAsJsonObject().get("name").getAsString())) stored.add(t.getAsJsonObject());
        }
        // Two tasks, one for each class selected in assign.
        assertEquals(2, stored.size());
        JsonObject task = stored.get(0);
        assertEquals(4, task.get("taskType").getAsInt());
        assertEquals(701, task.get("bookId").getAsInt());
        // expectTime is in seconds: the 6 hours shown on the detail screen is 6 × 3600 = 21600.
        assertEquals(6 * 3600, task.get("expectTime").getAsInt());
        JsonObject book = task.getAsJsonArray("teacherTasks").get(0).getAsJsonObject();
        assertEquals("稻草人", book.get("name").getAsString());
        assertEquals(3, book.getAsJsonArray("chapters").size());
        String start = task.get("publishDate").getAsString(), end = task.get("endDate").getAsString();
        // Only the first 10 characters are compared, so the time of day plays no part; the end
        // must be today plus 14 days.
        assertEquals(LocalDate.now().toString(), start.substring(0, 10));
        assertEquals(LocalDate.now().plusDays(14).toString(), end.substring(0, 10));
        // The first 16 characters of the end value are what the lists are expected to show after
        // 截止时间：.
        String deadline = "截止时间：" + end.substring(0, 16);

        // the lists: the home day list, the unfinished tasks, the history
        ((SmartRefreshLayout) main.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        waitFor("the home day list", () -> texts(main).contains("读稻草人"));
        click(main.findViewById(R.id.unfinished_task_layout));
        TaskSituationActivity situation = next(TaskSituationActivity.class);
        waitFor("the unfinished tasks", () -> texts(situation).contains("读稻草人") && texts(situation).contains(deadline));
        // The history is opened from main, not from the unfinished-tasks screen.
        click(main.findViewById(R.id.history_task_layout));
        HistoryTaskActivity history = next(HistoryTaskActivity.class);
        waitFor("the history", () -> texts(history).contains("读稻草人") && texts(history).contains(deadline));
    }
}
