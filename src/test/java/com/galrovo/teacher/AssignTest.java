/*
 * Drives the teacher app under Robolectric against the stub server that TestApp.server() starts
 * once per class, publishing each kind of task and then finding it in the history lists. Every
 * test logs in with TestApp.loginToMain, then assign walks Home → 布置任务 → the kind's button → the
 * class picker, and returns the kind's first screen. next(...) fetches each activity that a click
 * opens, and waitFor polls until an asynchronous load has filled a view. publish names the task on
 * a release screen and waits for the success screen, and history reads the titles of one history
 * tab for one task type. The custom-task tests share customTask, pick and commit, which run in
 * that order: first the submit type and the file, then the end time and the commit.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.task.AssignTaskActivity;
import com.galrovo.teacher.ui.activity.task.AssignTaskSuccessActivity;
import com.galrovo.teacher.ui.activity.task.CustomTaskActivity;
import com.galrovo.teacher.ui.activity.task.EntireBookSeriesActivity;
import com.galrovo.teacher.ui.activity.task.ExercisesListActivity;
import com.galrovo.teacher.ui.activity.task.ExercisesTaskActivity;
import com.galrovo.teacher.ui.activity.task.ExtracurricularReadTaskActivity;
import com.galrovo.teacher.ui.activity.task.ExtracurricularReadTaskDetailActivity;
import com.galrovo.teacher.ui.activity.task.ExtracurricularTaskActivity;
import com.galrovo.teacher.ui.activity.task.MoreExercisesActivity;
import com.galrovo.teacher.ui.activity.task.MultipleTextActivity;
import com.galrovo.teacher.ui.activity.task.MultipleUnitTestingActivity;
import com.galrovo.teacher.ui.activity.task.PreviewCustomTaskActivity;
import com.galrovo.teacher.ui.activity.task.PreviewHomeworkActivity;
import com.galrovo.teacher.ui.activity.task.PreviewTaskActivity;
import com.galrovo.teacher.ui.activity.task.PreviewUnitTestingTaskActivity;
import com.galrovo.teacher.ui.activity.task.SelectTextChaptersActivity;
import com.galrovo.teacher.ui.activity.task.SelectedTaskClassActivity;
import com.galrovo.teacher.ui.activity.task.SingleTextActivity;
import com.galrovo.teacher.ui.activity.task.StudyPlanTaskActivity;
import com.galrovo.teacher.ui.activity.task.StudyPlanTaskDetailActivity;
import com.galrovo.teacher.ui.activity.task.StudyPlanTaskPreviewActivity;
import com.galrovo.teacher.ui.activity.task.StudyPlanTaskReleaseActivity;
import com.galrovo.teacher.ui.activity.task.UnitTestingTaskReleaseActivity;
import com.galrovo.teacher.ui.fragment.home.HomeFragment;
import com.galrovo.teacher.ui.fragment.task.MoreExercisesSystemFragment;
import com.galrovo.teacher.ui.fragment.task.MoreMyExercisesFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/** Assigning each kind of task to 三年级二班 and reading the published task back in the history. */
@RunWith(RobolectricTestRunner.class)
public class AssignTest {

    /**
     * Every assign call picks this class by the text of its row, so the stub server must list it
     * for the logged-in teacher.
     */
    private static final String CLASS = "三年级二班";

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before all tests in the class. The returned server is not kept, because these
        // tests check results only through the app's own screens.
        TestApp.server();
    }

    /** Home → 布置任务 → the kind → the class chosen → the kind's first screen. */
    private static <T extends Activity> T assign(MainActivity main, int kind, Class<T> first) {
        // The home fragment is found on the given main activity, so main must be showing home when
        // assign is called.
        HomeFragment home = Views.fragment(main, HomeFragment.class);
        click(home.getView().findViewById(R.id.release_task_tv));
        // kind is the layout id of the kind's button on AssignTaskActivity, for example
        // R.id.preview_task_layout for a lesson task or R.id.custom_task_layout for a custom task.
        click(next(AssignTaskActivity.class).findViewById(kind));
        SelectedTaskClassActivity classes = next(SelectedTaskClassActivity.class);
        RecyclerView grades = classes.findViewById(R.id.m_RecyclerView);
        // The first row is fetched before the list is searched by text. The returned row itself is
        // not used.
        Views.row(grades, 0);
        // The click goes to the parent of the view that shows CLASS, which is the row item around
        // the label, not the label itself.
        click((View) Views.withText(grades, CLASS).getParent());
        click(classes.findViewById(R.id.commit_tv));
        // The screen opened after the class commit is returned as the type the caller expects.
        return next(first);
    }

    /** Names the task on a publish screen and publishes it. */
    private static void publish(Activity screen, String name) {
        ((EditText) screen.findViewById(R.id.name_et)).setText(name);
        // The callers treat the success screen opening as proof that the publish went through, and
        // only then read history.
        click(screen.findViewById(R.id.commit_tv));
        next(AssignTaskSuccessActivity.class);
    }

    /** The task names in the history tab (0 全部, 1 预习, 3 课外, 4 自定义, 5 单元检测) listing the tasks type. */
    private static List<String> history(MainActivity main, int tab, int taskType) {
        // Titles are read from each row's R.id.title_tv. The tab index and the task type are
        // passed to Views.history unchanged.
        return Views.texts(Views.history(main, tab, taskType), R.id.title_tv);
    }

    @Test
    public void lessonTaskOfAnotherLessonIsPublished() throws Exception {
        // Lesson preview: the class's book loads as 语文三年级上册, the lesson is switched to 秋天的雨
        // through 换课文, and the book header must be unchanged after the switch.
        MainActivity main = TestApp.loginToMain();
        SingleTextActivity lesson = assign(main, R.id.preview_task_layout, SingleTextActivity.class);
        TextView textbook = lesson.findViewById(R.id.textbook_tv);
        waitFor("the class's book", () -> "语文三年级上册".equals(textbook.getText().toString()));

        // 换课文: the header names the book and its volume
        click(lesson.findViewById(R.id.change_text_tv));
        SelectTextChaptersActivity chapters = next(SelectTextChaptersActivity.class);
        // Row 1 of the outer list is the second unit, and row 1 of its nested list is that unit's
        // second lesson, which is ticked through its select_iv. The lesson screen then shows the
        // choice without any commit on the chapter screen.
        View unit2 = Views.row(chapters.findViewById(R.id.m_RecyclerView), 1);
        click(Views.row(unit2.findViewById(R.id.m_RecyclerView), 1).findViewById(R.id.select_iv));
        waitFor("the chosen lesson", () -> "秋天的雨".equals(((TextView) lesson.findViewById(R.id.name_tv)).getText().toString()));
        assertEquals("语文三年级上册", textbook.getText().toString());

        // The commit waits until the recommended task list has at least one row.
        waitFor("its recommended tasks", () -> ((RecyclerView) lesson.findViewById(R.id.m_RecyclerView)).getAdapter().getItemCount() > 0);
        click(lesson.findViewById(R.id.commit_tv));
        // There are two commits: one on the task preview, then one on the homework preview, where
        // publish names the task. The task is then looked up in tab 1 (预习) with task type 0.
        click(next(PreviewTaskActivity.class).findViewById(R.id.commit_tv));
        publish(next(PreviewHomeworkActivity.class), "秋天的雨预习");
        assertTrue(history(main, 1, 0).contains("秋天的雨预习"));
    }

    @Test
    public void multipleLessonsKeepTheTasksLeftOutOfACommit() throws Exception {
        // Ticks the first lesson of the first unit, opens its task list, deselects the first task
        // and commits. After the multi-lesson commit, reopening the same lesson must still list
        // every task, including the one that was left out.
        MainActivity main = TestApp.loginToMain();
        SingleTextActivity single = assign(main, R.id.preview_task_layout, SingleTextActivity.class);
        click(single.findViewById(R.id.multiple_text_tv));
        MultipleTextActivity multiple = next(MultipleTextActivity.class);
        RecyclerView units = multiple.findViewById(R.id.m_RecyclerView);
        waitFor("the book's units", () -> units.getAdapter().getItemCount() > 0);
        View lesson = Views.row(Views.row(units, 0).findViewById(R.id.m_RecyclerView), 0);
        click(lesson.findViewById(R.id.select_iv));

        // its tasks: leave the first one out
        click(lesson);
        SingleTextActivity tasks = next(SingleTextActivity.class);
        RecyclerView list = tasks.findViewById(R.id.task_RecyclerView);
        // all is counted before the deselect, so the final assertion compares against the full
        // count and not the count after one task was left out.
        int all = list.getAdapter().getItemCount();
        click(Views.row(list, 0).findViewById(R.id.select_layout));
        click(tasks.findViewById(R.id.commit_tv));

        // After PreviewTaskActivity opens, the multi-lesson screen's units list is still in place,
        // so the same lesson row is clicked again to reopen its tasks.
        click(multiple.findViewById(R.id.commit_tv));
        next(PreviewTaskActivity.class);
        click(Views.row(Views.row(units, 0).findViewById(R.id.m_RecyclerView), 0));
        assertEquals(all, ((RecyclerView) next(SingleTextActivity.class).findViewById(R.id.task_RecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void unitTestWithMoreExercisesIsPublished() throws Exception {
        MainActivity main = TestApp.loginToMain();
        MultipleUnitTestingActivity units = assign(main, R.id.unit_testing_task_layout, MultipleUnitTestingActivity.class);
        View unit1 = Views.row(units.findViewById(R.id.m_RecyclerView), 0);
        click(Views.row(unit1.findViewById(R.id.m_RecyclerView), 0));
        ExercisesTaskActivity exercises = next(ExercisesTaskActivity.class);
        RecyclerView chosen = exercises.findViewById(R.id.m_RecyclerView);
        // before is the number of exercises already chosen. The two exercises added below must
        // raise it by exactly two.
        int before = chosen.getAdapter().getItemCount();

        // 更多习题 for a unit test offers exercises with questions: a lesson ticked in 系统题库, then the teacher's own
        // 选一选 chosen in 我出的题 through its list, which leaves 系统题库 as it was; both join the list, once each
        click(Views.withText(exercises.getWindow().getDecorView(), "更多习题"));
        MoreExercisesActivity more = next(MoreExercisesActivity.class);
        TextView total = more.findViewById(R.id.my_bottom_task_time_tv);
        RecyclerView lessons = Views.fragment(more, MoreExercisesSystemFragment.class).getView().findViewById(R.id.m_RecyclerView);
        // Ticking lesson row 1 in 系统题库 counts as one recommended task in the bottom total.
        click(Views.row(lessons, 1).findViewById(R.id.select_iv));
        assertTrue(total.getText().toString().startsWith("推荐1个任务"));
        ((ViewPager) more.findViewById(R.id.m_viewpager)).setCurrentItem(1);
        // After the pager moves to page 1 (我出的题), row 0 of that fragment's list opens the
        // teacher's own exercises.
        click(Views.row(Views.fragment(more, MoreMyExercisesFragment.class).getView().findViewById(R.id.m_RecyclerView), 0));
        ExercisesListActivity mine = next(ExercisesListActivity.class);
        // Selecting all and committing returns to MoreExercisesActivity, where the total must then
        // reach 2.
        click(mine.findViewById(R.id.select_all_layout));
        click(mine.findViewById(R.id.my_bottom_commit_tv));
        waitFor("the total to count both", () -> total.getText().toString().startsWith("推荐2个任务"));
        click(more.findViewById(R.id.my_bottom_commit_tv));
        // The wait uses >= so it stops as soon as both exercises have landed. The equality check
        // then rejects any extra rows, and row before + 1 is the last one added.
        waitFor("the added exercises", () -> chosen.getAdapter().getItemCount() >= before + 2);
        assertEquals(before + 2, chosen.getAdapter().getItemCount());
        assertNotNull(Views.row(chosen, before + 1));
        click(exercises.findViewById(R.id.my_bottom_commit_tv));

        click(units.findViewById(R.id.my_bottom_commit_tv));
        click(next(PreviewUnitTestingTaskActivity.class).findViewById(R.id.commit_tv));
        publish(next(UnitTestingTaskReleaseActivity.class), "第一单元加练");
        // Unit tests are read back from tab 5 (单元检测) with task type 2.
        assertTrue(history(main, 5, 2).contains("第一单元加练"));
    }

    @Test
    public void extracurricularReadingIsPublishedAndWholeBooksTakeHours() throws Exception {
        // Opens the 整本书阅读 list only to check the first book's duration, then closes it and
        // publishes a 童话阅读 task.
        MainActivity main = TestApp.loginToMain();
        ExtracurricularTaskActivity kinds = assign(main, R.id.extracurricular_task_layout, ExtracurricularTaskActivity.class);
        RecyclerView kindRows = kinds.findViewById(R.id.m_RecyclerView);
        Views.row(kindRows, 0);
        // The row index comes from looking up the name among the list's name_tv texts, so the
        // order of the kinds does not matter. indexOf returns -1 when the name is absent.
        click(Views.row(kindRows, Views.texts(kindRows, R.id.name_tv).indexOf("整本书阅读")));
        EntireBookSeriesActivity books = next(EntireBookSeriesActivity.class);
        RecyclerView bookRows = books.findViewById(R.id.m_RecyclerView);
        Views.row(bookRows, 0);
        assertEquals("预计阅读时长：6小时", Views.texts(bookRows, R.id.duration_tv).get(0));
        // finish() closes the books screen, so the kinds list is again the screen that gets the
        // next click.
        books.finish();

        click(Views.row(kindRows, Views.texts(kindRows, R.id.name_tv).indexOf("童话阅读")));
        ExtracurricularReadTaskActivity reading = next(ExtracurricularReadTaskActivity.class);
        View book = Views.row(reading.findViewById(R.id.m_RecyclerView), 0);
        // The first book of the first series is ticked. Its detail screen is then opened and
        // closed without changes before the commit.
        click(Views.row(book.findViewById(R.id.m_RecyclerView), 0).findViewById(R.id.select_iv));
        click(Views.row(book.findViewById(R.id.m_RecyclerView), 0));
        next(ExtracurricularReadTaskDetailActivity.class).finish();
        click(reading.findViewById(R.id.my_bottom_commit_tv));
        click(next(PreviewTaskActivity.class).findViewById(R.id.commit_tv));
        publish(next(PreviewHomeworkActivity.class), "童话阅读周");
        assertTrue("课外阅读 is under 课外任务", history(main, 3, 4).contains("童话阅读周"));
    }

    @Test
    public void studyPlanIsPublished() throws Exception {
        // Study plan: the list row and the plan detail both show 10 minutes a day, and once the
        // detail has loaded, its bottom total ends in 3天.
        MainActivity main = TestApp.loginToMain();
        ExtracurricularTaskActivity kinds = assign(main, R.id.extracurricular_task_layout, ExtracurricularTaskActivity.class);
        RecyclerView kindRows = kinds.findViewById(R.id.m_RecyclerView);
        Views.row(kindRows, 0);
        click(Views.row(kindRows, Views.texts(kindRows, R.id.name_tv).indexOf("学霸学习计划")));
        StudyPlanTaskActivity plans = next(StudyPlanTaskActivity.class);
        View row = Views.row(plans.findViewById(R.id.m_RecyclerView), 0);
        assertEquals("每天预计时长：10分钟", ((TextView) row.findViewById(R.id.duration_tv)).getText().toString());
        click(row);
        StudyPlanTaskDetailActivity plan = next(StudyPlanTaskDetailActivity.class);
        waitFor("the plan's days", () -> ((TextView) plan.findViewById(R.id.my_bottom_task_time_tv)).getText().toString().endsWith("3天"));
        assertEquals("每天预计时长：10分钟", ((TextView) plan.findViewById(R.id.duration_tv)).getText().toString());
        click(plan.findViewById(R.id.my_bottom_commit_tv));
        click(next(StudyPlanTaskPreviewActivity.class).findViewById(R.id.commit_tv));
        publish(next(StudyPlanTaskReleaseActivity.class), "古诗每日一首打卡");
        assertTrue("a study plan is under 课外任务", history(main, 3, 4).contains("古诗每日一首打卡"));
    }

    /** A custom task with the picked file: the picker's answer, a submit type, an end time; then its preview publishes it. */
    private static void customTask(MainActivity main, String name, File media) throws Exception {
        CustomTaskActivity custom = assign(main, R.id.custom_task_layout, CustomTaskActivity.class);
        ((EditText) custom.findViewById(R.id.name_et)).setText(name);
        ((EditText) custom.findViewById(R.id.content_et)).setText("看一看，拍一拍，说一说。");
        pick(custom, media);
        // commit returns the preview, whose commit_tv publishes the task. Callers then wait for
        // AssignTaskSuccessActivity themselves.
        click(commit(custom).findViewById(R.id.commit_tv));
    }

    /** The submit type, then the file the picker answers with, as the grid's add cell asks for it. */
    private static void pick(CustomTaskActivity custom, File media) {
        click(custom.findViewById(R.id.commit_type_layout));
        // The submit-type dialog is answered with camera_tv. ShadowDialog.getLatestDialog returns
        // the dialog that the previous click opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera_tv));
        // Both storage permissions are granted on the application shadow before the grid's add
        // cell is tapped, and that tap starts the picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(Views.row(custom.findViewById(R.id.image_RecyclerView), 0).findViewById(R.id.cover_iv));
        // The intent that the app started for a result is answered with RESULT_OK and the file's
        // Uri, as if the user had picked the file. receiveResult needs that same intent to route
        // the answer back.
        Intent picker = shadowOf(custom).getNextStartedActivityForResult().intent;
        shadowOf(custom).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(media)));
    }

    /** An end time, then the commit that opens the preview. */
    private static PreviewCustomTaskActivity commit(CustomTaskActivity custom) throws Exception {
        Thread.sleep(1100); // the end comes after the start, which the screen set to now
        click(custom.findViewById(R.id.end_time_layout));
        // The end-time dialog is confirmed with 确定 without changing its value.
        Views.clickText(ShadowDialog.getLatestDialog(), "确定");
        click(custom.findViewById(R.id.commit_tv));
        return next(PreviewCustomTaskActivity.class);
    }

    @Test
    public void customTaskWithPhotosIsPublished() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tree.png");
        // A 64×48 RGB image, written as a PNG into the app's files directory, serves as the picked
        // photo.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        MainActivity main = TestApp.loginToMain();
        customTask(main, "观察一棵树", photo);
        next(AssignTaskSuccessActivity.class);
        // Custom tasks are read back from tab 4 (自定义) with task type 3.
        assertTrue(history(main, 4, 3).contains("观察一棵树"));
    }

    @Test
    public void customTaskWithALargeVideoPublishesTheCompressedVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "reading.mp4");
        // A file of 1,048,576 zero bytes, registered with ShadowMediaPlayer as 2000 ms long with
        // no preparation delay, so the app can read a duration for it.
        Files.write(video.toPath(), new byte[1024 * 1024]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity main = TestApp.loginToMain();
        customTask(main, "朗读视频", video);

        // 1 MB for 2 s is over the rate the app sends as it is: what it uploads is the compressor's whole output
        next(AssignTaskSuccessActivity.class);
        // The test requires out.mp4 under MyData in the app's external data directory to have the
        // same size as the picked file.
        File out = new File(Environment.getExternalStorageDirectory(), "Android/data/" + main.getPackageName() + "/MyData/out.mp4");
        assertEquals(video.length(), out.length());
        assertTrue(history(main, 4, 3).contains("朗读视频"));
    }

    @Test
    public void customTaskWhoseVideoIsRemovedSendsNoVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "removed.mp4");
        Files.write(video.toPath(), new byte[1024]);
        MainActivity main = TestApp.loginToMain();
        CustomTaskActivity custom = assign(main, R.id.custom_task_layout, CustomTaskActivity.class);
        ((EditText) custom.findViewById(R.id.name_et)).setText("不带视频");
        ((EditText) custom.findViewById(R.id.content_et)).setText("读一读。");
        pick(custom, video);
        // Tapping delete_iv on grid row 0 removes the picked video before the commit, so the
        // preview's image list must be empty.
        click(Views.row(custom.findViewById(R.id.image_RecyclerView), 0).findViewById(R.id.delete_iv));
        RecyclerView sent = commit(custom).findViewById(R.id.image_RecyclerView);
        assertEquals("the preview holds no video", 0, sent.getAdapter().getItemCount());
    }
}
