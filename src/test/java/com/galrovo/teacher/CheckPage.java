package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.task.CheckTaskActivity;
import com.galrovo.teacher.ui.activity.task.HistoryTaskActivity;
import com.galrovo.teacher.ui.fragment.task.CheckTaskDetailInfoFragment;

import java.util.List;

/** Helpers for the checking tests: from the main screen to the per-class page of a checked seed task. */
final class CheckPage {

    /** Seed task 7007, with every kind of item: only read, or given the levels it already has. */
    static final String TASK = "秋天的雨课后任务";
    /** Seed task 7008, dictation and memory writing: corrected. */
    static final String TASK_TO_CORRECT = "秋天的雨听写默写";

    /**
     * Only static helpers, so no instances.
     */
    private CheckPage() {
    }

    /** Home → 历史任务 → the task's row → 学生完成情况 → the class's page, loaded. */
    static CheckTaskDetailInfoFragment perClassPage(String task) throws Exception {
        MainActivity main = TestApp.loginToMain();
        click(main.findViewById(R.id.history_task_layout));
        HistoryTaskActivity history = next(HistoryTaskActivity.class);
        click(row(history.getWindow().getDecorView(), R.id.title_tv, task));
        CheckTaskActivity check = next(CheckTaskActivity.class);
        CheckTaskDetailInfoFragment[] page = new CheckTaskDetailInfoFragment[1];
        // The array carries the fragment out of the lambda. The page counts as loaded only once
        // its list has a row, not when its view merely exists.
        waitFor("the class's page", () -> (page[0] = find(check, CheckTaskDetailInfoFragment.class)) != null && page[0].getView() != null
                && ((RecyclerView) page[0].getView().findViewById(R.id.m_RecyclerView)).getAdapter().getItemCount() > 0);
        return page[0];
    }

    /** A row of a list under root whose text view shows the text, bound by the list's own adapter (waits for it). */
    static View row(View root, int textId, String text) {
        View[] found = new View[1];
        waitFor("a row showing " + text, () -> {
            for (RecyclerView list : Views.ofType(root, RecyclerView.class)) {
                // Lists without an adapter are skipped. The item count is read again on each pass.
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    // Rows are built through the adapter, so rows not laid out or off screen are
                    // searched too.
                    View item = item(list, i);
                    TextView tv = item.findViewById(textId);
                    if (tv != null && text.equals(tv.getText().toString())) {
                        found[0] = item;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** The list's row at a position, as its adapter creates and binds it. */
    @SuppressWarnings("unchecked")
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is new and never attached to the list. Its view has whatever the adapter's
        // bind sets, listeners included.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A fragment of the given class anywhere in the screen's fragment tree. */
    static <T extends Fragment> T find(FragmentActivity screen, Class<T> type) {
        return find(screen.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // Depth first: a fragment is tested before its children, and the first match wins.
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
