/*
 * Tests the difficult-points tool reached from the home screen. Once the exercises load, the first
 * class's lesson and task types are shown with the difficult-points type already chosen. Picking
 * another type reloads the exercise list, and choosing a second class in the dialog's number
 * picker loads that class's lesson. Because that class has no difficult points, its first task
 * type's exercises are shown instead.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.home.DifficultPointsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Teaching tools → difficult points: a class's current lesson, its task types and their exercises (the difficult points first), each row showing its title. */
@RunWith(RobolectricTestRunner.class)
public class DifficultPointsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    @Test
    public void showsAClassLessonItsDifficultPointsThenAnotherTaskTypeAndClass() throws Exception {
        DifficultPointsActivity points = Views.teachTool(TestApp.loginToMain(), R.id.difficult_points_tv, DifficultPointsActivity.class);
        RecyclerView tasks = points.findViewById(R.id.task_RecyclerView);
        RecyclerView exercises = points.findViewById(R.id.exercise_RecyclerView);
        // The exercise list fills last, after the class, lesson and types are known.
        waitFor("the exercises", () -> exercises.getAdapter().getItemCount() > 0);

        assertEquals("三年级一班", ((TextView) points.findViewById(R.id.class_name_tv)).getText().toString());
        assertEquals("大青树下的小学", ((TextView) points.findViewById(R.id.lesson_tv)).getText().toString());
        assertEquals(List.of("朗读", "基础默写(无提示)", "课后练习", "内容盘点"), Views.texts(tasks, R.id.type_tv));
        // Row 3 (内容盘点) is selected without any click, and its exercises are the ones listed next.
        assertTrue("the difficult points are chosen first", Views.row(tasks, 3).findViewById(R.id.type_tv).isSelected());
        assertEquals(List.of("课文内容盘点"), shown(exercises));

        click(Views.row(tasks, 2));
        // Waiting for exactly 2 rows distinguishes the new type's list from the single row shown
        // before.
        waitFor("the exercises of the chosen type", () -> exercises.getAdapter().getItemCount() == 2);
        assertEquals(List.of("选择正确的读音", "照样子写词语"), shown(exercises));

        click(points.findViewById(R.id.change_tv));
        NumberPicker classes = Views.ofType(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), NumberPicker.class).get(0);
        // Calling the picker's change listener directly, from index 0 to 1, selects the second
        // class before the dialog is confirmed.
        shadowOf(classes).getOnValueChangeListener().onValueChange(classes, 0, 1);
        Views.clickText(ShadowDialog.getLatestDialog(), "确定");
        waitFor("the other class's lesson", () -> "花的学校".equals(((TextView) points.findViewById(R.id.lesson_tv)).getText().toString()));
        // Polls because the lesson text can change before the exercise list is refreshed.
        waitFor("its first task type's exercises, as it has no difficult points", () -> List.of("课文朗读", "全文朗读").equals(shown(exercises)));
        assertEquals("三年级二班", ((TextView) points.findViewById(R.id.class_name_tv)).getText().toString());
    }

    /** What each row shows first: the exercise's title, with or without a description under it. */
    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (TextView tv : Views.ofType(Views.row(list, i), TextView.class)) {
                // The isShown and length checks skip hidden and empty text views. The first
                // remaining one in view order is taken, and break moves on to the next row.
                if (tv.isShown() && tv.length() > 0) {
                    out.add(tv.getText().toString());
                    break;
                }
            }
        }
        return out;
    }
}
