package com.galrovo.teacher;

import static com.galrovo.teacher.CheckPage.item;
import static com.galrovo.teacher.CheckPage.perClassPage;
import static com.galrovo.teacher.CheckPage.row;
import static com.galrovo.teacher.CheckPage.text;
import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.task.StudentTaskDetailActivity;
import com.galrovo.teacher.ui.fragment.task.CheckTaskDetailInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** One student's result: a row of the per-class page → the student's card per item, shown by the rule of its kind. */
@RunWith(RobolectricTestRunner.class)
public class StudentResultTest {

    /**
     * The server must run before the Application starts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    @Test
    public void aStudentsRowShowsTheirResultForEachKindOfItem() throws Exception {
        CheckTaskDetailInfoFragment page = perClassPage(CheckPage.TASK);
        click(row(page.getView(), R.id.name_tv, "李小红"));
        StudentTaskDetailActivity detail = next(StudentTaskDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.m_RecyclerView);
        // The wait is for exactly 6 cards, the number the loop below reads.
        waitFor("the result", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("李小红", text(detail.getWindow().getDecorView(), R.id.main_title_tv));
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            View card = item(list, i);
            // Each card reads as its type, its count or "-", the point with its unit, and its tip
            // or "-".
            cards.add(text(card, R.id.type_tv) + " " + shown(card, R.id.count_tv) + " " + text(card, R.id.point_tv)
                    + text(card, R.id.point_unit_tv) + " " + shown(card, R.id.tip_tv));
        }
        // reading and following: score (reading with its note); dictation, memory writing: correct rate; listening: items; inventory: pieces
        assertEquals(List.of("朗读 共1项 72分 秋天的雨·朗读", "听写 共3项 66.7% -", "默写 共4项 75% -",
                "范听 - 1项 -", "跟读 共1项 70分 -", "内容盘点 - 1篇 -"), cards);
    }

    /** The text of a view that is shown, else "-". */
    private static String shown(View card, int id) {
        // INVISIBLE and GONE both count as not shown.
        return card.findViewById(id).getVisibility() == View.VISIBLE ? text(card, id) : "-";
    }
}
