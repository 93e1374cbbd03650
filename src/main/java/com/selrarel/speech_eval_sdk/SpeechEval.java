/*
 * Runs spoken-pronunciation scoring on Android, sending each evaluation either to a websocket
 * client (SpeechEvalOnline) or to a native engine (SpeechEvalOffline) depending on params.online.
 * init runs on a background executor: it obtains tokens or authorization codes, unpacks and checks
 * the offline model files, and reports the outcome through Listener.engineInitState. Each
 * evaluation then follows start, then audio from feed, the SDK Recorder or a WAV file, then stop.
 * Results, realtime results, warnings and errors all return through the one Listener. State shared
 * along the way includes the static startCalled guard, the cancelCalled and timeout flags that
 * decide whether a late result is delivered, and SharedPreferences keys read and written through
 * SpUtils. Those keys hold the token JSON, authorization codes, the offline start time and the
 * last WAV path.
 */
package com.selrarel.speech_eval_sdk;

import static com.selrarel.speech_eval_sdk.ErrorCodes.*;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.ActivityCompat;

import com.selrarel.speech_eval_sdk.auth.Auth;
import com.selrarel.speech_eval_sdk.auth.HmacSha1Signature;
import com.selrarel.speech_eval_sdk.auth.Rsp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "SameParameterValue"})
public class SpeechEval {
    public final static String VERSION = "1.2.10.0"; // 版本号，更新sdk前请更新此版本号
    /**
     * 是否生成version.txt文件
     */
    private static final boolean generateVersionTxt = false;
    static final int MAX_CHAR_WORD = 100; // 单次输入单词最大字符数
    static final int MAX_CHAR_PHONEME = MAX_CHAR_WORD;
    static final int MAX_CHAR_SENTENCE = 300; // 单次输入句子最大字符数
    static final int MAX_CHAR_CHAPTER = 10000; // 单次输入篇章最大字符数
    // At 32 bytes per millisecond, the rate offlineSetData's throttle assumes for 16 kHz audio,
    // one 1920-byte chunk is 60 ms of sound.
    private static final int LEN = 1920; // 从音频文件读取后每次喂入的字节数
    // Static, so shared by every instance in the process; stop() sets it and the start paths clear
    // it.
    static boolean stopAudio = false;
    // Static re-entry guard for the private start: it is set there and cleared by stop, cancel,
    // the error paths and the recorder's onStop. Because it is static, a second instance cannot
    // start while the first holds it.
    static boolean startCalled = false;

    static {
        // The native library must be loaded before any JNI call, and the constructor's first line
        // already calls into it.
        System.loadLibrary("speech-eval-sdk");
        startCalled = false;
    }

    // Package-visible so that the online and offline collaborators can read the settings directly;
    // checkParams may rewrite out-of-range values at start.
    final Params params = new Params();
    private final Context context;
    private final SpeechEvalOnline online;
    private final SpeechEvalOffline offline;
    // Bound to the main looper and used only for the offline response timeout;
    // removeTimeoutCallback clears everything posted to it.
    private final Handler handler;
    // doStop posts this for offline evaluations. If it fires before a result arrives, it reports
    // errTimeout and sets timeout, and offlineOnResult then drops the late result.
    private final Runnable timeoutCallback;
    // Set when checkParams rejects the parameters, so feed drops audio until the next start clears
    // it.
    private boolean startError;
    // True while no MediaPlayer is playing; the playback methods build a new player only in that
    // state.
    private boolean isStop = true;
    private MediaPlayer mediaPlayer;
    private String initlangtype;
    private String WavPath;
    private String appId;
    private String appSecret;
    private String langtype;
    private String taskId;
    Listener listener;
    PlayBackListener playListener;
    // Offline authorization code passed to the native start. offlineInit, offlineInitOnlineAuth
    // and the retry in offlineDoStart set it, and offlineInitOnlineAuth stores the literal "error"
    // for the 1219x and 12198 result codes.
    private String authCode = "";
    // Temporary PCM sink: startSave opens it, saveAudio appends to it and stopSave turns it into a
    // WAV file. startSaveSuccess gates the last two so that a failed open is not written to.
    private File pcmFile;
    private FileOutputStream os;
    private boolean startSaveSuccess;
    // Chooses whether stop() goes through the recorder or calls doStop directly. It also limits
    // audio saving to recorder sessions and suppresses invoke-order errors for them.
    private boolean useSdkRecorder;
    /**
     * 本次离线评测已送入的音频字节数
     */
    private int dataLen;

    // Set once init has reported a state; destroy does nothing until then.
    private boolean loaded;
    // When set, each final result renames the last saved WAV to include the reference text and
    // score; see rename.
    private boolean renameWavFile;
    // Written only by stopSave, and only while renameWavFile is set, so renaming applies to
    // recorder sessions that saved audio.
    private String lastWavPath;
    private boolean saveAudio = true;
    private String audioSavePath = null;
    // Once set, result and warning callbacks are suppressed until the next start or startRecording
    // clears it.
    private boolean cancelCalled = false;
    // Limits the audio-too-long warning and its automatic stop to once per evaluation; start
    // resets it.
    protected boolean onAudioTooLongCalled = false;
    private String modelPath;
    // Set by the timeout callback so that a result arriving after the timeout error is discarded.
    private boolean timeout;
    /**
     * 离线stop时本次评测未送入任何音频
     */
    private boolean offLineAudioLengthZero;
    // Not read in this class; the user id that takes effect lives in params.
    private String userId;
    // False after an offline start fails parameter validation. Error callbacks and error logs then
    // use taskId instead of the native jniTaskIdnew.
    private boolean offTask = true;
    // Blocks a second recorder start while one is running. Results, errors and cancel clear it.
    private boolean isStart = false;
    // Not assigned in this class; it supplies the taskId added to English realtime results, and
    // jniTaskIdZh does the same for Chinese.
    String jniTaskId = "";
    String jniTaskIdZh = "";
    String jniPrevTaskId = "";    //上一离线评测ID
    String jniPrevTaskIdZh = "";    //上一离线评测ID

    // The offline task id: getTaskId returns it when params.online is false, and offline errors
    // and result conversion use it.
    String jniTaskIdnew = "";
    // Enables printRTF and printLastPktDelay.
    boolean print = false;
    // When set, offlineSetData sleeps after each chunk in proportion to its length.
    boolean sleep = false;
    // Cleared while a copyModel and offlineInit pair runs and restored afterwards, so an offline
    // block runs only when no other is in progress.
    private Boolean initBol =true;
    // Set once the offline model for that language has been initialized. checkParamsJson refuses
    // an offline start in that language until then, and initZn does the same for Chinese.
    private Boolean initEn =false;
    private Boolean initZn =false;
    // Chosen per language before init; None skips the language, and init reads these values on its
    // worker thread.
    private InitSettingOnline initOnlineEn= InitSettingOnline.None;
    private InitSettingOnline initOnlineZn = InitSettingOnline.None;
    // Keeps offline error logging to one entry per init or start; the listener is still called
    // each time.
    private boolean onErrorCalled = false;
    // Prints the native version JSON, which also exercises the freshly loaded library. The online
    // client receives the websocket listener built from this instance, so its events flow back
    // into the methods below.
    private SpeechEval(Context context) {
        System.out.println(JNIImpl.getVersionJson());
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        // onError decides between the online and offline error paths from params.online at the
        // moment the timeout fires.
        timeoutCallback = () -> {
            if (listener != null) {
                onError(errTimeout);
            }
            timeout = true;
        };

        online = new SpeechEvalOnline(this, getWsListener());
        offline = new SpeechEvalOffline();
    }

    // Reads the path persisted by stopSave, not the WavPath field, so it still works after the
    // process restarts.
    public String getWavPath() {
        return SpUtils.getString(context, "wav-path");
    }

    /**
     * 可选，设置模型文件所在目录。
     */
    public void setModelPath(String dir) {
        this.modelPath = dir;
    }

    /**
     * 获取当前模型路径，若未设置过，返回默认路径
     */
    public String getModelPath() {
        // The default is the app's external files directory. Code elsewhere compares getModelPath
        // with this default to choose between bundled assets (.tar, .txt) and files placed in a
        // custom directory (.tar.gz, .txt).
        if (isEmpty(modelPath)) {
            return context.getExternalFilesDir(null).getPath();
        } else {
            return modelPath;
        }
    }

    /**
     * 设置用户ID
     */
    public void setUserId(String id) {
        // Stored in params, where onlineAuth reads params.userId.
        params.setUserId(id);
    }

    // Must be called before init, which reads initOnlineEn on its worker thread; setInitLanguageZn
    // plays the same role for Chinese.
    public void setInitLanguageEn(InitSettingOnline initSetting) {this.initOnlineEn = initSetting;}

    public void setInitLanguageZn(InitSettingOnline initSetting) {this.initOnlineZn = initSetting;}

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getInitlangtype() {
        return initlangtype;
    }

    void printRTF() {
        if (!print) return;
        // The real-time factor is processing time over audio length; for example 600 ms between
        // start and stop for 3000 ms of audio gives 0.2. Float division means a zero audio length
        // gives Infinity or NaN rather than an exception.
        float rtf = (stopTime - startTime) * 1.0f / audioLenInMs;
        System.out.println("print-rtf:" + rtf);
    }

    // Elapsed time from the last packet to stop, in milliseconds.
    void printLastPktDelay() {
        if (!print) return;
        System.out.println("print-lastPktDelay:" + (stopTime - lastPktTime) + "ms.");
    }

    // The only way to get an instance, since the constructor is private. Pending logs are uploaded
    // and test logging is prepared before construction.
    public static SpeechEval createInstance(Context context) {
        SoeLog.uploadLog(context);
        SoeTestLog.init(context);
        return new SpeechEval(context);
    }

    // Writes one key|value line per map entry to <modelPath>/version/<language>.txt, deleting any
    // previous file first.
    private void generateVersionTxt(String language, Map<String, String> message) {
        System.out.println("SpeechEval.generateVersionTxt");
        System.out.println("langType = " + language);
        File txtPath = new File(getModelPath(), "version/" + language + ".txt");
        if (txtPath.exists()) {
            txtPath.delete();
            System.out.println("txt exist, delete.");
        }
        txtPath.getParentFile().mkdirs();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(txtPath))) {
            for (String key : message.keySet()) {
                writer.write(key + "|" + message.get(key) + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("generated version.txt path:");
        System.out.println(txtPath.getPath());
    }

    // Re-extracts the model for langType when the installed tree differs from the bundled
    // description. The first line of model/soe/<lang>/version.txt is compared with the first line
    // of the bundled <lang>.txt; if they match, the bundled lines starting with "model" give
    // path|size entries to compare with the files on disk.
    private void copyModel(String langType) {
        //检取本地版本信息
        File version = new File(getModelPath() + "/model/soe/" + langType + "/version.txt");
        // A missing version.txt means no usable installation, so extraction happens without any
        // comparison.
        boolean isFile = version.exists();
        if (!isFile) {
            deleteAndDecompress(langType);
        }
        if (isFile) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(version)));
                String lastVersion = reader.readLine();
                //检取资产
                InputStream open;
                BufferedReader reader1;
                String assertVersion;
                // A custom model directory carries its own <lang>.txt next to the archive; the
                // default directory reads it from the APK assets.
                if (!getModelPath().equals(context.getExternalFilesDir(null).getPath())) {
                    FileInputStream versionStream;
                    versionStream = new FileInputStream(getModelPath() + "/" + langType + ".txt");
                    reader1 = new BufferedReader(new InputStreamReader(versionStream));
                    assertVersion = reader1.readLine();
                } else {
                    open = context.getAssets().open(langType + ".txt");
                    reader1 = new BufferedReader(new InputStreamReader(open));
                    assertVersion = reader1.readLine();
                }
                // Same version line: the file list decides. A different version line means the
                // whole tree is replaced.
                if (assertVersion.equals(lastVersion)) {
                    String readLines = null;
                    Map assertion = new LinkedHashMap<>();
                    while ((readLines = reader1.readLine()) != null) {
                        if (readLines.startsWith("model")) {
                            String[] split = readLines.split("\\|");
                            assertion.put(split[0], split[1]);
                        }
                    }
                    Map<String, String> listFiles = listFiles(new File(getModelPath(), "model/soe/" + langType));
                    // Map.equals compares entries regardless of the LinkedHashMap insertion order,
                    // so only paths and sizes matter. One missing, extra or resized file triggers
                    // a full re-extract.
                    boolean equals = listFiles.equals(assertion);
                    if (!equals) {
                        // Prints the installed entries whose size differs from the bundled list
                        // before re-extracting; entries present only in the bundled list are not
                        // printed.
                        for (String s : listFiles.keySet()) {
                            String aim = listFiles.get(s);
                            String get = (String) assertion.get(s);
                            if (!aim.equals(get)) {
                                System.out.println(s + " - " + aim + " - " + get);
                            }
                        }
                        deleteAndDecompress(langType);
                    }
                } else {
                    deleteAndDecompress(langType);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Extracts a .tar from the APK assets into the model directory.
    private void decompress(String name) {
        try {
            InputStream assets = context.getAssets().open(name);
            CompressUtil.decompressTar(assets, getModelPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Extracts a .tar.gz that sits in the model directory into that same directory.
    private void decompress2(String name) {
        try {
            InputStream assets = new FileInputStream(getModelPath() + "/" + name);
            CompressUtil.extractTarGz(getModelPath() + "/" + name, getModelPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void deleteModel(String langType) {
        File file = new File(getModelPath(), "model/soe/" + langType);
        deleteFolder(file);
    }

    // Deletes depth-first, so each directory is already empty when its own delete runs;
    // File.delete does not remove non-empty directories.
    private void deleteFolder(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File file1 : files) {
                deleteFolder(file1);
            }
        }
        file.delete();
    }

    // The old tree is deleted before extraction. If no archive named <lang>.tar (assets) or
    // <lang>.tar.gz (model directory) exists, the language is simply left without a model. A
    // failed asset listing is rethrown unchecked.
    private void deleteAndDecompress(String langType) {
        deleteModel(langType);
        try {
            if (getModelPath().equals(context.getExternalFilesDir(null).getPath())) {
                String[] list = context.getAssets().list("");
                for (int i = 0; i < list.length; i++) {
                    if (list[i].equals(langType + ".tar")) {
                        decompress(langType + ".tar");
                    }
                }
            } else {
                File[] files = new File(getModelPath()).listFiles();
                for (File file : files) {
                    if (file.getName().equals(langType + ".tar.gz")) {
                        decompress2(langType + ".tar.gz");
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Recursively maps every file and directory under dir to its size or "-", keyed by the path
    // from "model" onward, so the result matches the bundled list format. A missing dir gives an
    // empty map.
    private Map<String, String> listFiles(File dir) {
        File[] files = dir.listFiles();
        Map<String, String> map = new LinkedHashMap<>();
        if (files == null) {
            return map;
        }
        for (File file : files) {
            // For example <modelPath>/model/soe/en-US/version.txt becomes the key
            // model/soe/en-US/version.txt; the + 1 drops the leading slash.
            String substring = file.getPath().substring(file.getPath().indexOf("/model") + 1);
            if (file.isFile()) {
                map.put(substring, Long.toString(file.length()));
            } else {
                map.put(substring, "-");
                Map<String, String> subMap = listFiles(file);
                map.putAll(subMap);
            }
        }
        return map;
    }

    /**
     * 清理缓存的音频文件
     */
    public void clearAudioFiles() {
        // Deletes the .wav, .pcm and .txt files in the output folder that stopSave writes to by
        // default; other files and subfolders stay.
        File path = new File(context.getExternalFilesDir(null), "output");
        File[] wavList = path.listFiles(pathname -> {
            String name = pathname.getName();
            return name.endsWith(".wav") || name.endsWith(".pcm") || name.endsWith(".txt");
        });
        // listFiles returns null when the folder does not exist, which means nothing to clear.
        if (wavList == null) return;
        for (File file : wavList) {
            file.delete();
        }
    }

    /**
     * 播放最新的wav音频文件
     */
    public void playback() {
        // Plays audioSavePath when it is set, otherwise the most recently modified WAV in the
        // output folder. If a player is already active it reports progressPlayBack and starts
        // nothing.
        try {
            File path = new File(context.getExternalFilesDir(null), "output");
            path.mkdirs();
            File[] files = new File(path.getPath()).listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.toLowerCase().endsWith(".wav");
                }
            });
            // Sorting by descending lastModified puts the newest recording at index 0.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
            // With no WAV in the output folder the method returns, even when audioSavePath names a
            // file elsewhere.
            if (files.length <= 0) return;
            String path2 = files[0].getAbsolutePath();
            if (isStop) {
                mediaPlayer = new MediaPlayer();
                if (audioSavePath != null && !audioSavePath.trim().isEmpty()) {
                    String wavpath = audioSavePath;
                    mediaPlayer.setDataSource(wavpath);
                } else {
                    mediaPlayer.setDataSource(path2);
                }
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener((mp) -> {
                    mediaPlayer.start();
                    isStop = false;
                    if (playListener != null) {
                        playListener.startPlayBack();
                    }

                });
                // Completion releases the player and restores isStop, so the next playback call
                // builds a new one.
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (playListener != null) {
                        playListener.stopPlayBack();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                    isStop = true;
                });
            } else {
                if (playListener != null) {
                    playListener.progressPlayBack();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入音频路径播放音频文件
     */
    public void playback(String dir) {
        // Plays a given file. A blank or missing path only prints a message, and a null path
        // throws inside the try and is caught and printed.
        try {
            if (dir.trim().isEmpty()) {
                System.out.println("音频路径不存在");
                return;
            }
            File file2 = new File(dir);
            if (!file2.exists()) {
                System.out.println("读取音频错误");
                return;
            }
            if (isStop) {
                mediaPlayer = new MediaPlayer();
                String wavpath = dir;
                mediaPlayer.setDataSource(wavpath);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener((mp) -> {
                    mediaPlayer.start();
                    isStop = false;
                    if (playListener != null) {
                        playListener.startPlayBack();
                    }

                });
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (playListener != null) {
                        playListener.stopPlayBack();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                    isStop = true;
                });
            } else {
                if (playListener != null) {
                    playListener.progressPlayBack();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放音频
     */
    public void stopPlayBack() {
        // Does nothing when no player exists; otherwise it stops and releases the player and
        // notifies the playback listener.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            isStop = true;
            if (playListener != null) {
                playListener.stopPlayBack();
            }
        }
    }

    /**
     * 在线评测ws的回调处理
     */
    private SpeechEvalOnline.WsListener getWsListener() {
        // Bridges websocket events into this class. Results are dropped after cancel, and the
        // error path tears down recording, the start guard and the timeout before reporting.
        return new SpeechEvalOnline.WsListener() {
            @Override
            public void onStart(String message) {
                // The server-side id becomes taskId, which getTaskId returns for online
                // evaluations.
                taskId = message;
                listener.onWsStart(taskId);
            }

            @Override
            public void onResult(String result) {
                // A cancelled evaluation delivers no result, and isStart also stays set in that
                // case.
                if (cancelCalled) {
                    return;
                }
                isStart = false;
                SpeechEval.this.onResult(result, true);
                // Renaming happens after the listener has the result, so a failed rename does not
                // affect delivery.
                if (!renameWavFile) {
                    return;
                }
                rename(result, true);
            }

            @Override
            public void onRealtimeResult(String result) {
                if (cancelCalled) {
                    return;
                }
                isStart = false;
                SpeechEval.this.onRealtimeResult(result, true);
                if (!renameWavFile) {
                    return;
                }
                rename(result, true);
            }

            @Override
            public void onWarning(String code, String message) {
                onWarningOnline(code, message);
                // These two warning codes also end the session: the recorder stops and the start
                // guard and timeout are cleared, just as on an error.
                if (code.equals("23108") || code.equals("23102")) {
                    isStart = false;
                    cancelRecording(false);
                    setStartCalled(false);
                    removeTimeoutCallback();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Recording, the start guard and the timeout are torn down before anything is
                // reported, so a new start is possible from within the listener's onError.
                isStart = false;
                cancelRecording(false);
                setStartCalled(false);
                removeTimeoutCallback();
                // The signature covers appId and this timestamp in seconds; see getSignature.
                long timestamp = System.currentTimeMillis() / 1000;
                JSONObject jo = new JSONObject();
                try {
                    jo.put("sdk", "android");
                    jo.put("timestamp", timestamp);
                    jo.put("signature", getSignature(appId, timestamp, appSecret));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For these codes a token refresh is posted without waiting for it. The response
                // is cached under the token keys, and the error below is reported whether or not
                // the refresh succeeds.
                if ("11019".equals(code) || "11018".equals(code) || "11002".equals(code) || "11004".equals(code)) {
                    HttpUtils.postJson(Constants.getTokenUrl() + "/" + appId, jo.toString(), null, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            //没网时让线程停3s
                            try {
                                // Runs on the HTTP client's callback thread after a network
                                // failure; the evaluation thread is not blocked.
                                Thread.sleep(3000);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            Rsp rsp = new Rsp();
                            // The raw body is stored before parsing, so any response, successful
                            // or not, leaves a non-empty token JSON for init to find.
                            String bdy = response.body().string();
                            SpUtils.save(context, "soe-token-json-" + appId, bdy);
                            try {
                                JSONObject object = new JSONObject(bdy);
                                String status = object.getString("status");
                                String message = object.getString("message");
                                rsp.setStatus(status);
                                rsp.setMessage(message);

                                Rsp.DataBean dataBean = new Rsp.DataBean();
                                if (object.has("data")) {
                                    // A JSON null in data prints as "null", so this skips parsing
                                    // and leaves the DataBean empty.
                                    if (!object.get("data").toString().equals("null")) {
                                        JSONObject data = object.getJSONObject("data");
                                        dataBean.setAppId(data.getString("appId"));
                                        dataBean.setToken(data.getString("token"));
                                        dataBean.setExpireTime(data.getInt("expireTime"));
                                        dataBean.setCurrentTime(data.getInt("currentTime"));
                                    }
                                    rsp.setData(dataBean);
                                    // Runs whenever the data key exists, so a null data still
                                    // overwrites the cached token with the empty bean's token.
                                    SpUtils.save(context, "soe-token-" + appId, dataBean.getToken());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Replaces the server message with a local one for known token errors;
                            // the result stays on rsp.
                            if (!"00000".equals(rsp.getStatus()) && rsp.getStatus() != null) {
                                switch (rsp.getStatus()) {
                                    case "11011":
                                        rsp.setMessage(ErrorCodes.errTokenSignature.getMsg());
                                        break;
                                    case "11012":
                                        rsp.setMessage(ErrorCodes.errTokenAppIdDisabled.getMsg());
                                        break;
                                    case "11013":
                                        rsp.setMessage(ErrorCodes.errTokenAppIdError.getMsg());
                                        break;
                                    case "11014":
                                        rsp.setMessage(ErrorCodes.errTokenError.getMsg());
                                        break;
                                    case "11015":
                                        rsp.setMessage(ErrorCodes.errTokenInvalidTime.getMsg());
                                        break;
                                }
                            }
                        }
                    });
                }
                // Clears both cached token entries, so the next init finds an empty token JSON and
                // requests a new token.
                if ("11007".equals(code)) {
                    clearToken();
                }
                // This code is reported to the listener as errOnlineTimeout; every other code is
                // passed through unchanged.
                if ("23112".equals(code)) {
                    ErrorCodes.ErrorCode offlineError = ErrorCodes.errOnlineTimeout;
                    onErrorOnline(offlineError.getCode(), offlineError.getMsg());
                } else {
                    isStart = false;
                    onErrorOnline(code, message);
                }

            }

            @Override
            public void onCompleted() {

            }
        };
    }

    // HMAC-SHA1 over "appId=<id>&timestamp=<seconds>" keyed with appSecret, then Base64.
    private String getSignature(String appId, long timestamp, String  appSecret) {
        String sigBody = "appId=" + appId +
                "&timestamp=" + timestamp;
        String sig = Base64.encodeToString(HmacSha1Signature.calculateRFC2104HMAC(sigBody, appSecret),
                android.util.Base64.DEFAULT);
        // Base64.DEFAULT ends the output with a newline, which trim removes before the value goes
        // into JSON.
        return sig.trim();
    }

    /**
     * 清除 在线token缓存
     */
    private void clearToken() {
        // Empty strings, not removal, so the isEmpty checks in init see no token and call
        // createToken.
        SpUtils.save(context, "soe-token-" + this.appId, "");
        SpUtils.save(context, "soe-token-json-" + this.appId, "");
    }

    // Writes the static field, so the change affects every instance.
    void setStartCalled(boolean b) {
        startCalled = b;
    }

    // Chooses the error path from params.online at call time, not from the mode the evaluation
    // started in.
    void onError(ErrorCodes.ErrorCode offlineError) {
        if (params.online) {
            onErrorOnline(offlineError);
        } else {
            onErrorOffline(offlineError);
        }
    }

    void onErrorOnline(String code, String msg) {
        onErrorOnline(ErrorCodes.newError(code, msg));
    }

    // The start guard is cleared even when the error is suppressed after a cancel, so a later
    // start is not blocked.
    void onErrorOnline(ErrorCodes.ErrorCode error) {
        setStartCalled(false);
        if (isCancelCalled()) {
            return;
        }
        logOnlineError(error);
        listener.onError(getTaskId(), error.getCode(), error.getMsg());
        onErrorCalled = true;
    }

    // The task id comes from offTask: jniTaskIdnew for a native task, taskId when the offline
    // start failed before reaching the engine.
    void onErrorOffline(ErrorCodes.ErrorCode error) {
        setStartCalled(false);
        if (isCancelCalled()) {
            return;
        }
        if (!offTask) {
            listener.onError(taskId, error.getCode(), error.getMsg());
        } else {
            listener.onError(jniTaskIdnew, error.getCode(), error.getMsg());
        }
        // The listener is notified every time, but only the first error after init or start is
        // logged.
        if (onErrorCalled) {
            return;
        }
        logOfflineError(error, "", params.online);
        onErrorCalled = true;
    }

    // Same as above, plus a stage string for the log; for example where soe_set_data, ret -11002
    // and msg m give "soe_set_data#-11002#m".
    void onErrorOffline(ErrorCodes.ErrorCode error, String where, int ret, String msg) {
        setStartCalled(false);
        if (isCancelCalled()) {
            return;
        }
        listener.onError(getTaskId(), error.getCode(), error.getMsg());
        if (onErrorCalled) {
            return;
        }
        logOfflineError(
                error,
                String.format(Locale.CHINA, "%s#%d#%s", where, ret, msg),
                params.online);
        onErrorCalled = true;
    }

    void onWarningOnline(ErrorCodes.ErrorCode error) {
        onWarningOnline(error.getCode(), error);
    }

    // Appends ":name" to the parameter message, for example "...:looseness". It takes the online
    // or offline warning path from params.online, not from which check failed.
    private void warningOfflineParam(String name) {
        ErrorCodes.ErrorCode offlineParam = ErrorCodes.errOfflineParam;
        offlineParam = new ErrorCodes.ErrorCode(offlineParam.getCode(), offlineParam.getMsg() + ":" + name);
        if (params.online) {
            onWarningOnline(offlineParam.getCode(), offlineParam);
        } else {
            onWarningOffline(offlineParam.getCode(), offlineParam);
        }
    }

    private void warningOnlineParam(String name) {
        ErrorCodes.ErrorCode onlineParam = ErrorCodes.errOnlineParam;
        onlineParam = new ErrorCodes.ErrorCode(onlineParam.getCode(), onlineParam.getMsg() + ":" + name);
        if (params.online) {
            onWarningOnline(onlineParam.getCode(), onlineParam);
        } else {
            onWarningOffline(onlineParam.getCode(), onlineParam);
        }
    }

    private void onWarningOnline(String code, String message) {
        ErrorCodes.ErrorCode error = ErrorCodes.newError(code, message);
        onWarningOnline(code, error);
    }

    // Suppressed after cancel; unlike the error paths, warnings have no once-only limit.
    private void onWarningOnline(String code, ErrorCodes.ErrorCode error) {
        if (isCancelCalled()) {
            return;
        }
        SoeLog.onlineWarning(context, appId, getTaskId(), getModule(), error, params.langType);
        listener.onWarning(getTaskId(), code, error.getMsg());
    }

    // This variant has no cancel check, so audio-too-long and set-data warnings still arrive after
    // cancel.
    private void onWarningOffline(ErrorCodes.ErrorCode error) {
            SoeLog.offlineWarning(context, appId, getTaskId(), getModule(), error,
                    params.online, params.langType);
        listener.onWarning(getTaskId(), error.getCode(), error.getMsg());
    }

    private void onWarningOffline(String code, ErrorCodes.ErrorCode error) {
        if (isCancelCalled()) {
            return;
        }
            SoeLog.offlineWarning(context, appId, getTaskId(), getModule(), error,
                    params.online, params.langType);
        listener.onWarning(getTaskId(), code, error.getMsg());
    }

    // Warns once, then stops the evaluation so that the engine produces a result from the audio
    // already received.
    private void onAudioTooLongOffline() {
        if (onAudioTooLongCalled) {
            return;
        }
        onAudioTooLongCalled = true;
        onWarningOffline(errAudioTooLong);
        stop();
    }

    // Must be set before init: init returns silently without a listener, and many callbacks call
    // it without a null check.
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPlayBackListener(PlayBackListener listener) {
        this.playListener = listener;
    }

    /**
     * 不使用SDK录音时，由调用方直接传入音频数据
     */
    public void feed(byte[] bytes) {
        // Drops data after a failed parameter check. It strips a WAV header if present and ignores
        // chunks that are empty afterwards, so header-only data never reaches either engine.
        if (startError) return;
        SoeTestLog.log("feed", "length:"+bytes.length);
        bytes = WavUtils.removeWavHeader(bytes);
        if (bytes.length == 0) {
            return;
        }
        if (params.online) {
            online.setData(this, bytes, saveAudio);
        } else {
            offlineSetData(bytes);
        }
    }

    // Counts bytes before the native call, so doStop can tell whether an evaluation received any
    // audio at all.
    private void offlineSetData(byte[] data) {
        dataLen += data.length;
        String ret = offlineDoSetData(data);
        // Throttles to real time: 32 bytes per millisecond, so a 1920-byte chunk sleeps 60 ms.
        if (sleep) {
            int sleep = data.length / 32;
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // An empty reply or error_code 0 means the chunk was accepted and there is nothing to
        // report.
        if (ret.isEmpty()) {
            return;
        }
        int code = JSONUtils.getInt(ret, "error_code");
        if (code == 0) {
            return;
        }
        String msg = JSONUtils.getString(ret, "message");
        ErrorCodes.ErrorCode error = null;
        // Known codes map to local errors; for -10005 the native message text decides, and
        // anything unmapped keeps the native code and message.
        if (code == -11002) {
            error = ErrorCodes.errInternalSetDataParam;
        } else if (code == -32767) {
            error = errInternalSetDataOutJsonSize;
        } else if (code == -10005) {
            if (msg.contains("Failed to set data to frontend")) {
                error = errInternalSetDataErr1;
            } else if (msg.contains("Failed to calc prob")) {
                error = errInternalSetDataErr2;
            } else {
                error = ErrorCodes.newError(code, msg);
            }
        }
        if (error == null) {
            error = ErrorCodes.newError(code, msg);
        }
        // Too-long audio triggers the one-time warning and stop; the stop posts a response
        // timeout, which removeTimeoutCallback clears right away.
        if (code == -11003) {
            onAudioTooLongOffline();
            removeTimeoutCallback();
        } else if (code == -11009) {
            onWarningOffline(errInternalSetDataMaxP);
        } else if (code == -11008) {
            onWarningOffline(errInternalSetDataMaxS);
            stop();
        } else {
            // Every other code is an error logged under the soe_set_data stage.
            onErrorOffline(error, "soe_set_data", code, msg);
        }
    }

    public boolean isSaveAudio() {
        return saveAudio;
    }

    // Saving is on by default; startSave, saveAudio and stopSave still do nothing unless the SDK
    // recorder is in use.
    public void setSaveAudio(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }

    public String getAudioSavePath() {
        return audioSavePath;
    }

    // A path that names an existing directory makes start fail with errInvalidAudioPath; stopSave
    // decides the file extension.
    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    public boolean isRenameWavFile() {
        return renameWavFile;
    }

    public void setRenameWavFile(boolean renameWavFile) {
        this.renameWavFile = renameWavFile;
    }

    // init-model阶段

    private String offlineInitModelSession(Context activity, String path, String langType, String authCode) {
        // Loads the model and session for lang from path with the configured sample rate; the
        // reply is a JSON string that initModelSession decodes.
        return offline.init(this, activity, path, langType, params.sampleRate, authCode);
    }

    // start-reset-session阶段

    private String offlineStart() {
        // Passes startSave as a callback so that the PCM sink can be opened as part of the native
        // start.
        return offline.start(this,
                context, authCode, params.langType, params.getMode(),
                params.looseness, params.scale, params.sampleRate,
                params.getRefText(), params.getRatioStr(),
                saveAudio, this::startSave,
                params.realtime,
                params.getMaxPrefixSilence(), params.getMaxSuffixSilence(),
                params.getConnti());
    }

    // setData阶段

    private String offlineDoSetData(byte[] data) {
        // Guards the native call: without a parameter object or mode it returns a parameter error
        // string instead of calling the engine.
        if (params.paramsJson == null) {
            String message = "mode错误:" + params.getMode();
            return ErrorCodes.newErrorString(errOfflineParam, message);
        }
        if (params.getMode() == null) {
            String message = "mode错误:" + params.getMode();
            return ErrorCodes.newErrorString(errOfflineParam, message);
        }
        // The native layer calls back for too-long audio, audio to save, calls made out of order
        // and realtime results.
        return offline.setData(this, data, params.langType, params.sampleRate, params.getMode(), saveAudio, new JNIImpl.SetDataListener() {
            @Override
            public void audioTooLong() {
                onAudioTooLongOffline();
                removeTimeoutCallback();
            }

            @Override
            public void saveAudio(byte[] data) {
                SpeechEval.this.saveAudio(data);
            }

            @Override
            public void invokeOrderError() {
                // Out-of-order calls are reported only when the caller feeds audio; with the SDK
                // recorder they are silent, though the timeout is still cleared.
                if (!useSdkRecorder) {
                    ErrorCodes.ErrorCode errorCode = ErrorCodes.errInvokeOrder;
                    onErrorOffline(
                            ErrorCodes.newError(
                                    errorCode.getCode(),
                                    errorCode.getMsg() + ":" + "setData前未调用start"));
                }
                removeTimeoutCallback();
            }

            @Override
            public void onRealtimeResult(String message) {
                try {
                    // Realtime results are forwarded only in sentence and chapter modes.
                    if (!(params.getMode() == Mode.SENTENCE ||
                            params.getMode() == Mode.CHAPTER)) {
                        return;
                    }
                    JSONObject obj = new JSONObject(message);
                    int code = obj.getInt("error_code");
                    if (code == -11008) {
                        onWarningOffline(errInternalSetDataMaxS);
                        stop();
                    } else if (code == -11009) {
                        onWarningOffline(errInternalSetDataMaxP);
                    } else if (code == 0) {
                        JSONObject result = obj.getJSONObject("result");
                        result.put("timestamp", System.currentTimeMillis() / 1000);
                        // The taskId added depends on the language: jniTaskId for English,
                        // jniTaskIdZh for Chinese.
                        if (params.langType.equals(LangType.enUS)) {
                            result.put("taskId", jniTaskId);
                        } else {
                            result.put("taskId", jniTaskIdZh);
                        }
                        // A message identical to the last one stored is dropped. The copy lives in
                        // SharedPreferences, so the comparison also spans earlier evaluations and
                        // instances.
                        if (SpUtils.getString(context, "real-time-result").equals(message)) {
                            return;
                        }
                        SpUtils.save(context, "real-time-result", message);
                        SpeechEval.this.onRealtimeResult(result.toString(), true);
                    }
                } catch (JSONException e) {
                    // A malformed realtime message is rethrown unchecked on the native callback's
                    // thread.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    // stop-getResult阶段

    private void offlineStop() {
        // Finishes the native task; the result arrives through onResult below and goes to
        // offlineOnResult.
        offline.stop(this, saveAudio, params.langType, params.sampleRate, new JNIImpl.StopListener() {

            @Override
            public void invokeOrderError() {
                // Same rule as for setData: the out-of-order error is reported only for caller-fed
                // audio.
                if (!useSdkRecorder) {
                    ErrorCodes.ErrorCode errorCode = ErrorCodes.errInvokeOrder;
                    onErrorOffline(
                            ErrorCodes.newError(
                                    errorCode.getCode(),
                                    errorCode.getMsg() + ":" + "stop前未调用start"));
                }
                removeTimeoutCallback();
            }

            @Override
            public void stopSending() {
                // Tells the app that no more audio is being sent.
                listener.onStopSending();
            }

            @Override
            public void stopSave() {
                SpeechEval.this.stopSave();
            }

            @Override
            public void onResult(String result) {
                // isStart is cleared before delivery, so the listener may start a new recording
                // from inside onResult.
                isStart = false;
                offlineOnResult(result);
                if (!renameWavFile) {
                    return;
                }
                rename(result, false);
            }
        });
    }

    // Renames the last saved WAV to
    // <count>-<refText>-<overall>-<yyyyMMdd-HHmmss>-<online|offline>.wav. For example, with three
    // WAVs in the folder, refText "hello" and overall 85.5, an offline result gives
    // 3-hello-85.5-<time>-offline.wav.
    private void rename(String result, boolean online) {
        try {
            JSONObject finals = new JSONObject(result);
            // Offline results wrap the scores in a "result" object; online results have them at
            // the top level.
            if (!online) {
                finals = finals.getJSONObject("result");
            }
            String refText = "";
            if (finals.has("refText")) {
                refText = finals.getString("refText");
            }
            // Without an overall score the JSONException ends the method quietly and nothing is
            // renamed.
            double score = finals.getDouble("overall");
            if (lastWavPath == null) {
                return;
            }
            File file = new File(lastWavPath);
            if (!file.exists()) {
                return;
            }
            // The count includes the file being renamed, so the first saved file becomes 1.
            int count = file.getParentFile().list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".wav");
                }
            }).length;
            String name = count + "";
            name = name + "-" + refText + "-" + score + "-" + new SimpleDateFormat("yyyyMMdd-HHmmss")
                    .format(new Date()) + "-";
            if (online) {
                name += "online";
            } else {
                name += "offline";
            }
            name += ".wav";
            file.renameTo(new File(file.getParentFile(), name));
        } catch (JSONException e1) {
        }
    }

    // Package-visible timings in milliseconds, read by printRTF and printLastPktDelay.
    long startTime, stopTime;
    long audioLenInMs;
    long lastPktTime;

    // 停止送数据并获取评测结果，离线时启动响应超时计时
    void doStop() {
        // Online, the websocket client stops and calls onStopSending itself. Offline, the response
        // timeout is posted before the native stop, so the removeTimeoutCallback in
        // offlineOnResult cancels it even when the result comes back during the stop call.
        if (params.online) {
            online.stop(this, () -> listener.onStopSending());
        } else {
            // No bytes fed since start means the evaluation had no audio; offlineOnResult then
            // turns a low-volume result into an empty-audio warning.
            if (dataLen == 0) {
                offLineAudioLengthZero = true;
            }

            int delay = params.getResponseTimeout(); // 若用户未调用过setResponseTimeout,此处是默认值
            // Seconds to milliseconds: the default 15 becomes 15000 ms.
            handler.postDelayed(timeoutCallback, delay * 1000L);
            dataLen = 0;

            offlineStop();
        }
    }

    /**
     * 释放离线评测资源，仅在初始化完成后生效
     */
    public void destroy() {
        // Only after init has reported; it clears the task id and releases every native resource.
        if (!loaded) {
            return;
        }
        taskId = "";
        offline.finishAll();
    }

    String getLangtype() {
        return params.langType.getValue();
    }

    // Runs on a new single-thread executor, so engineInitState arrives off the main thread.
    // English steps run before Chinese, and token creation, model copying and offline init each
    // block that worker thread until they finish.
    public void init(String appId, String appSecret, String userId) {
        Executors.newSingleThreadExecutor().execute(() -> {
            if (listener == null) {
                return;
            }
            onErrorCalled = false;
            this.appSecret = appSecret;
            this.appId = appId;
            params.setUserId(userId);
            taskId = UUID.randomUUID().toString();
            ErrorCodes.ErrorCode viewMessage = null;
            boolean flag = false;
            // Blank credentials are reported through engineInitState and nothing else runs.
            if (isEmpty(appId) || isEmpty(appSecret)) {
                flag = true;
            }
            List<ErrorCodes.ErrorCode> taskList = new ArrayList<ErrorCodes.ErrorCode>();
            if (flag) {
                ErrorCodes.ErrorCode errorCode = ErrorCodes.newError(errOnlineParamAbsent, "appId/appSecret不能为空");
                listener.engineInitState(errorCode.getCode(),errorCode.getMsg());
                return;
            }
            if (initOnlineEn.equals(InitSettingOnline.OraloffLine) && initOnlineZn.equals(InitSettingOnline.OraloffLine)) {
                if (initOnlineEn.equals(InitSettingOnline.OralTypeMixed) && initOnlineZn.equals(InitSettingOnline.OralTypeMixed)) {
                    if (getFreeSpace() < 100 * 1000 * 1000) {
                        viewMessage = ErrorCodes.errNoEnoughSpace;
                        if (listener == null) return;
                        listener.engineInitState(viewMessage.getCode(), viewMessage.getMsg());
                        return;
                    }
                }
            }
            // 以上为校验
            String json = SpUtils.getString(context, "soe-token-json-" + appId);
            // The token JSON is read once for English. A cached value counts as success without
            // contacting the server.
            if (initOnlineEn.equals(InitSettingOnline.OralOnLine)) {
                if (json.isEmpty()) {
                    viewMessage = createToken(appId, appSecret, InitEvaluateLanguage.InitenUS.getValue());
                    taskList.add(viewMessage);
                } else {
                    viewMessage =ErrorCodes.success;
                    taskList.add(viewMessage);
                }
            }
            if (initOnlineEn.equals(InitSettingOnline.OraloffLine)) {
                // Copies or checks the English model first, then runs the blocking offline
                // authorization and initialization.
                if (initBol) {
                    initBol = false;
                    copyModel(LangType.enUS.getValue());
                    viewMessage = offlineInit(appId, appSecret, true, InitEvaluateLanguage.InitenUS.getValue());
                    initBol = !initBol;
                    initEn = true;
                    taskList.add(viewMessage);
                }
            }
            // Mixed mode does both: a token when none is cached, then the offline model.
            if (initOnlineEn.equals(InitSettingOnline.OralTypeMixed)) {
                if (json.isEmpty()) {
                    viewMessage = createToken(appId, appSecret, InitEvaluateLanguage.InitenUS.getValue());
                    taskList.add(viewMessage);
                } else {
                    viewMessage = ErrorCodes.success;
                    taskList.add(viewMessage);
                }
                if (initBol) {
                    initBol = false;
                    copyModel(LangType.enUS.getValue());
                    viewMessage =offlineInit(appId, appSecret, true, InitEvaluateLanguage.InitenUS.getValue());
                    initBol = !initBol;
                    initEn = true;
                    taskList.add(viewMessage);
                }
            }
            // Read again so that the Chinese steps see any token JSON stored during the English
            // ones.
            String zhjson = SpUtils.getString(context, "soe-token-json-" + appId);
            if (initOnlineZn.equals(InitSettingOnline.OralOnLine)) {
                if (zhjson.isEmpty()) {
                    viewMessage = createToken(appId, appSecret, InitEvaluateLanguage.InitzhHans.getValue());
                    taskList.add(viewMessage);
                } else {
                    viewMessage = ErrorCodes.success;
                    taskList.add(viewMessage);
                }
            }
            if (initOnlineZn.equals(InitSettingOnline.OraloffLine)) {
                if (initBol) {
                    initBol = false;
                    copyModel(LangType.zhHans.getValue());
                    viewMessage =offlineInit(appId, appSecret, true, InitEvaluateLanguage.InitzhHans.getValue());
                    initBol = !initBol;
                    initZn = true;
                    taskList.add(viewMessage);
                }
            }
            if (initOnlineZn.equals(InitSettingOnline.OralTypeMixed)) {
                if (zhjson.isEmpty()) {
                    viewMessage = createToken(appId, appSecret, InitEvaluateLanguage.InitzhHans.getValue());
                    taskList.add(viewMessage);
                } else {
                    viewMessage = ErrorCodes.success;
                    taskList.add(viewMessage);
                }
                if (initBol) {
                    initBol = false;
                    copyModel(LangType.zhHans.getValue());
                    viewMessage =offlineInit(appId, appSecret, true, InitEvaluateLanguage.InitzhHans.getValue());
                    initBol = !initBol;
                    initZn = true;
                    taskList.add(viewMessage);
                }
            }
            // 结果融合处理
            if (viewMessage != null) {
                // Success is reported if any step succeeded, matched through toString. For
                // example, English online success with Chinese offline errInvalidAuth reports
                // success; otherwise the last step's result is reported. When no step ran, no
                // state is reported.
                if (taskList.toString().contains(ErrorCodes.success.toString())) {
                    loaded = true;
                    listener.engineInitState(ErrorCodes.success.getCode(), ErrorCodes.success.getMsg());
                }else {
                    loaded = true;
                    listener.engineInitState(viewMessage.getCode(),viewMessage.getMsg());
                }
            }
        });

    }

    // Requests a token for one language and blocks the calling init thread, checking every 100 ms
    // until one of the three callbacks sets msg[0].
    private ErrorCodes.ErrorCode createToken(String appId, String appSecret, String value) {
        ErrorCodes.ErrorCode[] msg = {null};
        // A warning also ends the wait, and its code becomes the returned result.
        online.init(context, this, appId, appSecret, value, new SpeechEvalOnline.InitListener() {
            @Override
            public void onError(String code, String message) {
                msg[0] = ErrorCodes.newError(code, message);
                onErrorOnline(msg[0]);
            }

            @Override
            public void onWarning(String code, String message) {
                msg[0] = ErrorCodes.newError(code, message);
                onWarningOnline(msg[0]);
            }

            @Override
            public void onGetToken(String token) {
                msg[0] = success;
                SpUtils.save(context, "soe-token-" + appId, token);
            }
        });
        // A shared array element carries the result out of the callback; the loop is the
        // synchronisation.
        while (msg[0] == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return msg[0];
    }

    // Callback pair for getOfflineExpireTime.
    private interface GetOfflineExpireTimeListener {
        void onError(String code, String msg);
        void onGetResult(long ts);
    }

    // Renewal is a fresh online authorization that bypasses the cached code; it blocks the caller
    // until the server answers.
    private void offlineRenew(String appId, String appSecret, boolean verbose, SpeechEvalAuth.RenewalListener listener) {
        onlineAuth(appId, appSecret, false, verbose, listener);
    }

    // With no cached authorization code it reports errInvalidAuth without contacting the server.
    private void getOfflineExpireTime(GetOfflineExpireTimeListener listener) {
        String authCode = getAuthCode();
        if (authCode == null || authCode.trim().isEmpty()) {
            ErrorCodes.ErrorCode error = ErrorCodes.errInvalidAuth;
            listener.onError(error.getCode(), error.getMsg());
            return;
        }
        getOfflineExpireTimeCheck(listener, authCode);
    }

    // A timestamp in the reply ends the lookup. -40005 and -40010 lead to a fresh authorization
    // and a new check with the new code, -40001 and -40006 report errInvalidAuth, and any other
    // error_code produces no callback.
    private void getOfflineExpireTimeCheck(GetOfflineExpireTimeListener listener, String authCode) {
        SpeechEvalAuth.check(this, context, appId, appSecret, authCode, result -> {
            try {
                JSONObject object = new JSONObject(result);
                if (object.has("timestamp")) {
                    listener.onGetResult(object.getLong("timestamp"));
                } else {
                    switch (object.getInt("error_code")) {
                        case -40005:
                        case -40010: {
                            OnlineAuthResult authResult = this.onlineAuth(appId, appSecret, false, false, null);
                            getOfflineExpireTimeCheck(listener, authResult.authCode);
                            break;
                        }
                        case -40001:
                        case -40006: {
                            ErrorCodes.ErrorCode error = ErrorCodes.errInvalidAuth;
                            listener.onError(error.getCode(), error.getMsg());
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    // Pairs an authorization code with its outcome; the code is empty when the outcome is an
    // error.
    static class OnlineAuthResult {
        private final String authCode;
        private final ErrorCodes.ErrorCode err;

        public OnlineAuthResult(String authCode, ErrorCodes.ErrorCode err) {
            this.authCode = authCode;
            this.err = err;
        }

        @Override
        public String toString() {
            return "OnlineAuthResult{" +
                    "authCode='" + authCode + '\'' +
                    ", err=" + err +
                    '}';
        }

        public String getAuthCode() {
            return authCode;
        }
    }

    // With readCache and a non-empty cached code it returns that code as success without network
    // access. Otherwise it asks the server for the current params.langType only and blocks until
    // onError or onAuth fires.
    OnlineAuthResult onlineAuth(String appId, String appSecret,
                                boolean readCache, boolean verbose,
                                SpeechEvalAuth.RenewalListener renewalListener) {
        if (readCache) {
            String authCode = getAuthCode();
            if (!authCode.isEmpty()) {
                return new OnlineAuthResult(authCode, success);
            }
        }
        String[] code = {""};
        ErrorCodes.ErrorCode[] msg = {null};
        SpeechEvalAuth.onlineAuth(context, appId, appSecret, params.userId, new String[]{params.langType.getValue()}, verbose, new SpeechEvalAuth.Listener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                ErrorCodes.ErrorCode error = ErrorCodes.newError(errorCode, errorMsg);
                msg[0] = error;
            }

            @Override
            public void onAuth(String authCode) {
                code[0] = authCode;
                msg[0] = ErrorCodes.success;
                // A successful code is persisted per appId for later offline init and expiry
                // checks.
                saveAuthCode(appId,code[0]);
            }

            // Only logs; it does not end the wait.
            @Override
            public void logErrorMsg(String errorCode, String errorMsg) {
                logOnlineError(ErrorCodes.newError(errorCode, errorMsg));
            }
        }, renewalListener);
        while (msg[0] == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return new OnlineAuthResult(code[0], msg[0]);
    }

    // Authorization codes are stored per appId, so switching apps does not reuse another app's
    // code.
    private void saveAuthCode(String appid, String authCode) {
        SpUtils.save(context, "online-auth-v2-" + appid, authCode);
    }

    private String getAuthCode() {
        return SpUtils.getString(context, "online-auth-v2-" + appId);
    }

    private void clearAuthCode() {
        SpUtils.save(context, "online-auth-v2-" + appId, "");
    }
    // Clears the cached code for any appId, not only the current one.
    public void clearAuthCode(String appId) {
        SpUtils.save(context, "online-auth-v2-" + appId, "");
    }

    private ErrorCodes.ErrorCode offlineInit(String appId,
                                             String appSecret,
                                             boolean readCache,
                                             String lang) {
        String authCode = getAuthCode();

        int maxDay;
        long deadline;
        long startTime;
        long currentTimeMs;
        List<ErrorCodes.ErrorCode> list = new ArrayList<>();
        if (authCode.isEmpty() || !readCache) {
            //在线
            list.add(offlineInitOnlineAuth(appId, appSecret, readCache));
            // offlineInitOnlineAuth blocks, so list already holds the authorization outcome; the
            // checks below only decide whether that outcome has to be a success.
            maxDay = getMaxDay();
            deadline = getDeadline();
            if (deadline == -1) {
                return waitForAuthThenInit(appId, appSecret, list, readCache, lang);
            }
            if (System.currentTimeMillis() > deadline) {
                return waitForAuthThenInit(appId, appSecret, list, readCache, lang);
            }
            startTime = getStartTime();
            if (startTime == 0) { //保存在线时候 最后一次开启离线的时间戳
                //不存在就做缓存
                saveStartTime();
                // A start time of 0 means no window is running: the current time is recorded as
                // its start, and a day limit of 0 still requires authorization.
                if (maxDay == 0) {
                    return waitForAuthThenInit(appId, appSecret, list, readCache, lang);
                }
                return prepareInitModelSession(appId, appSecret, "", lang);
            }
            currentTimeMs = System.currentTimeMillis();
            // Milliseconds are divided as longs into whole seconds, then into days as a float; for
            // example 302,400,000 ms gives 302,400 s, 84 h, 3.5 days, which is below a limit of 7
            // and lets init continue without authorization.
            float v = (currentTimeMs - startTime) / 1000L / 3600.0f / 24.0f;
            if (v >= maxDay || maxDay == 0) {
                //超过 在线
                return waitForAuthThenInit(appId, appSecret, list, readCache, lang);
            }
            //没超过 不在线
            return prepareInitModelSession(appId, appSecret, "", lang);
        }
        //不在线
        this.authCode = authCode;
        // A cached code is used as is when readCache is true, with no network access.
        return prepareInitModelSession(appId, appSecret, authCode, lang);
    }
    private ErrorCodes.ErrorCode waitForAuthThenInit(String appId, String appSecret, List<ErrorCodes.ErrorCode> list,
                                                     boolean readCache, String lang) {
        while (list.isEmpty()) {
        }
        // Success ends the grace window by zeroing the start time and continues with the model
        // init.
        ErrorCodes.ErrorCode authResult = list.remove(0);
        if (authResult.equals(success)) {
            clearStartTime();    //保存在线时候 最后一次开启离线的时间戳 设置为零
            return prepareInitModelSession(appId, appSecret, "", lang);
        }
        int maxDay = getMaxDay();
        long startTime = getStartTime();
        long currentTime = System.currentTimeMillis();
        float v = ((currentTime - startTime) / 1000L / 3600.0f / 24.0f);
        long offlineDuration = getDeadline();
        // A zeroed start time makes v the number of days since the epoch, so the window counts as
        // used up. A network failure then becomes errNetwork and 12101 becomes errInvalidAuth.
        if (v >= maxDay || maxDay == 0 || currentTime >= offlineDuration) {
            //超过
            if ("11111".equals(authResult.getCode())) {
                return ErrorCodes.errNetwork;
            }
            if ("12101".equals(authResult.getCode())) {
                return ErrorCodes.errInvalidAuth;
            }
            return authResult;
        }
        //没超过
        switch (authResult.getCode()) {
            // Inside the window the 1219x codes end init. Any other failure authorizes again and
            // repeats the check with the new outcome.
            case "12192":
            case "12193":
            case "12194":
            case "12195":
            case "12191":
                return authResult;
            default:
                authResult = offlineInitOnlineAuth(appId, appSecret, readCache);
                list = new ArrayList<>();
                list.add(authResult);
                return waitForAuthThenInit(appId, appSecret, list, readCache, lang);
        }
    }
    // Reads the day limit from the second line of the bundled <lang>.txt for the current
    // params.langType, field 1 after splitting on '|'. For example "x|30" gives 30, while "x|-1",
    // "x|abc", a missing line or a read failure give 7.
    private int getMaxDay() {
        InputStream assets;
        BufferedReader reader;
        try {
            if (!getModelPath().equals(context.getExternalFilesDir(null).getPath())) {
                FileInputStream versionStream;
                versionStream = new FileInputStream(getModelPath() + "/" + params.langType + ".txt");
                reader = new BufferedReader(new InputStreamReader(versionStream));
                reader.readLine();
            } else {
                assets = context.getAssets().open(params.langType + ".txt");
                reader = new BufferedReader(new InputStreamReader(assets));
                reader.readLine();
            }
            String line = reader.readLine();
            if (line == null) {
                return 7;
            }
            String[] split = line.split("\\|");
            if (split.length >= 2) {
                int i = 7;
                try {
                    i = Integer.parseInt(split[1]);
                } catch (NumberFormatException e) {
                    // ignore
                }
                return i < 0 ? 7 : i;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 7;
    }

    // Reads the absolute deadline from field 2 of the same second line. The field is decrypted to
    // a number of seconds and multiplied by 1000; -1 means decryption produced nothing.
    private long getDeadline() {
        InputStream assets;
        BufferedReader reader;
        // Fallback deadline in epoch milliseconds, returned when the line has fewer than three
        // fields or reading fails.
        long deadline = 1735660799000L;
        try {
            if (!getModelPath().equals(context.getExternalFilesDir(null).getPath())) {
                FileInputStream versionStream;
                versionStream = new FileInputStream(getModelPath() + "/" + params.langType + ".txt");
                reader = new BufferedReader(new InputStreamReader(versionStream));
                reader.readLine();
            } else {
                assets = context.getAssets().open(params.langType + ".txt");
                reader = new BufferedReader(new InputStreamReader(assets));
                reader.readLine();
            }
            String offlineEndTime = reader.readLine();
            if (offlineEndTime != null) {
                String[] offlineEndTime_v = offlineEndTime.split("\\|");
                if (offlineEndTime_v.length >= 3) {
                    offlineEndTime = EncryptUtils.decrypt("YOUR_KEY_16BYTES", offlineEndTime_v[2]);
                    if (offlineEndTime == null || offlineEndTime.isEmpty()) {
                        return -1;
                    }
                    // Seconds to milliseconds, to compare with System.currentTimeMillis.
                    return Long.parseLong(offlineEndTime) * 1000;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return deadline;
    }

    // Start of the offline grace window in epoch milliseconds; 0 means no window is running.
    private void saveStartTime() {
        SpUtils.save(context, "soe-offline-start-time", System.currentTimeMillis());
    }

    private long getStartTime() {
        return SpUtils.getLong(context, "soe-offline-start-time");
    }

    private void clearStartTime() {
        SpUtils.save(context, "soe-offline-start-time", 0L);
    }

    // When the model rejects the authorization, the cached code is cleared and the whole offline
    // init runs again with a fresh online authorization.
    private ErrorCodes.ErrorCode prepareInitModelSession(String appId, String appSecret, String authCode, String lang) {
        ErrorCodes.ErrorCode error = initModelSession(appId, appSecret, authCode, lang);
        if (error.equals(ErrorCodes.errInvalidAuth)) {
            clearAuthCode();
            return offlineInit(appId, appSecret, false, lang);

        }
        return error;
    }

    // Turns the online authorization outcome into an init result. Network failures become
    // ErrorCodes.timeout, which waitForAuthThenInit treats as a failure. The 1219x and 12198 codes
    // set authCode to "error", warn and return the error, and other failure codes return success.
    private ErrorCodes.ErrorCode offlineInitOnlineAuth(String appId, String appSecret, boolean readCache) {
        OnlineAuthResult authResult = onlineAuth(appId, appSecret, readCache, false, null);
        if (ErrorCodes.errNetwork.equals(authResult.err) || errNoInternetConnection.equals(authResult.err)) {
            return ErrorCodes.timeout;
        }
        if (!success.equals(authResult.err)) {
            switch (authResult.err.getCode()) {
                case "12191":
                case "12192":
                case "12193":
                case "12194":
                case "12195":
                case "12198":
                    authCode = "error";
                    onWarningOffline(authResult.err);
                    break;
                default:
                    return success;
            }
            return authResult.err;
        } else {
            // A successful code is stored for the native start and then checked by
            // SpeechEvalAuth.check, called synchronously without a listener.
            authCode = authResult.authCode;
        }
        ErrorCodes.ErrorCode check = SpeechEvalAuth.check(this, context, appId, appSecret, authCode, null);
        if (!success.equals(check)) {
            return check;
        }
        return success;
    }

    // Runs the native model and session init and decodes its JSON reply. Code 0 is success and -90
    // means missing model files. Other codes are mapped by the stage named in "type", model or
    // session; an invalid machine or time leads to a new authorization and a second init.
    private ErrorCodes.ErrorCode initModelSession(String appId,
                                                  String appSecret,
                                                  String authCode,
                                                  String lang) {
        String message = offlineInitModelSession(context, getModelPath(), lang, authCode);
        int code = JSONUtils.getInt(message, "code");
        String type;
        String msg;
        if (code == 0) {
            return success;
        }
        // Missing model or config files are reported at once, without a stage string.
        if (code == -90) {
            // 模型或配置文件不存在
            ErrorCodes.ErrorCode error = errInitModel_ModelOrConfigFileDoseNotExist;
            onErrorOffline(error);
            return error;
        } else {
            type = JSONUtils.getString(message, "type");
            msg = JSONUtils.getString(message, "msg");
        }
        ErrorCodes.ErrorCode error = null;
        String where = null;
        // The same native code means different things per stage, for example -11000 is an invalid
        // model in the model stage but a model not loaded in the session stage.
        switch (type) {
            case "model":
                where = "soe_init_model";
                switch (code) {
                    case -32767:
                        error = errInitModelOutJsonSize;
                        break;
                    case -11000:
                        error = errInvalidModel;
                        break;
                    case -11002:
                        error = errInternalInitModelParamAbsent;
                        break;
                    case -10000:
                        error = errInitModel_ModelOrConfigFileDoseNotExist;
                        break;
                    case -40001:
                    case -40002:
                    case -40006:
                        error = errInvalidAuth;
                        break;
                    case -40005:
                        error = errInvalidTime;
                        break;
                    case -40010:
                        error = errInvalidMachine;
                        break;
                }
                break;
            case "session":
                where = "soe_init_session";
                switch (code) {
                    case -32767:
                        error = errInitSessionOutJsonSize;
                        break;
                    case -10002:
                        error = errInternalInitSessionExceedMax;
                        break;
                    case -11000:
                        error = errInternalInitSessionModelNotLoaded;
                        break;
                    case -11002:
                        error = errInternalInitSessionParamAbsent;
                        break;
                }
                break;
        }
        if (error == null) {
            error = ErrorCodes.newError(code, msg);
        }
        // These two errors start a full re-authorization and init instead of being reported.
        if (error.equals(errInvalidMachine) || error.equals(errInvalidTime)) {
            // 重新在线授权后再执行离线初始化
            return offlineInit(appId, appSecret, false, lang);
        }
        if (where == null) {
            onErrorOffline(error);
        } else {
            onErrorOffline(error, where, code, msg);
        }
        return error;
    }

    /**
     * 需要录音权限（可通过Manifest里声明或带权限运行时动态获取）
     */
    public Recorder createRecorder() {
        // A denied permission is reported, but the recorder is still created and returned.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            onError(errLackRecordingPermission);
        }
        // Kept in a field so that stop and cancel can reach the recorder after start.
        recorder = new Recorder(context);
        return recorder;
    }

    public void start(Recorder recorder) {
        // A recording that is still running makes this call do nothing.
        if (isStart) {
            return;
        }
        start(recorder, (StartListener) null);
    }

    // Called once per start attempt with success or the error that stopped it.
    public interface StartListener {

        void onStart(ErrorCodes.ErrorCode error);
    }

    /**
     * 使用SDK录音开始评测，录到的音频通过 Listener#onGetAudio/onGetVolume 回调，并按 {@link #feed(byte[])} 的逻辑送入评测。
     */
    public void start(Recorder recorder, StartListener listener) {
        // Checks the parameters before the recorder starts, so an invalid mode or refText never
        // opens the microphone. The evaluation itself starts from the recorder's onStart callback
        // in startRecording.
        if (isStart) {
            return;
        }
        ErrorCodes.ErrorCode error = checkParamsJson();
        if (error != null) {
            if (listener != null) {
                listener.onStart(error);
            }
            onError(error);
            return;
        }
        stopAudio = false;
        useSdkRecorder = true;
        startRecording(recorder, listener);
    }

    public void start() {
        // Starts an evaluation for audio the caller supplies through feed; the listener ignores
        // the outcome.
        start(ifSuccess -> {
        });
    }

    public void start(StartListener listener) {
        start(false, listener);
    }

    public void start(String dir) {
        start(dir, null);
    }

    public void start(String dir, StartListener listener) {
        // Feeds a WAV file after a successful start. The 44-byte header is skipped when the file
        // is longer than that, and the data is sent in LEN-byte chunks, one chunk behind the read,
        // so the final packet has its real length; stop follows. For example 44 + 4000 bytes feeds
        // 1920, 1920 and then 160.
        stopAudio = false;
        start(false, (i) -> {
            if (i.equals(success)) {
                ErrorCodes.ErrorCode errorCode = params.online ?
                        ErrorCodes.errOnlineWavFile :
                        ErrorCodes.errOfflineWavFile;
                // Stays false for a missing file or a read failure, which reports errOnlineWavFile
                // or errOfflineWavFile to both listeners.
                boolean b = false;
                File file = new File(dir);
                if (file.exists()) {
                    byte[] wavByte = null;
                    try (FileInputStream inputStream = new FileInputStream(dir)) {
                        wavByte = new byte[inputStream.available()];
                        inputStream.read(wavByte);
                        b = true;
                    } catch (IOException e) {
                        b = false;
                        e.printStackTrace();
                    }
                    if (b) {
                        byte[] bytes = new byte[LEN];
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(wavByte);
                        int len;
                        int lastLen = 0;
                        byte[] preData = null;
                        // An empty file is stopped without feeding or reporting an error.
                        if (wavByte.length != 0) {
                            if (file.length() > 44) {
                                byteArrayInputStream.skip(44);
                            }
                            // The buffer is reused, so preData holds the previous chunk until the
                            // next read proves it was not the last.
                            while ((len = byteArrayInputStream.read(bytes, 0, LEN)) > 0) {
                                if (preData == null) {
                                    preData = new byte[LEN];
                                } else {
                                    feed(preData);
                                }
                                System.arraycopy(bytes, 0, preData, 0, len);
                                lastLen = len;
                            }
                            // Copies only the bytes of the last read, since the tail of preData
                            // still holds older data.
                            byte[] lastPacket = new byte[lastLen];
                            System.arraycopy(preData, 0, lastPacket, 0, lastLen);
                            feed(lastPacket);
                        } else {
                            stop();
                            return;
                        }
                        stop();
                    }
                }
                if (!b) {
                    onError(errorCode);
                    if (listener != null) {
                        listener.onStart(errorCode);
                    }
                }
            } else if (listener != null) {
                listener.onStart(i);
            }
        });
    }

    private void start(boolean useSdkRecorder, StartListener listener) {
        // Shared by all start paths. A start already in progress is ignored without calling the
        // listener; otherwise a new taskId is made and the per-evaluation flags are reset before
        // the online or offline path runs.
        onErrorCalled = false;
        ErrorCodes.ErrorCode errorCode = checkParamsJson();
        if (errorCode != null) {
            listener.onStart(errorCode);
            onError(errorCode);
            return;
        }
        // The static guard is set before any asynchronous work, so a second start during setup
        // returns early.
        if (startCalled) {
            SoeTestLog.log("eval.start", "startCalled,return...");
            return;
        } else {
            setStartCalled(true);
        }
        SoeTestLog.log("eval.start", "");
        this.useSdkRecorder = useSdkRecorder;
        // 每次start时更新task id
        taskId = UUID.randomUUID().toString();
        // 初始化
        startSaveSuccess = false;
        onAudioTooLongCalled = false;
        cancelCalled = false;
        timeout = false;
        startError = false;
        // The mode is read once here; later error routing reads params.online again.
        if (params.online) {
            onlineDoStart(listener);
        } else {
            offlineDoStart(listener);
        }
    }

    private void onlineDoStart(StartListener listener) {
        // Rejected parameters are reported through the offline error path in both modes.
        if (invalidAudioSavePathOrParams(listener)) return;
        // Keeps the online response timeout within 5 to 60 seconds, using 15 otherwise.
        if (params.getResponseTimeout() < 5 || params.getResponseTimeout() > 60) {
            params.setResponseTimeout(15);
        }
        online.start(this, context, getAppId(),
                getAppSecret(), params.langType.getValue(), listener
        );
    }

    private void offlineDoStart(StartListener listener) {
        // offTask is cleared so that the parameter error is reported and logged under taskId; the
        // native engine never created a task.
        if (invalidAudioSavePathOrParams(listener)) {
            offTask = false;
            return;
        }
        // Refuses to start when the model version file is missing, with a fixed stage code for the
        // log.
        File versionFile = new File(getModelPath() + "/model/soe/" + params.langType + "/version.txt");
        if (!versionFile.exists()) {
            ErrorCodes.ErrorCode error = ErrorCodes.errInitModel_ModelOrConfigFileDoseNotExist;
            onErrorOffline(error, "offlineDoStart", 12150, error.getMsg());
            onStart(listener, error);
            return;
        }
        // The native start comes first; offTask and the byte counters are reset only after it
        // returns.
        String ret = offlineStart();
        offTask = true;

        dataLen = 0;
        offLineAudioLengthZero = false;
        int code = JSONUtils.getInt(ret, "code");
        // onWsStart fires with the current task id whether the native start succeeded or not.
        this.listener.onWsStart(getTaskId());
        // -20101 counts as a successful start alongside 0.
        if (code == 0 || code == -20101) {
            onStart(listener, success);
        } else {
            String msg = JSONUtils.getString(ret, "msg");
            ErrorCodes.ErrorCode error = null;
            // Maps native start codes to local errors; unknown codes keep the native code and
            // message.
            switch (code) {
                case -40001:
                case -40002:
                case -40006:
                    error = errInvalidAuth;
                    break;
                case -40005:
                    error = errInvalidTime;
                    break;
                case -40010:
                    error = errInvalidMachine;
                    break;
                case -11000:
                    error = errInternalTextEmpty;
                    break;
                case -11002:
                    error = errInternalResetSessionInvalidParam;
                    break;
                case -11003:
                    error = errInternalTextTooLong;
                    break;
                case -10005:
                    error = errInitSession_InvalidModel;
                    break;
                case -32767:
                    error = errInternalResetSessionOutJsonSize;
                    break;
                case -32768:
                    error = errInternalResetSessionInvalidMode;
                    break;
            }
            if (error == null) {
                error = ErrorCodes.newError(code, msg);
            }
            // An invalid machine or time triggers a blocking re-authorization and a full retry of
            // this method.
            if (error.equals(errInvalidMachine) || error.equals(errInvalidTime)) {
                // 重新在线授权后再试一次
                authCode = onlineAuth(appId, appSecret, false, false, null).authCode;
                offlineDoStart(listener);
            } else {
                onErrorOffline(error, "soe_reset_session", code, msg);
                onStart(listener, error);
            }
        }
    }

    // 音频保存路径或参数无效时回调错误并返回true

    private boolean invalidAudioSavePathOrParams(StartListener listener) {
        // A save path that names an existing directory is refused, since stopSave writes a file at
        // that path.
        if (saveAudio && audioSavePath != null && audioSavePath.trim().length() != 0 && new File(audioSavePath).isDirectory()) {
            ErrorCodes.ErrorCode error = ErrorCodes.errInvalidAudioPath;
            onStart(listener, error);
            onErrorOffline(error);
            return true;
        }
        // An empty string means the parameters passed; a non-empty one is an error JSON, and
        // startError then makes feed drop data.
        String message1 = checkParams();
        if (!message1.isEmpty()) {
            startError = true;
            ErrorCodes.ErrorCode error = ErrorCodes.newError(
                    JSONUtils.getString(message1, "code"),
                    JSONUtils.getString(message1, "msg"));

            onStart(listener, error);
            onErrorOffline(error);
            return true;
        }
        return false;
    }

    private void onStart(StartListener listener, ErrorCodes.ErrorCode error) {
        if (listener == null) {
            return;
        }
        listener.onStart(error);
    }

    private String checkParams() {
        // Hard errors, such as a missing langType, a sample rate other than 16000 or a bad
        // refText, return an error JSON at the first failure. Out-of-range optional values only
        // warn and are reset in place, for example looseness 12 becomes 4, ratio 0.5 becomes 1.0
        // and maxPrefixSilence 40 becomes 0.
        int t = params.getLooseness();
        int r = params.getResponseTimeout();
        int c = params.getConnectTimeout();
        int scale = params.getScale();
        int sampleRate = params.getSampleRate();
        int mps = params.getMaxPrefixSilence();
        int mss = params.getMaxSuffixSilence();
        float ratio = params.getRatio();
        if (params.getLangType() == null) {
            ErrorCodes.ErrorCode errorCode;
            if (params.online) {
                errorCode = ErrorCodes.errOnlineParamAbsent;
            } else {
                errorCode = errOfflineParamAbsent;
            }
            return ErrorCodes.newErrorString(errorCode, "langType");
        }
        if (sampleRate != 16000) {
            ErrorCodes.ErrorCode errorCode;
            if (params.online) {
                errorCode = ErrorCodes.errOnlineParam;
            } else {
                errorCode = errOfflineParam;
            }
            return ErrorCodes.newErrorString(errorCode, "sampleRate");
        }
        // Online, only a non-null refText is length-checked for basic modes; advanced modes only
        // need a non-blank mode.
        if (params.online) {
            if (!params.getMode().isAdvanced()) {
                String refText = params.getRefText();
                if (refText != null && !validRefTextLength(refText, params.getMode())) {
                    return ErrorCodes.newErrorString(errOnlineRefTextTooLong, null);
                }
            } else {
                JSONObject paramsJson = params.getParamsJson();
                try {
                    String mode = paramsJson.getString("mode");
                    if (mode.trim().isEmpty()) {
                        return ErrorCodes.newErrorString(errOnlineParamAbsent, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Offline requires non-blank refText within the mode's limit. For English, getRefText
            // has already removed Chinese characters, so a Chinese-only text counts as empty.
            String refText = params.getRefText();
            if (refText == null) {
                return ErrorCodes.newErrorString(errOfflineRefTextContent, null);
            }
            if (isEmpty(refText)) {
                return ErrorCodes.newErrorString(errOfflineRefTextContent, null);
            }
            if (!validRefTextLength(refText, params.getMode())) {
                return ErrorCodes.newErrorString(errOfflineRefTextTooLong, null);
            }
        }
        // The range corrections run only after every hard check has passed, so an early error
        // leaves the values unchanged.
        if (mps < 0 || mps > 30) {
            if (params.online) {
                warningOnlineParam("maxPrefixSilence");
            } else {
                warningOfflineParam("maxPrefixSilence");
            }
            params.setMaxPrefixSilence(0);
        }
        if (mss < 0 || mss > 30) {
            if (params.online) {
                warningOnlineParam("maxSuffixSilence");
            } else {
                warningOfflineParam("maxSuffixSilence");
            }
            params.setMaxSuffixSilence(0);
        }
        if (t < 0 || t > 9) {
            if (params.online) {
                warningOnlineParam("looseness");
            } else {
                warningOfflineParam("looseness");
            }
            params.setLooseness(Params.DEFAULT_LOOSENESS);
        }
        if (r < 5 || r > 60) {
            if (params.online) {
                warningOnlineParam("responseTimeout");
            } else {
                warningOfflineParam("responseTimeout");
            }
            params.setResponseTimeout(Params.DEFAULT_TIMEOUT);
        }
        if (c < 5 || c > 60) {
            if (params.online) {
                warningOnlineParam("connectTimeout");
            } else {
                warningOfflineParam("connectTimeout");
            }
            params.setConnectTimeout(Params.DEFAULT_TIMEOUT);
        }
        if (scale < 1 || scale > 100) {
            if (params.online) {
                warningOnlineParam("scale");
            } else {
                warningOfflineParam("scale");
            }
            params.setScale(Params.DEFAULT_SCALE);
        }
        if (ratio < 0.8 || ratio > 1.5) {
            if (params.online) {
                warningOnlineParam("ratio");
            } else {
                warningOfflineParam("ratio");
            }
            params.setRatio(Params.DEFAULT_RATIO);
        }
        Mode mode = params.getMode();
        // 在线不做模式校验
        if (!params.online) {
            // Offline supports only word, sentence, chapter and phoneme modes, in both languages.
            if (params.getLangType() == LangType.enUS) {
                if (!(mode == Mode.WORD ||
                        mode == Mode.SENTENCE ||
                        mode == Mode.CHAPTER ||
                        mode == Mode.PHONEME)) {
                    String message = "mode错误:" + mode;
                    return ErrorCodes.newErrorString(errOfflineParam, message);
                }
            } else if (params.getLangType() == LangType.zhHans) {
                if (!(mode == Mode.WORD ||
                        mode == Mode.SENTENCE ||
                        mode == Mode.CHAPTER ||
                        mode == Mode.PHONEME)) {
                    String message = "mode错误:" + mode;
                    return ErrorCodes.newErrorString(errOfflineParam, message);
                }
            }
        }
        return "";
    }

    // 按评测模式检查参考文本长度
    private boolean validRefTextLength(String refText, Mode mode) {
        // Counts UTF-16 chars: WORD-type modes allow 100, SENTENCE-type 300, CHAPTER-type 10000.
        // For example a 301-char sentence fails. Modes outside the switch keep 0, so any non-empty
        // text fails.
        int max = 0;
        switch (mode) {
            case WORD:
            case WORDCHECK:
            case PHONEME:
                max = MAX_CHAR_WORD;
                break;
            case SENTENCE:
            case SENTENCE_KIDS:
            case SENTENCECHECK:
                max = MAX_CHAR_SENTENCE;
                break;
            case CHAPTER:
            case CHAPTER_KIDS:
            case POEM:
            case RECITE:
            case FREEDOM:
                max = MAX_CHAR_CHAPTER;
                break;
        }
        // An empty text passes every mode.
        return refText.length() <= max;
    }

    // Null and whitespace-only both count as empty.
    private boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Recorder recorder;

    // Starts the SDK recorder and runs the evaluation from its callbacks. onStart starts the
    // evaluation, getData feeds and measures each buffer, and onStop either finishes the
    // evaluation or only clears flags if the start failed.
    private void startRecording(Recorder recorder, StartListener startListener) {
        // Clearing cancel here means results from this recording are delivered unless cancel is
        // called again.
        cancelCalled = false;
        recorder.start(new Recorder.Listener() {
            private boolean success;

            @Override
            public void onStart() {
                // The recorder is running before the evaluation starts, so audio may be captured
                // before the start has finished.
                SoeTestLog.log("Recorder,onStart", "");
                if (SpeechEval.this.listener != null) {
                    SpeechEval.this.listener.onStartRecording();
                }
                recorderStarted = true;
                // On a failed start the recorder is stopped, and onStop then sees success false.
                start(true, (i) -> {
                    String message = i.getCode();
                    if (startListener != null) {
                        // isStart is set only when a start listener was passed; start(Recorder)
                        // passes none, so isStart stays false on that path.
                        isStart = true;
                        startListener.onStart(i);
                    }
                    success = message.equals("00000");
                    if (!success) {
                        isStart = false;
                        recorderStarted = false;
                        stopRecording();
                    }
                });
            }

            @Override
            public void getData(byte[] buffer, int num) {
                // Every buffer goes to feed before the app sees it, so a startError drops audio
                // from evaluation but not from onGetAudio.
                feed(buffer);
                if (SpeechEval.this.listener != null) {
                    SpeechEval.this.listener.onGetAudio(buffer);
                    // getVolume expects whole 16-bit samples; an odd byte count makes
                    // bufferBytes[i + 1] read past the end.
                    double volume = getVolume(buffer);
                    SpeechEval.this.listener.onGetVolume(volume);

                }
            }

            @Override
            public void onStop() {
                // If the websocket has not connected yet, the online client is told to send the
                // buffered data and stop once it does.
                if (online.getReadyState() == SoeOkhttpWsClient.ReadyStates.NOT_YET_CONNECTED) {
                    online.setSendDataAndStop(true);
                }
                SoeTestLog.log("Recorder,onStop", "");
                // After a failed start only the flags are cleared; there is nothing to stop and no
                // result to wait for.
                if (!success) {
                    setStartCalled(false);
                    recorderStarted = false;
                    return;
                }
                // doStop runs from here for SDK recording, after the recorder has delivered its
                // last buffer.
                doStop();
                recorderStarted = false;
                setStartCalled(false);
                if (recorder != null) {
                    recorder.release();
                }
            }
        });
    }

    // Peak amplitude scaled to 0 to 100. Each little-endian 16-bit sample is folded to its
    // magnitude, shifted right by 7 to reach 0 to 255, then divided by 2.55; for example a peak of
    // 16384 gives 128 and then about 50.2.
    private double calculateVolume(byte[] bytes, int readSize) {
        int v = 0;
        // 取 buffer 中的最大幅值
        for (int i = 0; i < readSize; i += 2) {
            // Low byte first, then high byte shifted by 8, giving an unsigned 0 to 65535.
            int value = (bytes[i] & 0xff) + ((bytes[i + 1] & 0xff) << 8);
            if (value >= 0x8000) {
                value = 0xffff - value;
            }
            if (value > v) {
                v = value;
            }
        }
        // 32767 >> 7 is 255, so the result is at most 100.
        v >>= 7;
        return v / 2.55;
    }

    // Mean sample magnitude on a log scale. For example 960 samples of magnitude 1000 in a
    // 1920-byte buffer give 960000 / 1920 / 2 = 250, and 10 × log10(251) is about 24.0; silence
    // gives 0.
    private double getVolume(byte[] bufferBytes) {
        double sumVolume = 0.0;
        double avgVolume = 0.0;
        double volume = 0.0;
        for (int i = 0; i < bufferBytes.length; i += 2) {
            int v1 = bufferBytes[i] & 0xFF;
            int v2 = bufferBytes[i + 1] & 0xFF;
            int temp = 0;
            temp = v1 + (v2 << 8);  // 小端
            if (temp >= 0x8000) {
                temp = 0xffff - temp;
            }
            sumVolume += Math.abs(temp);
        }
        // The sum is divided by the byte count and then by 2, which is four times the sample
        // count.
        avgVolume = sumVolume / bufferBytes.length / 2;
        volume = Math.log10(1 + avgVolume) * 10;

        return volume;
    }

    private void stopRecording() {
        // Stopping the recorder is what leads to the onStop callback in startRecording, where
        // doStop runs.
        if (recorder != null) {
            recorder.stop();
        }
    }

    private void cancelRecording(boolean eval) {
        // Error paths pass false so that the result flag stays clear; cancel passes true so that
        // any result still arriving is dropped.
        removeTimeoutCallback();
        if (this.recorderStarted && eval) {
            this.cancelCalled = true;
        }
        if (recorder != null) {
            recorder.stop();
        }
    }

    private void cancelSetData() {
        cancelCalled = true;
    }

    private boolean recorderStarted;

    public void stop() {
        // Set even when no evaluation is running; the start guard decides whether anything is
        // stopped.
        stopAudio = true;
        if(!startCalled){
            return;
        }
        setStartCalled(false);
        SoeTestLog.log("eval.stop", "");
        // With the SDK recorder, doStop runs from the recorder's onStop once the last buffer is
        // in; otherwise it runs right away.
        if (useSdkRecorder) {
            stopRecording();
        } else {
            doStop();
        }
    }



    /**
     * 可在得到结果前调用
     */
    public void cancel() {
        // Clears the start guard first, so start can be called again right after cancel.
        setStartCalled(false);
        isStart = false;
        if (params.online) {
            online.cancel();
        }
        // Either stops the recorder with the cancel flag set, or only sets the flag for caller-fed
        // audio.
        if (useSdkRecorder) {
            cancelRecording(true);
        } else {
            cancelSetData();
        }
    }

    private void removeTimeoutCallback() {
        // The handler carries only the response timeout, so removing everything cancels exactly
        // that.
        handler.removeCallbacksAndMessages(null); // 移除所有待执行的回调
    }

    private void offlineOnResult(String jsonResult) {
        // Cancels the timeout first. Codes 0 and -20100 count as success; audio problems such as
        // low volume, too short or empty only warn and the result is still delivered, and every
        // other code is an error with no result.
        removeTimeoutCallback();
        int code = JSONUtils.getInt(jsonResult, "error_code");
        // A low-volume code after zero fed bytes is reported as empty audio instead.
        if (code != 0 && code != -20100) {
            String msg = JSONUtils.getString(jsonResult, "message");
            ErrorCodes.ErrorCode error = null;
            if (code == -32767) {
                error = errInternalGetResultOutJsonSize;
            } else if (code == -32768) {
                error = errInternalGetResultInvalidMode;
            } else if (code == -11000) {
                // 音频音量过低
                error = errAudioVolumeTooLow;
            } else if (code == -11003) {
                // 文本过长
                error = errInternalTextTooLong;
            } else if (code == -11002) {
                error = errInternalGetResultParam;
            } else if (code == -11007) {
                // 音频过短
                error = errAudioTooShort;
            } else if (code == -10005) {
                if (msg.contains("Failed to set data to frontend")) {
                    error = errInternalGetResultErr1;
                } else if (msg.contains("Failed to calc prob")) {
                    error = errInternalGetResultErr2;
                } else {
                    error = ErrorCodes.newError(code, msg);
                }
            }
            if (error == null) {
                ErrorCodes.ErrorCode error2 = ErrorCodes.newError(code, msg);
                onErrorOffline(error2, "soe_get_result", code, msg);
                return;
            } else if ((error.equals(errAudioVolumeTooLow) && offLineAudioLengthZero)) {
                ErrorCodes.ErrorCode error2 = ErrorCodes.errAudioEmpty;
                onWarningOffline(error2.getCode(), error2);
            } else if (error.equals(errAudioVolumeTooLow) || error.equals(errAudioTooShort) || error.equals(ErrorCodes.errAudioEmpty)) {
                // 音频类问题只作为警告回调，仍返回结果
                onWarningOffline(error.getCode(), error);
            } else {
                // Mapped non-audio errors are reported and no result follows.
                onErrorOffline(error, "soe_get_result", code, msg);
                return;
            }
        }
        //处理成功
        String message = offline.convertResult(context, jniTaskIdnew, jsonResult, params, appId);
        // A result converted after the timeout error is dropped, and so is one after cancel.
        if (timeout) {
            return;
        }
        if (!cancelCalled) {
            onResult(message, false);
        }
    }

    // Passes the result through unchanged; the online flag is not used.
    private void onRealtimeResult(String result, boolean online) {
        listener.onRealtimeResult(result);
    }

    private void onResult(String result, boolean online) {
        // English offline results are logged with the request mode. Words flagged as out of
        // vocabulary or with a non-zero fakePron are also logged in one "|"-joined entry.
        if (LangType.enUS == params.getLangType()) {
            if (!online) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String request = obj.getJSONObject("params")
                            .getJSONObject("request")
                            .getJSONObject("params")
                            .getString("mode");
                    logOfflineResult(request, "normal", "");
                    if (obj.has("wordInfo")) {
                        JSONArray wordInfo = obj.getJSONArray("wordInfo");
                        List<String> oov = new ArrayList<>();
                        for (int i = 0; i < wordInfo.length(); i++) {
                            JSONObject word = wordInfo.getJSONObject(i);
                            String type = word.getString("type");
                            int fakePron = word.getInt("fakePron");
                            if ("oov".equals(type)) {
                                oov.add(word.getString("refText"));
                            }
                            // A word that meets both conditions is added twice.
                            if (fakePron != 0) {
                                oov.add(word.getString("refText"));
                            }
                        }
                        if (!oov.isEmpty()) {
                            logOfflineResult(request, "oov", String.join("|", oov));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        listener.onResult(result);
    }

    private String getModule() {
        // The lowercase mode name, for example "sentence".
        return params.getMode().toString();
    }

    void startSave() {
        // Saving needs the SDK recorder; the temporary .pcm file is named by time to the
        // millisecond in the external files root, not in the output folder.
        if (!useSdkRecorder) return;
        String path = context.getExternalFilesDir(null).getPath();
        File audios = new File(path);
        pcmFile = new File(audios, new SimpleDateFormat("yyyyMMdd-HHmmss.SSS", Locale.CHINA).format(new Date()) + ".pcm");

        try {

            pcmFile.createNewFile();
            os = new FileOutputStream(pcmFile);
        } catch (IOException e) {
            onError(ErrorCodes.errInvalidAudioPath);
            startSaveSuccess = false;
            return;
        }
        startSaveSuccess = true;
    }

    void stopSave() {
        // Turns the temporary PCM into the final WAV, reports the path and stores it for
        // getWavPath and for rename.
        if (!useSdkRecorder) return;
        if (!startSaveSuccess) return;
        try {
            // The stream must be flushed and closed before the file is read back in full below.
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            File path = new File(context.getExternalFilesDir(null), "output");
            path.mkdirs();
            String finalPath;
            // A custom path keeps a .wav suffix, replaces .mp3 or .pcm with .wav and otherwise
            // appends .wav; for example /x/rec.mp3 becomes /x/rec.wav and /x/rec becomes
            // /x/rec.wav. A path shorter than 4 chars is used as is.
            if (audioSavePath != null && !audioSavePath.trim().isEmpty()) {
                String processedAudioPath = audioSavePath;
                if (TextUtils.isEmpty(processedAudioPath) || processedAudioPath.length() < 4) {
                    finalPath = processedAudioPath;
                } else {
                    String suffix = processedAudioPath.substring(processedAudioPath.length() - 4, processedAudioPath.length());
                    String name = processedAudioPath.substring(0, processedAudioPath.length() - 4);
                    if (suffix.equals(".wav")){
                        finalPath = processedAudioPath;
                    } else if (suffix.equals(".mp3")) {
                        finalPath = name + ".wav";
                    } else if (suffix.equals(".pcm")) {
                        finalPath = name + ".wav";
                    }else {
                        finalPath = audioSavePath + ".wav";
                    }
                }
            } else {
                // The default name is the current task id inside the output folder.
                finalPath = path.getPath() + "/" + getTaskId() + ".wav";
            }
            // The target is opened before the existence check, so a missing PCM still leaves the
            // target opened.
            RandomAccessFile rf = WavUtils.fopen(finalPath);
            if (!pcmFile.exists()) {
                return;
            }

            FileInputStream is = new FileInputStream(pcmFile);
            byte[] bytes = new byte[is.available()];
            is.read(bytes);

            rf.write(bytes);
            WavUtils.fclose(rf);
            // The temporary PCM is removed once its bytes are in the WAV.
            pcmFile.delete();

            listener.onSaveAudioFile(finalPath);
            WavPath = finalPath;
            SpUtils.save(context, "wav-path", finalPath);
            if (renameWavFile) {
                lastWavPath = finalPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void saveAudio(byte[] data) {
        // Writes only while the sink opened by startSave is valid; a failed write stops the
        // recording instead of saving partial audio.
        if (!useSdkRecorder) return;
        if (!startSaveSuccess) return;
        try {
            os.write(data);
        } catch (IOException e) {
            // 写pcm失败把录音停了
            stopRecording();
        }
    }

    boolean isCancelCalled() {
        return cancelCalled;
    }

    public static String filterChineseCharacters(String input) {
        // Removes CJK Unified Ideographs U+4E00 to U+9FA5; for example "hello你好" becomes "hello".
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("");
    }

    public static String removeMultiByteCharacters(String text) {
        StringBuilder encoded = new StringBuilder();
        // Non-breaking spaces become ordinary spaces before filtering.
        text = text.replace("\u00A0", " ");
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            String character = String.valueOf(ch);
            // Uses the platform charset, UTF-8 on Android, so Chinese characters take 3 bytes and
            // are dropped unless listed below; for example "a你，" becomes "a，".
            int lengthInBytes = character.getBytes().length;
            if (!(lengthInBytes <= 2
                    || character.equals("…")
                    || character.equals("—")
                    || character.equals("……")
                    || character.equals("？")
                    || character.equals("！")
                    || character.equals("；")
                    || character.equals("，")
                    || character.equals("。")
                    || character.equals("“")
                    || character.equals("”"))) {
                continue;
            }
            encoded.append(ch);
        }
        return encoded.toString();
    }

    /**
     * 设置评测语言，英文评测传  LangType.enUS，默认英文；中文评测传 LangType.zhHans
     */
    public void setLangType(LangType langType) {
        // All of these setters only store the value; checkParams and checkParamsJson check them at
        // the next start.
        params.setLangType(langType);
    }

    public void setScale(int scale) {
        params.setScale(scale);
    }

    public int getScale() {
        return params.getScale();
    }

    public float getRatio() {
        return params.getRatio();
    }

    public void setRatio(float ratio) {
        params.setRatio(ratio);
    }

    /**
     * 设置音频采样率
     */
    public void setSampleRate(int sampleRate) {
        params.setSampleRate(sampleRate);
    }

    /**
     * 设置 静音容忍度多长时间音频认定为前静音 其他部分为正常音
     */
    public void setMaxPrefixSilence(int max) {
        params.setMaxPrefixSilence(max);
    }

    /**
     * 设置 静音容忍度多长时间音频认定为后静音 其他部分为正常音
     */
    public void setMaxSuffixSilence(int max) {
        params.setMaxSuffixSilence(max);
    }

    public void setLooseness(int looseness) {
        params.setLooseness(looseness);
    }

    public void setResponseTimeout(int req_timeout) {
        params.setResponseTimeout(req_timeout);
    }

    public void setConnectTimeout(int con_timeout) {
        params.setConnectTimeout(con_timeout);
    }

    public void setParamsJson(JSONObject obj) {
        params.setParamsJson(obj);
    }

    // Checks the parameter object in this order and returns the first error or null. The order is:
    // mode present, offline language initialized, mode known for the language, refText for offline
    // or basic modes, and answer arrays for QA, TOPIC and RETELL.
    private ErrorCodes.ErrorCode checkParamsJson() {
        JSONObject paramsJson = params.getParamsJson();
        try {
            // A replaced parameter object without mode fails here, even though the default Params
            // object carries word.
            if (!paramsJson.has("mode")) {
                ErrorCodes.ErrorCode error;
                if (params.online) {
                    error = errOnlineParamAbsent;
                } else {
                    error = ErrorCodes.errOfflineParamAbsent;
                }
                return ErrorCodes.newError(error, "mode" + error.getMsg());
            }
            // Offline evaluation needs init to have loaded that language's model.
            if (!params.online) {
                if (params.langType.getValue().equals(LangType.enUS.getValue())) {
                    if (!initEn) {
                        return errInternalGetResultInvalidModeNull;
                    }
                } else if (params.langType.getValue().equals(LangType.zhHans.getValue())) {
                    if (!initZn) {
                        return errInternalGetResultInvalidModeNull;
                    }
                }
            }
            String modeStr = paramsJson.getString("mode");
            Mode mode = null;
            boolean modeValid = true;

            try {
                // Mode names are matched case-insensitively; an unknown name throws and is
                // reported as a parameter error.
                mode = Mode.valueOf(modeStr.toUpperCase());
                if (!params.online) {
                    if (params.langType == LangType.enUS) {
                        if (!(mode == Mode.WORD ||
                                mode == Mode.SENTENCE ||
                                mode == Mode.CHAPTER ||
                                mode == Mode.PHONEME)) {
                            modeValid = false;
                        }
                    }
                }
                // Chinese modes are restricted online and offline; English is restricted only
                // offline.
                if (params.langType == LangType.zhHans) {
                    if (!(mode == Mode.WORD ||
                            mode == Mode.SENTENCE ||
                            mode == Mode.CHAPTER ||
                            mode == Mode.PHONEME ||
                            mode == Mode.POEM ||
                            mode == Mode.ELECTIVE ||
                            mode == Mode.RECITE ||
                            mode == Mode.FREEDOM)) {
                        modeValid = false;
                    }
                }
            } catch (IllegalArgumentException e) {
                modeValid = false;
            }

            boolean contained = false;
            // 检查mode是否是Mode枚举类中的值
            for (Mode m : Mode.values()) {
                if (m.equals(mode)) {
                    contained = true;
                    break;
                }
            }
            if (!modeValid || !contained) {
                ErrorCodes.ErrorCode error;
                if (params.online) {
                    error = ErrorCodes.errOnlineParam;
                } else {
                    error = errOfflineParam;
                }
                return ErrorCodes.newError(error, "mode" + error.getMsg());
            }

            // refText is required offline in every mode, and online only for basic modes.
            if (!params.online || !mode.isAdvanced()) {
                if (!paramsJson.has("refText")) {
                    ErrorCodes.ErrorCode error;
                    if (params.online) {
                        error = errOnlineParamAbsent;
                    } else {
                        error = errOfflineParamAbsent;
                    }
                    return ErrorCodes.newError(error, "refText" + error.getMsg());
                }

                String refText = paramsJson.getString("refText").trim();
                if (refText.isEmpty()) {
                    ErrorCodes.ErrorCode error;
                    if (params.online) {
                        error = ErrorCodes.errOnlineParam1;
                    } else {
                        error = ErrorCodes.errOfflineRefTextContent;
                    }
                    return ErrorCodes.newError(error.getCode(), error.getMsg());
                }

                // The length is checked on the trimmed text.
                if (!validRefTextLength(refText, mode)) {
                    return params.online ? errOnlineRefTextTooLong : errOfflineRefTextTooLong;
                }
            } else {
                // These modes need a non-empty "answer" array of objects, each with a string
                // "text", for example [{"text":"..."}]. A failure names the index, as in
                // answer[1].text.
                switch (mode) {
                    case QA:
                    case TOPIC:
                    case RETELL:
                        if (!paramsJson.has("answer")) {
                            ErrorCodes.ErrorCode error = errOnlineParamAbsent;
                            return ErrorCodes.newError(error, "answer" + error.getMsg());
                        }
                        Object answer = paramsJson.get("answer");
                        if (!(answer instanceof JSONArray)) {
                            ErrorCodes.ErrorCode error = errOnlineParam;
                            return ErrorCodes.newError(error, "answer" + error.getMsg());
                        }
                        JSONArray paramsAnswer = (JSONArray) answer;
                        if (paramsAnswer.length() == 0) {
                            ErrorCodes.ErrorCode error = ErrorCodes.errOnlineParam;
                            return ErrorCodes.newError(error, "answer" + error.getMsg());
                        }
                        for (int i = 0; i < paramsAnswer.length(); i++) {
                            answer = paramsAnswer.get(i);
                            if (!(answer instanceof JSONObject)) {
                                ErrorCodes.ErrorCode error = ErrorCodes.errOnlineParam;
                                return ErrorCodes.newError(error, "answer" + error.getMsg());
                            }

                            JSONObject ans = (JSONObject) answer;
                            if (!ans.has("text")) {
                                ErrorCodes.ErrorCode error = ErrorCodes.errOnlineParamAbsent;
                                return ErrorCodes.newError(error,
                                        String.format(Locale.CHINA, "answer[%d].text", i) + error.getMsg());
                            }

                            answer = ans.get("text");
                            if (!(answer instanceof String)) {
                                ErrorCodes.ErrorCode error = ErrorCodes.errOnlineParam;
                                return ErrorCodes.newError(error,
                                        String.format(Locale.CHINA, "answer[%d].text", i) + error.getMsg());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorCodes.ErrorCode error;
            if (params.online) {
                error = ErrorCodes.newError(ErrorCodes.errOnlineParam, "paramsJson解析失败");
            } else {
                error = ErrorCodes.newError(ErrorCodes.errOfflineParam, "paramsJson解析失败");
            }
            System.err.println(paramsJson);
            return error;
        }
        return null;
    }

    public Mode getMode() {
        try {
            // A missing mode gives WORD; an unknown name throws IllegalArgumentException to the
            // caller.
            String mode = params.getParamsJson().getString("mode").toLowerCase().toUpperCase();
            return Mode.valueOf(mode);
        } catch (JSONException e) {
            e.printStackTrace();
            return Mode.WORD;
        }
    }

    public void setAudioUrl(boolean audioUrl) {
        this.params.setAudioUrl(audioUrl);
    }

    public void setOnline(boolean online) {
        this.params.setOnline(online);
    }

    public void setRealtime(boolean realtime) {
        this.params.setRealtime(realtime);
    }

    public void setConnti(int connti) {
        this.params.setConnti(connti);
    }

    public boolean isRealtime() {
        return this.params.isRealtime();
    }

    public boolean isOnline() {
        return this.params.isOnline();
    }

    private void doCopy(String sourcePath, String destinationPath) throws IOException {
        File destinationDir = new File(destinationPath);
        destinationDir.mkdirs();

        AssetManager assetManager = context.getAssets();
        // Copies an asset folder recursively. Opening a directory as a file throws, so the catch
        // block treats it as a folder and recurses into it.
        for (String assertName : assetManager.list(sourcePath)) {
            String localFileName = destinationPath + File.separator + assertName;
            String assertFileName = sourcePath + File.separator + assertName;
            if (sourcePath.equals("")) {
                assertFileName = assertName;
            }

            File file = new File(localFileName);
            try {
                InputStream is = assetManager.open(assertFileName);
                // Copies when the target is not a file or its MD5 differs from the asset's.
                if (!file.isFile() || !file.exists() || !sameFile(file, is)) {
                    copyAndClose(is, new FileOutputStream(file));
                }
            } catch (IOException e) {
                file.mkdir();
                doCopy(assertFileName, localFileName);
            }
        }
    }

    private boolean sameFile(File file, InputStream is) {
        try {
            // Hashing reads the whole stream, so it is reset afterwards for the copy to read from
            // the start.
            char assetMd5[] = Hex.encodeHex(DigestUtils.md5(is));
            String assetMd5Str = new String(assetMd5);

            char originMd5[] = Hex.encodeHex(DigestUtils.md5(new FileInputStream(file)));
            String originMd5Str = new String(originMd5);

            is.reset();
            return assetMd5Str.equals(originMd5Str);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 静默关闭流
     *
     * @param closeable 流
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Copy the src to dst and close the src.
     *
     * @param src Not null. Close at last.
     * @param dst Not null. Flush and close at last.
     * @throws IOException Failed when read, write, flush, close.
     */
    private static void copyAndClose(InputStream src, OutputStream dst) throws IOException {
        copy(src, dst);
        closeQuietly(src);
        closeQuietly(dst);
    }

    /**
     * Copy the src to dst.
     *
     * @param src Not null. Not closed at last.
     * @param dst Not null. Flush but not closed at last.
     * @throws IOException failed when read, write, or flush.
     */
    private static void copy(InputStream src, OutputStream dst) throws IOException {
        // Reads in 1 KB blocks until read returns -1.
        int len;
        byte[] buffer = new byte[1024];
        while (-1 != (len = src.read(buffer))) {
            dst.write(buffer, 0, len);
        }
        dst.flush();
    }

    private long getFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Free bytes on the data partition, block size times available blocks; for example 4096 ×
        // 50000 is 204,800,000, above the 100,000,000 limit in init.
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    // The server id online and the native id offline, chosen from params at call time.
    private String getTaskId() {
        if (params.isOnline()) {
            return taskId;
        } else {
            return jniTaskIdnew;
        }
    }

    void logOnlineError(ErrorCodes.ErrorCode error) {
        SoeLog.onlineError(context, appId, getTaskId(), getModule(), error, params.langType);
    }

    void logOfflineResult(String request, String logType, String message) {
            SoeLog.offlineResult(context, appId, getTaskId(), request, logType, message, params.langType);
    }

    void logOfflineError(ErrorCodes.ErrorCode error, String stage, boolean online) {
        // Uses the same task id choice as onErrorOffline.
        if (!offTask){
            SoeLog.offlineError(context, appId, taskId, getModule(), stage, error,
                    online, params.langType);
        } else {

            SoeLog.offlineError(context, appId, jniTaskIdnew, getModule(), stage, error,
                    online, params.langType);
        }
    }

    public void update(boolean online, OnUpdateListener listener) {
        update(online, listener, false);
    }

    public void update(boolean online, OnUpdateListener listener, boolean verbose) {
        if (online) {
            // Online, the token is refreshed through Auth for the current language.
            Auth.updateToken(context, appId, appSecret, params.langType.getValue(), new Auth.UpdateTokenListener() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    listener.onError(errorCode, errorMsg);
                }

                @Override
                public void onResult(String result, boolean flag) {
                    listener.onResult(result);
                }
            });
        } else {
            // Offline renewal runs a fresh online authorization, which blocks the calling thread
            // until the server answers.
            offlineRenew(appId, appSecret, verbose, new SpeechEvalAuth.RenewalListener() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    listener.onError(errorCode, errorMsg);
                }

                @Override
                public void onResult(String result) {
                    listener.onResult(result);
                }
            });
        }
    }

    /**
     * 获取授权过期时间戳：在线返回token过期时间，离线通过授权检查获取
     */
    public long getExpireTimestamp(boolean online) {
        // Online, the token's expiry for the current language is returned directly.
        if (online) {
            params.getLangType();
            //在线
            return new Auth(appId, appSecret, params.langType.getValue()).getTokenExpireTime(context);

        }
        // Offline, it blocks while checking every 100 ms; only onGetResult ends the wait, and
        // onError just prints.
        Long[] expireTs = {null};
        getOfflineExpireTime(new GetOfflineExpireTimeListener() {
            @Override
            public void onError(String code, String msg) {
                System.err.println(code);
                System.err.println(msg);
            }

            @Override
            public void onGetResult(long ts) {
                expireTs[0] = ts;
            }
        });
        while (expireTs[0] == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return expireTs[0];
    }

    public Params getParams() {
        return params;
    }

    @Override
    public String toString() {
        // The identity hash in hex, used to tell instances apart in logs.
        return Integer.toHexString(hashCode());
    }

    public void EvaluateLanguageinit() {
    }

    @SuppressWarnings("unused")
    public enum LangType {
        /**
         * The value strings are what langType + ".txt" yields, for example "en-US.txt", and what
         * the engines receive.
         */
        enUS("en-US"),
        zhHans("zh-cmn-Hans-CN");

        private final String value;

        LangType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    // Completion callback carrying a code and message.
    public interface SetupListener {
        /**
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        void finish(String errorCode, String errorMsg);
    }

    // engineInitState is called from init's worker thread and the timeout error from the main
    // looper, so receivers must not assume one thread.
    public interface Listener {
        /**
         * 开始录音
         */
        void onStartRecording();

        /**
         * 实时获取录音 音量
         */
        void onGetVolume(double volume);

        // 录音数据
        void onGetAudio(byte[] audio);

        /**
         * 停止发送音频
         */
        void onStopSending();

        /**
         * 引擎初始化结果
         */
        @SuppressWarnings("unused")
        void engineInitState(String code, String msg);

        /**
         * JSON结果
         */
        void onResult(String result);

        /**
         * Called online from the websocket listener and offline only in sentence and chapter
         * modes.
         */
        void onRealtimeResult(String result);

        /**
         * 警告
         */
        void onWarning(String taskId, String errorCode, String errorMsg);

        /**
         * 错误
         */
        void onError(String taskId, String errorCode, String errorMsg);

        /**
         * Offline it fires after every native start, including failed ones.
         */
        void onWsStart(String taskId);

        /**
         * 音频文件保存完成
         */
        void onSaveAudioFile(String path);
    }

    // progressPlayBack is called when playback is requested while a player is still active.
    public interface PlayBackListener {
        /**
         * 开始播放
         */
        void startPlayBack();

        /**
         * 播放进行中
         */

        void progressPlayBack();

        /**
         * 停止播放
         */
        void stopPlayBack();
    }

    public interface OnUpdateListener {
        void onError(String errorCode, String errorMsg);

        void onResult(String result);
    }

    // Carries the same values as LangType, so init's token and offline requests name the same
    // language folders as copyModel.
    public enum InitEvaluateLanguage {
        InitenUS("en-US"),
        InitzhHans("zh-cmn-Hans-CN");

        private final String value;

        InitEvaluateLanguage(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

    }

    // toString gives the lowercase name stored in the parameter object, and getMode upper-cases it
    // back; for example SENTENCE_KIDS and "sentence_kids".
    public enum Mode {
        WORD,   // 单词
        SENTENCE,   // 句子
        SENTENCE_KIDS,   // 儿童句子
        CHAPTER,    // 篇章
        CHAPTER_KIDS,    // 儿童篇章
        PHONEME,    // 音素
        WORDCHECK,  // 单词校验
        SENTENCECHECK,    // 句子校验
        QA, // 问答
        TOPIC,  // 看图说话
        RETELL, // 复述
        EXTCHOICE, // 单项选择
        CHOICE, // 多项选择
        ELECTIVE,   // 任选
        COMPARISON,  // 比较
        POEM,       // 诗词
        RECITE,     // 背诵
        FREEDOM,    // 自由说
        ;

        @Override
        public String toString() {
            return name().toLowerCase();
        }

        /**
         * 是否为高级模式
         */
        public boolean isAdvanced() {
            // Online, advanced modes skip the refText requirement, and QA, TOPIC and RETELL need
            // answers instead.
            return this == QA ||
                    this == TOPIC ||
                    this == RETELL ||
                    this == EXTCHOICE ||
                    this == CHOICE ||
                    this == ELECTIVE ||
                    this == COMPARISON ||
                    this == POEM ||
                    this == RECITE ||
                    this == FREEDOM;
        }
    }

    public enum InitSettingOnline {
        /**
         * None leaves the language out of init entirely.
         */
        None,
        OraloffLine,
        OralOnLine,
        OralTypeMixed
    }

    @SuppressWarnings("unused")
    public static class Params implements Serializable {
        /**
         * Static, so the value is shared by every Params and SpeechEval instance.
         */
        public static boolean productionEnvironment = true;
        public static boolean productionv1 = true;
        private static final int DEFAULT_LOOSENESS = 4;
        static final int DEFAULT_TIMEOUT = 15; // 若用户没有手动设置超时时间，则生效
        private static final int DEFAULT_SCALE = 100;
        private static final float DEFAULT_RATIO = 1f;
        /**
         * Ranges in these comments are the ones checkParams corrects at start.
         */
        private int looseness = DEFAULT_LOOSENESS; // 宽容度，0~9
        private int connectTimeout = DEFAULT_TIMEOUT; // 秒
        private int responseTimeout = DEFAULT_TIMEOUT; // 秒
        private int scale = DEFAULT_SCALE; // 分数拉伸 1~100
        private float ratio = DEFAULT_RATIO;
        private LangType langType = LangType.enUS;
        private String userId = "";
        private int sampleRate = 16000;
        private int maxPrefixSilence = 0;  //0 ~ 30
        private int maxSuffixSilence = 0;  //0 ~ 30
        private int connti = 0;
        /**
         * 在线还是离线评测
         */
        private boolean online = true;
        /**
         * 是否返回实时结果
         */
        private boolean realtime = false;

        //设置音频是否生成对应的URL
        private boolean audioUrl = false;
        /**
         * Holds mode, refText and the optional flags; getters read it by key, so replacing it
         * replaces all of them.
         */
        private JSONObject paramsJson = new JSONObject();

        /**
         * The default mode is word; setParamsJson replaces the whole object, including this
         * default.
         */
        public Params() {
            // 默认mode为word
            jsonPut("mode", Mode.WORD.toString());
        }

        public int getConnti() {
            return connti;
        }

        public void setConnti(int connti) {
            this.connti = connti;
        }

        @Override
        public String toString() {
            return "Params{" +
                    "looseness=" + looseness +
                    ", connectTimeout=" + connectTimeout +
                    ", responseTimeout=" + responseTimeout +
                    ", scale=" + scale +
                    ", langType=" + langType +
                    ", userId='" + userId + '\'' +
                    ", sampleRate=" + sampleRate +
                    ", online=" + online +
                    ", realtime=" + realtime +
                    ", paramsJson=" + paramsJson +
                    '}';
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public int getMaxPrefixSilence() {
            return maxPrefixSilence;
        }

        public void setMaxPrefixSilence(int maxPrefixSilence) {
            this.maxPrefixSilence = maxPrefixSilence;
        }

        public int getMaxSuffixSilence() {
            return maxSuffixSilence;
        }

        public void setMaxSuffixSilence(int maxSuffixSilence) {
            this.maxSuffixSilence = maxSuffixSilence;
        }

        public boolean isRealtime() {
            return realtime;
        }

        public void setRealtime(boolean realtime) {
            this.realtime = realtime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getLooseness() {
            return looseness;
        }

        /**
         * @param looseness 宽容度，0~9，默认4，可选字段
         */
        public void setLooseness(int looseness) {
            this.looseness = looseness;
        }

        public int getResponseTimeout() {
            return responseTimeout;
        }

        /**
         * @param responseTimeout 响应超时时间，5~60，默认15秒，可选
         */
        public void setResponseTimeout(int responseTimeout) {
            this.responseTimeout = responseTimeout;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        /**
         * @param connectTimeout 连接超时时间，5~60，默认15秒，可选
         */
        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }

        public int getScale() {
            return scale;
        }

        /**
         * @param scale 分数拉伸 1~100，默认100，可选
         */
        public void setScale(int scale) {
            this.scale = scale;
        }

        public LangType getLangType() {
            return langType;
        }

        /**
         * @param langType 评测语言，中文`LangType.zhHans`，英文`LangType.enUS`，默认en-US
         */
        public void setLangType(LangType langType) {
            this.langType = langType;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        /**
         * @param rate 采样频率，只支持16000
         */
        public void setSampleRate(int rate) {
            this.sampleRate = rate;
        }

        public float getRatio() {
            return ratio;
        }

        public String getRatioStr() {
            float ratio = getRatio();
            DecimalFormat df = new DecimalFormat("#.###");
            // Nudges by 0.0001 and formats to at most three decimals, for example 1.0 gives "1",
            // 0.8 gives "0.8" and 1.2345 gives "1.235".
            return df.format(ratio + 0.0001);
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public Mode getMode() {
            // An empty or missing mode gives null; an unknown name throws
            // IllegalArgumentException.
            String value = jsonGetString("mode");
            if (!value.toLowerCase().isEmpty()) {
                return Mode.valueOf(value.toUpperCase());
            } else {
                return null;
            }
        }

        /**
         * @return 可能为null
         */
        public String getRefText() {
            if (this.langType.getValue().equals(LangType.enUS.getValue())) {
                String text = filterChineseCharacters(jsonGetString("refText"));
                //替换 单词空格的 隐藏字符
                text = text.replace("\u00A0", " ");
                return text;
            }
            return jsonGetString("refText");
        }

        public JSONArray getPronunciation() {
            // The first test searches the serialized JSON text, so the word anywhere in a key or
            // value passes it. For English the key must then hold an array, otherwise the
            // JSONException is rethrown unchecked.
            if (!paramsJson.toString().contains("pronunciation")) {
                return null;
            }
            if (this.langType.getValue().equals(LangType.enUS.getValue())) {
                try {
                    return paramsJson.getJSONArray("pronunciation");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            } else {
                return null;
            }
        }

        public Boolean getPhonemes() {

            // True only when the value read as a string equals "true"; a missing key reads as
            // "false".
            if (!(paramsJson.toString().contains("phonemes"))) {
                return false;
            }

            String phonemes = jsonGetPhonemesString("phonemes");
            if (phonemes.isEmpty()) {
                return false;
            }
            if (phonemes.equals("true")) {
                return true;
            }
            return false;
        }

        public Boolean getRealtimeFull() {

            // Same rule as getPhonemes, for realtime_full.
            if (!(paramsJson.toString().contains("realtime_full"))) {
                return false;
            }

            String phonemes = jsonGetPhonemesString("realtime_full");
            if (phonemes.isEmpty()) {
                return false;
            }
            if (phonemes.equals("true")) {
                return true;
            }
            return false;
        }

        public Boolean getEnableFluencyDict() {
            // Same rule as getPhonemes, for enable_fluency_dict.
            if (!(paramsJson.toString().contains("enable_fluency_dict"))) {
                return false;
            }

            String phonemes = jsonGetPhonemesString("enable_fluency_dict");
            if (phonemes.isEmpty()) {
                return false;
            }
            if (phonemes.equals("true")) {
                return true;
            }
            return false;
        }

        public String getComparison() {

            // "" when the word is absent from the JSON text. If the word appears but the key is
            // missing, the fallback gives "false".
            if (!(paramsJson.toString().contains("comparison"))) {
                return "";
            }

            String phonemes = jsonGetPhonemesString("comparison");
            return phonemes;
        }

        /**
         * -1 stands for a missing or non-numeric value.
         */
        private int jsonGetInt(String key) {
            try {
                return paramsJson.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return -1;
            }
        }
        /**
         * "" for a missing key, which getMode turns into null.
         */
        private String jsonGetString(String key) {
            try {
                return paramsJson.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        /**
         * "false" for a missing key, so the boolean getters read a missing flag as off.
         */
        private String jsonGetPhonemesString(String key) {
            try {
                return paramsJson.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return "false";
            }
        }

        /**
         * A JSONException is only printed, so the key may stay unset.
         */
        private void jsonPut(String key, String value) {
            try {
                paramsJson.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 在线评测可以用这个设置其他选项
         */
        public JSONObject getParamsJson() {
            // The live object: changes made through it take effect at the next start.
            return paramsJson;
        }

        /**
         * 在线评测可以用这个设置其他选项
         */
        public void setParamsJson(JSONObject paramsJson) {
            // Replaces the object without validation; checkParamsJson checks it at the next start.
            this.paramsJson = paramsJson;
        }

        /**
         * 设置音频是否生成URL
         */
        public void setAudioUrl(boolean urlEnable) { this.audioUrl = urlEnable; }

        /**
         * 获取音频是否生成URL
         */
        public boolean isAudioUrl() { return this.audioUrl; }
    }
}
