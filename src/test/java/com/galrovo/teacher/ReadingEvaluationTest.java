package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.galrovo.teacher.ui.activity.home.PlayAudioActivity;
import com.galrovo.teacher.ui.activity.home.ReadAloudActivity;
import com.galrovo.teacher.ui.activity.home.ReadingEvaluationActivity;
import com.galrovo.teacher.ui.activity.home.ReadingEvaluationDetailActivity;
import com.galrovo.teacher.utils.MediaPlayerUtil;
import com.selrarel.speech_eval_sdk.Constants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Home → teaching tools → reading evaluation → the book (switched to itself) → a lesson: its model reading plays; reading aloud stops at the licence. */
@RunWith(RobolectricTestRunner.class)
public class ReadingEvaluationTest {
    private static final String PASSAGE = "当雷云在天上轰响，六月的阵雨落下的时候，润湿的东风走过荒野，在竹林中吹着口笛。于是一群一群的花从无人知道的地方突然跑出来，在绿草上跳舞、狂欢。";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
        // the eval service's host is this machine, where the licence (token) service refuses; the app id is not licensed
        System.setProperty(Constants.HOST_SETTING, "127.0.0.1:" + server.port());
        System.setProperty("voice.appid", "teacher-app");
        System.setProperty("voice.appsecret", "no-secret");
    }

    @Test
    public void lessonPlaysItsModelReadingAndReadingAloudIsRefusedByTheLicence() throws Exception {
        ReadingEvaluationActivity list = Views.teachTool(TestApp.loginToMain(), R.id.reading_evaluation_tv, ReadingEvaluationActivity.class);
        View root = list.getWindow().getDecorView();
        // The lessons load asynchronously; the list is ready once this title shows.
        waitFor("the book's lessons", () -> Views.withText(root, "花的学校") != null);
        TextView book = list.findViewById(R.id.grade_tv);
        assertEquals("语文三年级上册", book.getText().toString());
        // 切换教材 to the same book: the header still names its volume
        click(list.findViewById(R.id.change_tv));
        // Waits until the books dialog exists and its content has loaded.
        waitFor("the books", () -> ShadowDialog.getLatestDialog() != null && Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        Views.clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("语文三年级上册", book.getText().toString());

        // each lesson opens its whole-text reading
        click((View) Views.withText(root, "古诗三首").getParent().getParent());
        assertEquals("远上寒山石径斜，白云生处有人家。停车坐爱枫林晚，霜叶红于二月花。萧萧梧叶送寒声，江上秋风动客情。知有儿童挑促织，夜深篱落一灯明。",
                ((TextView) next(ReadingEvaluationDetailActivity.class).findViewById(R.id.content_tv)).getText().toString());
        // The list stays open behind the detail, so its rows can be clicked again.
        click((View) Views.withText(root, "花的学校").getParent().getParent());

        ReadingEvaluationDetailActivity detail = next(ReadingEvaluationDetailActivity.class);
        assertEquals(PASSAGE, ((TextView) detail.findViewById(R.id.content_tv)).getText().toString());
        String audio = server.baseUrl() + "file/static/read-41091.wav";
        // Tells the shadow player this URL lasts 5000 ms with no preparation delay; an
        // unregistered source cannot be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(5000, 0));
        click(detail.findViewById(R.id.play_audio_tv));
        next(PlayAudioActivity.class);
        waitFor("the model reading to play", () -> MediaPlayerUtil.getInstance().getPlayer().isPlaying());
        // The player plays the lesson's own audio from the stub server.
        assertEquals(DataSource.toDataSource(audio), shadowOf(MediaPlayerUtil.getInstance().getPlayer()).getDataSource());

        // INTERNET is granted at install (a normal permission); the microphone when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO);
        click(detail.findViewById(R.id.start_aloud_tv));
        ReadAloudActivity read = next(ReadAloudActivity.class);
        TextView tip = read.findViewById(R.id.tip_tv);
        assertEquals(PASSAGE, ((TextView) read.findViewById(R.id.task_text_tv)).getText().toString());
        // the engine's init asks the token service for a licence: refused (11013, the SDK's own message)
        waitFor("the licence refusal", () -> tip.getText().toString().contains("11013"));
        // The tip repeats the toast's SDK message with the code appended.
        assertEquals(tip.getText().toString(), "评测失败：" + ShadowToast.getTextOfLatestToast() + "（11013）");

        // starting to read asks again, and is refused again: recording stops
        click(tip);
        click(read.findViewById(R.id.record_layout));
        waitFor("the refusal at start", () -> tip.getVisibility() == View.VISIBLE);
        assertTrue(tip.getText().toString().contains("11013"));
        // After the refusal the record button returns to its start label.
        waitFor("recording to stop", () -> "点击开始朗读".equals(((TextView) read.findViewById(R.id.record_tv)).getText().toString()));
    }
}
