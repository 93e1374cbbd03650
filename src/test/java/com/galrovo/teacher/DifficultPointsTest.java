package com.galrovo.teacher;

import static com.galrovo.teacher.AccumulationTest.item;
import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.home.DifficultPointsActivity;
import com.galrovo.teacher.ui.activity.home.TeachToolsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Teaching tools → difficult points: a class's current lesson, its task types and their exercises (the difficult points first). */
@RunWith(RobolectricTestRunner.class)
public class DifficultPointsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    private static String texts(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.append(((TextView) item(list, i).findViewById(id)).getText()).append(';');
        }
        return texts.toString();
    }

    /** The first view of that type (and text) under a view group. */
    private static <T extends View> T find(View view, Class<T> type, String... text) {
        if (type.isInstance(view) && (text.length == 0 || ((TextView) view).getText().toString().equals(text[0]))) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsAClassLessonItsDifficultPointsThenAnotherTaskTypeAndClass() throws Exception {
        MainActivity main = TestApp.loginToMain();
        click(main.findViewById(R.id.teach_tools_layout));
        click(next(TeachToolsActivity.class).findViewById(R.id.difficult_points_tv));
        DifficultPointsActivity points = next(DifficultPointsActivity.class);
        RecyclerView tasks = points.findViewById(R.id.task_RecyclerView);
        RecyclerView exercises = points.findViewById(R.id.exercise_RecyclerView);
        waitFor("the exercises", () -> exercises.getAdapter().getItemCount() > 0);

        assertEquals("三年级一班", ((TextView) points.findViewById(R.id.class_name_tv)).getText().toString());
        assertEquals("大青树下的小学", ((TextView) points.findViewById(R.id.lesson_tv)).getText().toString());
        assertEquals("朗读;基础默写(无提示);课后练习;内容盘点;", texts(tasks, R.id.type_tv));
        assertTrue("the difficult points are chosen first", item(tasks, 3).findViewById(R.id.type_tv).isSelected());
        assertEquals("课文内容盘点;", texts(exercises, R.id.title_tv));

        click(item(tasks, 2));
        waitFor("the exercises of the chosen type", () -> exercises.getAdapter().getItemCount() == 2);
        assertEquals("选择正确的读音;照样子写词语;", texts(exercises, R.id.title_tv));

        click(points.findViewById(R.id.change_tv));
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        NumberPicker classes = find(picker, NumberPicker.class);
        shadowOf(classes).getOnValueChangeListener().onValueChange(classes, 0, 1);
        click(find(picker, TextView.class, "确定"));
        waitFor("the other class's lesson", () -> "花的学校".equals(((TextView) points.findViewById(R.id.lesson_tv)).getText().toString()));
        waitFor("its first task type's exercises, as it has no difficult points", () -> "课文朗读;全文朗读;".equals(texts(exercises, R.id.title_tv)));
        assertEquals("三年级二班", ((TextView) points.findViewById(R.id.class_name_tv)).getText().toString());
    }
}
