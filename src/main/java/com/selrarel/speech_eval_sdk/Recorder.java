/*
 * Records 16 kHz mono 16-bit PCM from the microphone on its own thread, and passes each chunk as a
 * fresh copy to Listener.getData. onStart and onStop also run on that thread. stop() and release()
 * only set volatile flags, which the loop checks after its current read. The thread then stops the
 * AudioRecord and frees it if release was requested; release() frees it directly when no recording
 * thread is alive.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;

/**
 * SDK录音机：16kHz单声道16位PCM，在录音线程上按读到的实际长度回调每段音频
 */
public class Recorder {
    private static final int SAMPLE_RATE = 16000;
    /**
     * 1920 bytes is 960 samples, i.e. 60 ms at 16000 samples per second.
     */
    private static final int BUFFER_SIZE = 1920;

    public interface Listener {
        void onStart();

        void getData(byte[] buffer, int num);

        void onStop();
    }

    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean recording;
    private volatile boolean released;

    public Recorder(Context context) {
    }

    public void start(Listener listener) {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, BUFFER_SIZE * 2));
        recording = true;
        released = false;
        // Local copy, so the thread keeps using this AudioRecord even if a later start() replaces
        // the field.
        AudioRecord record = audioRecord;
        thread = new Thread(() -> {
            record.startRecording();
            listener.onStart();
            byte[] buffer = new byte[BUFFER_SIZE];
            while (recording) {
                int num = record.read(buffer, 0, buffer.length);
                if (num < 0) {
                    // A negative result is an error code. The loop ends but still stops the
                    // recorder and calls onStop.
                    break;
                }
                // Drops a trailing odd byte so only whole 16-bit samples are delivered, e.g. 1919
                // becomes 1918.
                num -= num % 2;
                if (num > 0) {
                    listener.getData(Arrays.copyOf(buffer, num), num);
                }
            }
            record.stop();
            listener.onStop();
            if (released) {
                // A release requested mid-recording is finished here, after read() has returned,
                // rather than while a read may still be running.
                releaseRecord();
            }
        }, "soe-recorder");
        thread.start();
    }

    public void stop() {
        recording = false;
    }

    public void release() {
        recording = false;
        released = true;
        // With no live thread, nothing else will free the recorder, so it is freed here. Before
        // any start() the field is null and nothing happens.
        if (thread == null || !thread.isAlive()) {
            releaseRecord();
        }
    }

    /**
     * synchronized and null-checked, so the two threads cannot release the same AudioRecord twice.
     */
    private synchronized void releaseRecord() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
