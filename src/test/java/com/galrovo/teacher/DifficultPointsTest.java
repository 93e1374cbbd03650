package com.galrovo.teacher;

import static com.galrovo.teacher.AccumulationTest.item;
import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.home.DifficultPointsActivity;
import com.galrovo.teacher.ui.activity.home.TeachToolsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Teaching tools → difficult points: the first class's current lesson, its task types and their exercises. */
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

    @Test
    public void showsTheClassLessonAndItsDifficultPointsThenAnotherTaskType() throws Exception {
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
    }
}
