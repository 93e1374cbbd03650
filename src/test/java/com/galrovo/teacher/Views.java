package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.home.TeachToolsActivity;
import com.galrovo.teacher.ui.activity.task.HistoryTaskActivity;
import com.galrovo.teacher.ui.fragment.home.HomeFragment;
import com.galrovo.teacher.ui.fragment.task.HistoryTaskListFragment;

import java.util.ArrayList;
import java.util.List;

/** Finding what a person sees: a view by its text or type, a dialog's button, a list's row. */
final class Views {

    private Views() {
    }

    /** The first view under root (itself included) whose text is the given one, or null. */
    static TextView withText(View root, String text) {
        // text must be non-null. Hidden views are skipped, so a match is one the user could click.
        // The search is depth-first, and the first match in tree order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text in the dialog. */
    static void clickText(Dialog dialog, String text) {
        TextView view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + dialog);
        }
        TestApp.click(view);
    }

    /** Waits for the list to have the row, lays the list out on a phone-sized screen and gives the row's view. */
    static View row(RecyclerView list, int position) {
        // Waits until the adapter holds more than position items: position 3 needs at least 4.
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }

    /** Lays the list out now on a phone-wide screen tall enough for all its rows, as the next frame would, so its rows exist. */
    static void layOut(RecyclerView list) {
        // RecyclerView binds only the rows that fit its height. 20000 px is taken to fit every
        // row, and a row below it is not laid out, so row throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The text of the view with this id in each row of the list (all rows laid out). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // No adapter gives an empty list. The count is read once, so rows added later are left
        // out.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            // The id must name a TextView in every row, or the cast fails.
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** All views of a type under root (itself included), in tree order. */
    static <T extends View> List<T> ofType(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(ofType(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The screen's fragment of exactly this class (a tab, a page or a fragment inside one), once it has its view. */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        waitFor(type.getSimpleName(), () -> find(screen.getSupportFragmentManager().getFragments(), type) != null);
        Fragment found = find(screen.getSupportFragmentManager().getFragments(), type);
        // Retries if the fragment lost its view between the wait and this second read.
        return found != null ? type.cast(found) : fragment(screen, type);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // Child managers are read only on added fragments, and a nested match is returned
            // before its parent.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
            // The class must match exactly, so subclasses do not count, and a fragment without a
            // view yet is passed over.
            if (f.getClass() == type && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Home → 教学工具 → the tool (its text view's id): the tool's screen. */
    static <T extends Activity> T teachTool(MainActivity main, int tool, Class<T> screen) {
        TestApp.click(main.findViewById(R.id.teach_tools_layout));
        TestApp.click(TestApp.next(TeachToolsActivity.class).findViewById(tool));
        return TestApp.next(screen);
    }

    /** Home → 历史任务 → the tab (0 全部, 1 预习, 2 课后, 3 课外, 4 自定义, 5 单元检测) listing the tasks type (-1 all): its rows, loaded. */
    static RecyclerView history(MainActivity main, int tab, int taskType) {
        TestApp.click(fragment(main, HomeFragment.class).getView().findViewById(R.id.history_task_layout));
        HistoryTaskActivity history = TestApp.next(HistoryTaskActivity.class);
        ((ViewPager) history.findViewById(R.id.m_viewpager)).setCurrentItem(tab);
        // Pages are matched by their task_type argument, not by tab index, because the pager also
        // keeps its neighbouring pages' fragments. The last match wins.
        Fragment[] page = new Fragment[1];
        waitFor("history tab " + tab, () -> {
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                if (f instanceof HistoryTaskListFragment && f.getView() != null && f.getArguments().getInt("task_type") == taskType) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        RecyclerView rows = page[0].getView().findViewById(R.id.m_RecyclerView);
        // A tab with no tasks never passes this wait.
        waitFor("history rows", () -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }
}
