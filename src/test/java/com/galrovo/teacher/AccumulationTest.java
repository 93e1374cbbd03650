/*
 * A Robolectric test of accumulation lookup. It logs in and opens the search screen, then runs
 * searches by type and word against a test server. It then follows a character to its word and
 * idiom detail screens and checks that the word's audio starts playing. One server starts for the
 * whole class. Each search waits for the adapter's change notice instead of a fixed delay.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.home.AccumulatedCharacterActivity;
import com.galrovo.teacher.ui.activity.home.AccumulationMultiDetailActivity;
import com.galrovo.teacher.ui.activity.home.AccumulationSearchActivity;
import com.galrovo.teacher.utils.MediaPlayerUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** Teaching tools → accumulation lookup: a type and a word list what the store holds; a result opens its detail, whose audio plays. */
@RunWith(RobolectricTestRunner.class)
public class AccumulationTest {

    /**
     * Assigned at the start of the test. search() reads it, so it must be set first.
     */
    private AccumulationSearchActivity search;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    /** Types a word, picks a type (which searches) and waits for the results: their texts. */
    private List<String> search(int type, String word) {
        RecyclerView results = search.findViewById(R.id.result_RecyclerView);
        // A one-element array lets the anonymous observer bump a count that the wait condition
        // reads.
        int[] changed = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0]++;
            }
        };
        // The observer is registered before typing and clicking, so the change caused by this
        // search cannot be missed.
        results.getAdapter().registerAdapterDataObserver(observer);
        ((EditText) search.findViewById(R.id.search_et)).setText(word);
        // Clicking a type row runs the search with the word already in the field, so the text has
        // to be set first.
        click(Views.row(search.findViewById(R.id.type_RecyclerView), type));
        waitFor("the results", () -> changed[0] > 0);
        // Removed so that the next search counts only its own change.
        results.getAdapter().unregisterAdapterDataObserver(observer);
        return Views.texts(results, R.id.content_tv);
    }

    @Test
    public void searchesByTypeAndWordThenOpensTheDetail() throws Exception {
        search = Views.teachTool(TestApp.loginToMain(), R.id.accumulation_search_tv, AccumulationSearchActivity.class);

        assertEquals(List.of("坝"), search(1, "坝"));
        assertEquals(List.of("坪坝"), search(2, "坪坝"));
        // These expectations depend on the data held by the test server.
        assertEquals(List.of(), search(0, "不存在的词"));
        assertEquals("empty word: every idiom", List.of("五彩缤纷"), search(3, ""));
        assertEquals("all types: the idiom and the paragraph", List.of("五彩缤纷", "我的校园"), search(0, "五彩缤纷"));

        // Repeats the type-1 search so that row 0 of the results is "坝" before it is opened.
        search(1, "坝");
        click(Views.row(search.findViewById(R.id.result_RecyclerView), 0));
        AccumulatedCharacterActivity character = next(AccumulatedCharacterActivity.class);
        RecyclerView words = character.findViewById(R.id.words_RecyclerView);
        // Waits until both words have loaded before reading the screen.
        waitFor("the character's words", () -> words.getAdapter().getItemCount() == 2);
        assertEquals("坝", ((TextView) character.findViewById(R.id.character_tv)).getText().toString());
        assertEquals("组词: the character's words", List.of("坪坝", "堤坝"), Views.texts(character.findViewById(R.id.combine_words_RecyclerView), R.id.content_tv));
        click(character.findViewById(R.id.words_tab_tv));
        click(Views.row(words, 0));
        AccumulationMultiDetailActivity word = next(AccumulationMultiDetailActivity.class);
        waitFor("the word", () -> "坪坝".equals(((TextView) word.findViewById(R.id.words_tv)).getText().toString()));
        // ShadowMediaPlayer needs media info for each source. This one reports a 1000 ms duration
        // and no preparation delay, so playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(word.findViewById(R.id.pinyin_tv));
        waitFor("the word's audio", () -> MediaPlayerUtil.getInstance().getPlayer() != null && MediaPlayerUtil.getInstance().getPlayer().isPlaying());

        // The character screen is still alive beneath the word detail, so its idiom tab can be
        // clicked. The first idiom is the first child of the flow layout's first child.
        click(character.findViewById(R.id.idiom_tab_tv));
        ViewGroup idioms = character.findViewById(R.id.idiom_flow_layout);
        click(((ViewGroup) idioms.getChildAt(0)).getChildAt(0));
        AccumulationMultiDetailActivity idiom = next(AccumulationMultiDetailActivity.class);
        waitFor("the idiom", () -> "五彩缤纷".equals(((TextView) idiom.findViewById(R.id.words_tv)).getText().toString()));
        assertEquals("类型：成语", ((TextView) idiom.findViewById(R.id.words_type_tv)).getText().toString());
    }
}
