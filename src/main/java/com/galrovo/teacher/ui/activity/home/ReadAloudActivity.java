/*
 * Records the user reading a lesson text aloud and has the speech evaluation SDK score it as a
 * Chinese passage. initView fills the texts from the lesson extras. The eval object comes from the
 * base class, and getInitSpeechEval reports when it is ready. Tapping the record layout starts or
 * stops evaluation, with a one-second timer counting elapsed time. The server result or error
 * arrives through callbacks that hop to the UI thread, and a result opens
 * ReadingEvaluationResultActivity.
 */
package com.galrovo.teacher.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseVoiceAssessActivity;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.ui.iView.home.IReadAloudView;
import com.galrovo.teacher.ui.presenter.home.ReadAloudPresenter;
import com.galrovo.teacher.widget.HeaderView;
import com.selrarel.speech_eval_sdk.SpeechEval;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朗读评测：录音并由语音评测SDK在线评分（中文篇章），得到结果后进入结果页
 */
public class ReadAloudActivity extends BaseVoiceAssessActivity<ReadAloudPresenter> implements IReadAloudView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.text_switch)
    Switch textSwitch;
    @BindView(R.id.task_text_tv)
    TextView taskTextTv;
    @BindView(R.id.no_text_layout)
    LinearLayout noTextLayout;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_layout)
    LinearLayout textLayout;
    @BindView(R.id.record_iv)
    ImageView recordIv;
    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.record_layout)
    LinearLayout recordLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    private ResultListBean resultListBean;
    private String bookId;
    private String lessonId;
    private String lessonName;

    /**
     * True from a start tap until the stop tap, the result or the error. It decides what the next
     * tap on the record layout does.
     */
    private boolean recording;
    /**
     * Elapsed recording seconds; setRecording(true) resets it to zero.
     */
    private int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once per second while posted. For example, 75 seconds shows "01:15". Minutes are not
     * capped, so 6000 seconds shows "100:00".
     */
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            seconds++;
            timeTv.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    private ReadAloudPresenter presenter;

    public static void startReadAloudActivity(Activity activity, ResultListBean resultListBean, String lessonName, String bookId, String lessonId) {
        activity.startActivity(lessonIntent(activity, ReadAloudActivity.class, resultListBean, lessonName, bookId, lessonId));
    }

    /**
     * 打开课文朗读相关界面的Intent（参数同朗读详情界面）
     */
    static Intent lessonIntent(Activity activity, Class<?> screen, ResultListBean resultListBean, String lessonName, String bookId, String lessonId) {
        // The extras use ReadingEvaluationDetailActivity's key constants, so PlayAudioActivity and
        // this screen read them back with the same keys.
        Intent intent = new Intent(activity, screen);
        intent.putExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_BEAN, resultListBean);
        intent.putExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_LESSON_NAME, lessonName);
        intent.putExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_BOOK_ID, bookId);
        intent.putExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_LESSON_ID, lessonId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_read_aloud;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("朗读");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new ReadAloudPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        resultListBean = (ResultListBean) getIntent().getSerializableExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_BEAN);
        lessonName = getIntent().getStringExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_LESSON_NAME);
        bookId = getIntent().getStringExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_BOOK_ID);
        lessonId = getIntent().getStringExtra(ReadingEvaluationDetailActivity.TASK_WORK_INFO_LESSON_ID);
        contentTv.setText(lessonName);
        taskTextTv.setText(resultListBean.getTitle());
        // This text stays until getInitSpeechEval replaces it.
        tipTv.setText("评测引擎初始化中…");
        // The switch shows exactly one of the text layout and the no-text layout.
        textSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            textLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            noTextLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
    }

    @OnClick({R.id.tip_tv, R.id.record_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tip_tv:
                tipTv.setVisibility(View.GONE);
                break;
            case R.id.record_layout:
                // Taps are ignored until the base class has provided an evaluator.
                if (eval == null) {
                    return;
                }
                // A tap while recording stops the evaluator and resets the button and timer.
                // Nothing else is started.
                if (recording) {
                    eval.stop();
                    setRecording(false);
                    return;
                }
                try {
                    // CHAPTER mode scores the recording against a reference text. Here that text
                    // is the same title string shown in taskTextTv.
                    JSONObject params = new JSONObject();
                    params.put("mode", SpeechEval.Mode.CHAPTER.toString());
                    params.put("refText", resultListBean.getTitle());
                    eval.setLangType(SpeechEval.LangType.zhHans);
                    eval.setParamsJson(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The UI switches to recording just before start, so the timer begins together
                // with the recorder.
                setRecording(true);
                eval.start(eval.createRecorder());
                break;
        }
    }

    /**
     * Keeps the flag, icon, label and timer consistent with each other. The timer callback is
     * removed first on every call, so repeated calls never run two tick loops.
     */
    private void setRecording(boolean recording) {
        this.recording = recording;
        recordIv.setImageResource(recording ? R.mipmap.icon_pause : R.mipmap.icon_player);
        recordTv.setText(recording ? "点击结束朗读" : "点击开始朗读");
        handler.removeCallbacks(timeRunnable);
        if (recording) {
            seconds = 0;
            timeTv.setText("00:00");
            handler.postDelayed(timeRunnable, 1000);
        }
    }

    @Override
    protected void getInitSpeechEval(SpeechEval eval) {
        // Posting through runOnUiThread lets this callback come from any thread. The isDestroyed
        // check keeps it from touching views after teardown.
        runOnUiThread(() -> {
            if (!isDestroyed()) {
                tipTv.setText("请在安静的环境中朗读，点击下方按钮开始");
            }
        });
    }

    @Override
    protected void getResultFromServer(String s) {
        runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            // Resets the record button before leaving, so coming back via "again" finds the screen
            // idle.
            setRecording(false);
            // The raw result string is passed unparsed; the result screen does the parsing.
            ReadingEvaluationResultActivity.startActivity(this, s, bookId, lessonId);
        });
    }

    @Override
    protected void getResultFromServerError(String code, String message) {
        runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            setRecording(false);
            tipTv.setVisibility(View.VISIBLE);
            // Makes the tip visible again, since a tap may have hidden it, and shows both the
            // message and the code.
            tipTv.setText("评测失败：" + message + "（" + code + "）");
            showToast(message);
        });
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // A submit-success message closes this recorder screen as well.
        if (message.equals("READ_ALOUD_SUBMIT_SUCCESS")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the tick loop so it does not keep writing to a destroyed view.
        handler.removeCallbacks(timeRunnable);
        super.onDestroy();
    }
}
