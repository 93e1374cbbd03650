/*
 * Starts a speech-evaluation engine on a background thread as soon as the activity is created, and
 * passes the engine's callbacks on to subclasses. The thread creates the instance, sets a 16000
 * sample rate, registers this activity as the listener, sets both language engines to online mode
 * and then calls init with the configured credentials. engineInitState is the point where a
 * subclass receives the ready engine through getInitSpeechEval. Final results, errors and
 * real-time results go to the three subclass hooks. The other callbacks only log or do nothing.
 * onDestroy releases the engine only if it has been assigned by then.
 */
package com.galrovo.teacher.base;

import android.os.Bundle;
import android.util.Log;

import com.galrovo.teacher.utils.VoiceAssessConfig;
import com.selrarel.speech_eval_sdk.SpeechEval;

/**
 * @description: 基类封装语音测评
 */
public abstract class BaseVoiceAssessActivity<T extends BasePresenter> extends BaseHeaderActivity implements SpeechEval.Listener {

    private Thread mThread;
    /**
     * Stays null until the background thread assigns it, so subclasses should use the instance
     * passed to getInitSpeechEval rather than read this field early.
     */
    public SpeechEval eval = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initEngine();
    }

    private void initEngine() {
        mThread = new Thread() {
            @Override
            public void run() {
                eval = SpeechEval.createInstance(BaseVoiceAssessActivity.this);
                eval.setSampleRate(16000);
                // 监听接口设置
                eval.setListener(BaseVoiceAssessActivity.this);
                // 设置中英文评测引擎类型
                eval.setInitLanguageEn(SpeechEval.InitSettingOnline.OralOnLine);
                eval.setInitLanguageZn(SpeechEval.InitSettingOnline.OralOnLine);
                // 初始化引擎
                eval.init(VoiceAssessConfig.appid, VoiceAssessConfig.appsecret, VoiceAssessConfig.userId);

            }
        };
        mThread.start();
    }

    @Override
    public void onWsStart(String s) {
        Log.e(TAG, "onWsStart: " + s);
    }

    @Override
    public void onGetAudio(byte[] bytes) {

    }

    @Override
    public void onResult(String s) {
        Log.e(TAG, "onResult: " + s);
        getResultFromServer(s);
    }

    @Override
    public void onStartRecording() {
        Log.e(TAG, "onStartRecording: ");

    }

    @Override
    public void onStopSending() {
        Log.e(TAG, "onStopSending: ");

    }

    @Override
    public void onGetVolume(double volume) {
        Log.e(TAG, "onGetVolume: " + volume);

    }

    @Override
    public void onWarning(String source, String code, String message) {
        Log.e(TAG, "onGetVolume: " + code + "-" + message);
    }

    @Override
    public void onSaveAudioFile(String path) {

    }

    @Override
    public void onError(String source, String code, String message) {
        // Errors are not logged here; they only reach the subclass through
        // getResultFromServerError.
        getResultFromServerError(code, message);
    }

    @Override
    public void onRealtimeResult(String s) {
        Log.e(TAG, "onRealtimeResult: " + s);
        getResultFromServerRealTime(s);
    }

    @Override
    public void engineInitState(String code, String message) {
        // Only the exact code "00000" counts as success; any other code is just logged, so
        // getInitSpeechEval is never called and the subclass gets no engine.
        if ("00000".equals(code)) {
            Log.e(TAG, "初始化成功: " + code);
            getInitSpeechEval(eval);
        } else {

            Log.e(TAG, "初始化失败: " + code + "-" + message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 引擎在后台线程创建，页面关闭时可能尚未创建完成
        if (eval != null) {
            eval.destroy();
        }
    }

    protected abstract void getResultFromServerError(String code, String message);

    protected abstract void getResultFromServer(String s);

    /**
     * No-op by default, unlike the abstract hooks, so only subclasses that want partial results
     * need to override it.
     */
    protected void getResultFromServerRealTime(String s) {

    }

    protected abstract void getInitSpeechEval(SpeechEval eval);
}
