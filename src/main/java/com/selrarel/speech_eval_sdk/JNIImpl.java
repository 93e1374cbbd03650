/*
 * Declares the Java side of a native speech-evaluation engine: static version queries, plus
 * instance calls to initialise a model session, start an evaluation, feed audio, stop, and finish.
 * Results come back as strings or through the three listener interfaces passed into start,
 * doSetData and stop. None of the methods has a Java body, so calling one before the native
 * library is loaded throws UnsatisfiedLinkError.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;

/**
 * 离线评测引擎（native，在 libspeech-eval-sdk 中）
 */
public class JNIImpl {

    /**
     * Passed to start.
     */
    public interface StartListener {
        void onStart();
    }

    /**
     * Passed to each doSetData call.
     */
    public interface SetDataListener {
        void audioTooLong();

        void saveAudio(byte[] data);

        void invokeOrderError();

        void onRealtimeResult(String message);
    }

    /**
     * Passed to stop.
     */
    public interface StopListener {
        void invokeOrderError();

        void stopSending();

        void stopSave();

        void onResult(String result);
    }

    public static native String getVersionJson();

    public static native String getVersion();

    public native String initModelSession(Context context, SpeechEval speechEval, String modelDir, String lang, int sampleRate, String authCode);

    public native String start(SpeechEval speechEval, Context context, String authCode, String lang, SpeechEval.Mode mode,
                               int looseness, int scale, int sampleRate, String refText, String ratio, boolean saveAudio,
                               StartListener listener, boolean realtime, int maxPrefixSilence, int maxSuffixSilence, int connti);

    public native String doSetData(SpeechEval speechEval, byte[] data, String lang, int sampleRate, SpeechEval.Mode mode,
                                   boolean saveAudio, SetDataListener listener);

    public native void stop(SpeechEval speechEval, boolean saveAudio, String lang, int sampleRate, StopListener listener);

    public native void doFinish(SpeechEval speechEval, String lang, int connti);

    public native void doFinishAll();
}
