/*
 * Records SDK evaluation errors, warnings and results as one-line entries in daily files under the
 * soe-log directory, and later uploads them grouped by appId. Every logging entry point funnels
 * into onError, which writes only in the production environment, to a file named
 * date_appId_langType_online-or-offline_label.log. uploadLog first merges today's entries per
 * appId into upload_date_appId_langType_mode.log files in the external files root. It then reads
 * every upload_ file, concatenates the text per appId into a randomly named temp file and posts
 * that file. A successful upload deletes that appId's raw entries, upload_ files and temp file; a
 * failure deletes only the temp file, so the data is sent again on the next run.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SoeLog {
    /**
     * Shared day formatter that onError uses for file name prefixes; clearLog and createNewLog
     * build their own formatter.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    /**
     * Upload results arrive asynchronously: this returns after starting one upload per appId and
     * mode, and the files are deleted later in the callbacks.
     */
    static void uploadLog(Context ctx) {
        // 如果网络不可用，不检查日志是否可以上传，同时清理30天前的日志防止日志目录过大
        if (!HttpUtils.isConnectedToInternet(ctx)) {
            clearLog(ctx);
            return;
        }

        // Upload files and temp files live in the external files root, while the raw entries live
        // in its soe-log subdirectory.
        File dir = ctx.getExternalFilesDir(null);
        // 首先读取log中的日志
        LogFile[] logFiles = readAndroidLogs(dir);
        List<LogFile> onlineLogs = new ArrayList<>();
        List<LogFile> offlineLogs = new ArrayList<>();
        // Slots stay null for names with fewer than five underscore parts, so they are skipped
        // here.
        for (LogFile logFile : logFiles) {
            if (logFile != null) {
                if (logFile.isOnline()) {
                    onlineLogs.add(logFile);
                } else {
                    offlineLogs.add(logFile);
                }
            }
        }
        // Rebuilds today's upload_ file for each appId from all current raw entries; both these
        // files and any older upload_ files are picked up below.
        createNewLog(ctx, onlineLogs, true);
        createNewLog(ctx, offlineLogs, false);

        // 处理已经生成好了的upload_日志
        File[] uploadLogFiles = dir.listFiles((file, s) -> s.startsWith("upload_") && s.endsWith(".log"));
        if (uploadLogFiles == null) return;
        List<LogFile> uploadOnlineLogs = new ArrayList<>();
        List<LogFile> uploadOfflineLogs = new ArrayList<>();
        for (File uploadLogFile : uploadLogFiles) {
            // A name upload_D_A_L_online.log splits into upload, D, A, L and online.log, so index
            // 4 carries the mode and indexes 1 to 3 are the date, appId and langType.
            String[] filename = uploadLogFile.getName().split("_");
            // The word offline does not contain online, so at most one of the two branches
            // matches; names with neither word are left out.
            if (filename[4].contains("online")) {
                uploadOnlineLogs.add(new LogFile(uploadLogFile, filename[1], filename[2], filename[3], true, ""));
            } else if (filename[4].contains("offline")) {
                uploadOfflineLogs.add(new LogFile(uploadLogFile, filename[1], filename[2], filename[3], false, ""));
            }
        }

        // 已经生成了的日志，就只考虑将文件写入到临时文件中（有几个appId就生成几个临时文件）
        Map<String, Pair<String, String>> onlineLogContents = readAllFiles(uploadOnlineLogs);
        Map<String, Pair<String, String>> offlineLogContents = readAllFiles(uploadOfflineLogs);
        // 如果内容为空，就不需要传到服务器，直接删除就行
        boolean isOnlineEmpty = true;
        // An appId whose upload_ files hold no text has those files deleted and is not sent; any
        // appId with text clears the empty flag.
        for (String appId : onlineLogContents.keySet()) {
            Pair<String, String> pair = onlineLogContents.get(appId);
            if (pair.second.isEmpty()) {
                for (LogFile uploadOnlineLog : uploadOnlineLogs) {
                    if (appId.equals(uploadOnlineLog.getAppId())) uploadOnlineLog.getFile().delete();
                }
            } else {
                isOnlineEmpty = false;
            }
        }
        boolean isOfflineEmpty = true;
        for (String appId : offlineLogContents.keySet()) {
            Pair<String, String> pair = offlineLogContents.get(appId);
            if (pair.second.isEmpty()) {
                for (LogFile uploadOfflineLog : uploadOfflineLogs) {
                    if (appId.equals(uploadOfflineLog.getAppId())) uploadOfflineLog.getFile().delete();
                }
            } else {
                isOfflineEmpty = false;
            }
        }
        // Nothing to send in either mode, so return before any temp file is created.
        if (isOnlineEmpty && isOfflineEmpty) return;
        Map<String, Pair<String, File>> onlineMap = createTmpFiles(dir, onlineLogContents);
        Map<String, Pair<String, File>> offlineMap = createTmpFiles(dir, offlineLogContents);

        // 刷新一下onlineMap和OfflineMap的数据
        isOnlineEmpty = true;
        for (String appId : onlineMap.keySet()) {
            Pair<String, File> pair = onlineMap.get(appId);
            if (pair.second.length() > 0) {
                isOnlineEmpty = false;
                break;
            }
        }
        isOfflineEmpty = true;
        for (String appId : offlineMap.keySet()) {
            Pair<String, File> pair = offlineMap.get(appId);
            if (pair.second.length() > 0) {
                isOfflineEmpty = false;
                break;
            }
        }
        // 上传生成的文件
        if (isOnlineEmpty && isOfflineEmpty) {
            // 删除临时文件
            for (String appId : onlineMap.keySet()) {
                onlineMap.get(appId).second.delete();
            }
            for (String appId : offlineMap.keySet()) {
                offlineMap.get(appId).second.delete();
            }
            return;
        }

        // Once any temp file in this mode has content, every appId of the mode is posted,
        // including those whose temp file is empty.
        if (!isOnlineEmpty) {
            for (String key : onlineMap.keySet()) {
                // Form fields are sdk, version, os, appId and deviceId from getUserInfo, plus the
                // mode and the langType of the appId's first upload_ file.
                Map<String, String> userInfo = getUserInfo(ctx, key);
                Pair<String, File> pair = onlineMap.get(key);
                userInfo.put("online", "true");
                userInfo.put("langType", pair.first);
                // key and pair are captured by the callback, so each upload deletes only its own
                // appId's files.
                uploadData(userInfo, pair.second, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        // 删除原文件和生成的文件
                        for (LogFile onlineLog : onlineLogs) {
                            // Raw soe-log entries are removed only after the server accepts them,
                            // so a failed upload leaves them to be merged again on the next run.
                            if (key.equals(onlineLog.getAppId())) onlineLog.getFile().delete();
                        }
                        for (LogFile uploadOnlineLog : uploadOnlineLogs) {
                            if (key.equals(uploadOnlineLog.getAppId())) uploadOnlineLog.getFile().delete();
                        }
                        pair.second.delete();
                    }

                    @Override
                    public void onFail() {
                        // The upload_ and raw files stay for a later attempt; the temp file is
                        // rebuilt on each run anyway.
                        pair.second.delete();
                    }
                });
            }
        } else {
            // 删除临时文件
            for (String appId : onlineMap.keySet()) {
                onlineMap.get(appId).second.delete();
            }
        }
        // Offline uploads follow the same rules as the online ones above, with online set to
        // false.
        if (!isOfflineEmpty) {
            for (String key : offlineMap.keySet()) {
                Map<String, String> userInfo = getUserInfo(ctx, key);
                Pair<String, File> pair = offlineMap.get(key);
                userInfo.put("online", "false");
                userInfo.put("langType", pair.first);
                uploadData(userInfo, pair.second, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        for (LogFile offlineLog : offlineLogs) {
                            if (key.equals(offlineLog.getAppId())) offlineLog.getFile().delete();
                        }
                        for (LogFile uploadOfflineLog : uploadOfflineLogs) {
                            if (key.equals(uploadOfflineLog.getAppId())) uploadOfflineLog.getFile().delete();
                        }
                        pair.second.delete();
                    }

                    @Override
                    public void onFail() {
                        pair.second.delete();
                    }
                });
            }
        } else {
            // 删除临时文件
            for (String appId : offlineMap.keySet()) {
                offlineMap.get(appId).second.delete();
            }
        }
    }

    private static void add(Map<String, List<File>> map, String appId, File file) {
        if (map.containsKey(appId)) {
            List<File> files = map.get(appId);
            files.add(file);
        } else {
            List<File> files = new ArrayList<>();
            files.add(file);
            map.put(appId, files);
        }
    }

    /**
     * Only codes 23110 and 23111, and codes starting with 110 or 13, pass; all other codes are not
     * logged by onlineError or onlineWarning.
     */
    private static boolean logOnlineError(ErrorCodes.ErrorCode errorCode) {
        String code = errorCode.getCode();
        if ("23110".equals(code) || "23111".equals(code) || code.startsWith("110") || code.startsWith("13")) {
            return true;
        }
        return false;
    }

    /**
     * The status becomes the label, so normal and oov results go to the info file and any other
     * status gets a file named after itself.
     */
    public static void offlineResult(Context ctx, String appId, String sessionId, String res, String status, String statusText, SpeechEval.LangType langType) {
        onOfflineResult(ctx, appId, sessionId, res, status, statusText, langType);
    }

    private static void onOfflineResult(Context ctx, String appId, String sessionId, String res, String status, String statusText, SpeechEval.LangType langType) {
        onError(ctx, appId, sessionId, res, status, statusText, false, langType);
    }

    public static void onlineError(Context ctx, String appId, String sessionId, String res, ErrorCodes.ErrorCode errorCode, SpeechEval.LangType langType) {
        if (!logOnlineError(errorCode)) return;
        // A code that passes logOnlineError, such as 11005 through its 110 prefix, is still
        // dropped if it is in this list.
        if (errorCode.getCode().equals("11005") || errorCode.getCode().equals("23112") || errorCode.getCode().equals("23114") || errorCode.getCode().equals("23113"))
            return;
        onError(ctx, appId, sessionId, res, "error", errorCode.getCode() + '|' + errorCode.getMsg(), true, langType);
    }

    static void offlineError(Context ctx, String appId, String sessionId, String res, String statusText, ErrorCodes.ErrorCode errorCode, boolean isrefText, SpeechEval.LangType langType) {
        // Entries flagged with a reference text are never logged offline, for errors and warnings
        // alike.
        if (isrefText) return;
        // Example: code C, message M and statusText t give C|M|t; a blank statusText gives just
        // C|M, and non-blank text is appended untrimmed.
        String st = errorCode.getCode() + '|' + errorCode.getMsg();
        if (statusText != null && !statusText.trim().isEmpty()) {
            st += '|' + statusText;
        }
        onError(ctx, appId, sessionId, res, "error", st, false, langType);
    }

    static void onlineWarning(Context ctx, String appId, String sessionId, String res, ErrorCodes.ErrorCode errorCode, SpeechEval.LangType langType) {
        // Uses the same code filter as onlineError but has no exclusion list, and logs with the
        // label warning.
        if (!logOnlineError(errorCode)) return;
        onError(ctx, appId, sessionId, res, "warning", errorCode.getCode() + '|' + errorCode.getMsg(), true, langType);
    }

    static void offlineWarning(Context ctx, String appId, String sessionId, String res, ErrorCodes.ErrorCode errorCode, boolean isrefText, SpeechEval.LangType langType) {
        if (isrefText) return;
        onError(ctx, appId, sessionId, res, "warning", errorCode.getCode() + '|' + errorCode.getMsg(), false, langType);
    }

    // 格式化 unixTimestamp [id] [res] [label] statusText
    // id:wsId or task_id; res:用户传入的res; label: error or warning or info
    private static String format(String id, String res, String label, String statusText) {
        // The timestamp is whole seconds since the epoch, truncated by integer division.
        return String.format(
                Locale.CHINA,
                "[%d] [%s] [%s] [%s] %s",
                System.currentTimeMillis() / 1000,
                id,
                res,
                label,
                statusText
        );
    }

    /**
     * Deletes raw entries older than 30 days, judged by the date prefix of their name; only names
     * with exactly five underscore parts are checked, and a prefix that fails to parse is just
     * printed. Example: a file dated 31 days ago gives 31 whole days and is deleted, while one 30
     * days and some hours old gives 30 and stays.
     */
    private static void clearLog(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        File[] files = SoeLog.getLogDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            String[] split = file.getName().split("_");
            if (split.length == 5) {
                try {
                    Date date = sdf.parse(split[0]);
                    long between = (new Date().getTime() - date.getTime()) / 1000;
                    long days = between / 3600 / 24;
                    if (days > 30) {
                        file.delete();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 把errorCode记录进日志文件
    private static void onError(Context ctx, String appId, String sessionId, String res, String label, String statusText, boolean isOnline, SpeechEval.LangType langType) {
        String online = isOnline ? "online" : "offline";
        // No entries are created outside the production environment.
        if (SpeechEval.Params.productionEnvironment) {
            // The line is formatted before the label mapping below, so a normal or oov entry keeps
            // its original label in the text while going to the info file.
            String line = format(sessionId, res, label, statusText);
            File soeLogDir = SoeLog.getLogDir(ctx);
            if ("normal".equals(label) || "oov".equals(label))
                label = "info";
            // readAndroidLogs and clearLog rely on this name having exactly five underscore parts,
            // with label.log as the last.
            File out = new File(soeLogDir, sdf.format(new Date()) + '_' + appId + '_' + langType.getValue() + '_' + online + '_' + label + ".log");
            if (!out.exists()) {
                try {
                    out.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            writeToFile(out, line);
        }
    }

    // 将日志记录写入log文件
    private static void writeToFile(File file, String line) {
        FileOutputStream outputStream = null;
        try {
            // Append mode, so each call adds one UTF-8 line after the existing entries.
            outputStream = new FileOutputStream(file, true);
            String writeText = line + '\n';
            outputStream.write(writeText.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 获取soe-log日志目录，不存在时创建
    static File getLogDir(Context context) {
        // Also called by clearLog; a plain file named soe-log is replaced by a directory so that
        // listFiles can read it.
        File root = context.getExternalFilesDir(null);
        File audioDir = new File(root, "soe-log");
        if (audioDir.exists() && audioDir.isFile()) {
            audioDir.delete();
            audioDir.mkdirs();
        }
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        return audioDir;
    }


    /**
     * Writes each appId's text to a new UUID-named file in rootDir and returns appId mapped to
     * langType and file. A write failure is only printed and the entry is still returned, which is
     * why callers check the file length.
     */
    private static Map<String, Pair<String, File>> createTmpFiles(File rootDir, Map<String, Pair<String, String>> fileContent) {
        Map<String, Pair<String, File>> map = new HashMap<>();
        for (String key : fileContent.keySet()) {
            File outUpload = new File(rootDir, UUID.randomUUID().toString());
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(outUpload);
                String writeText = fileContent.get(key).second;
                outputStream.write(writeText.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
            map.put(key, new Pair<>(fileContent.get(key).first, outUpload));
        }
        return map;
    }

    /**
     * Groups files by appId in list order and concatenates their text, reporting the langType of
     * the first file in each group. Example: two files for appId A holding x and y give A mapped
     * to the first file's langType and x followed by y.
     */
    private static Map<String, Pair<String, String>> readAllFiles(List<LogFile> logFileList) {
        Map<String, List<LogFile>> map = new HashMap<>();
        for (LogFile logFile : logFileList) {
            String appId = logFile.getAppId();
            if (map.containsKey(appId)) {
                List<LogFile> arrayList = map.get(appId);
                arrayList.add(logFile);
            } else {
                ArrayList<LogFile> arrayList = new ArrayList<>();
                arrayList.add(logFile);
                map.put(appId, arrayList);
            }
        }
        Map<String, Pair<String, String>> returnMap = new HashMap<>();
        for (String key : map.keySet()) {
            List<LogFile> arrayList = map.get(key);
            StringBuilder stringBuilder = new StringBuilder();
            for (LogFile logFile : arrayList) {
                stringBuilder.append(readFileContent(logFile.getFile()));
            }
            returnMap.put(key, new Pair<>(arrayList.get(0).getLangType(), stringBuilder.toString()));
        }
        return returnMap;
    }

    /**
     * Reads line by line and ends every line with a newline, so text without a final newline gains
     * one; on an I/O error the text read so far is returned.
     */
    private static String readFileContent(File inputFile) {
        StringBuilder file = new StringBuilder();
        BufferedReader bufferedReader;
        try {
            bufferedReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(inputFile)));
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                file.append(str).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.toString();
    }

    /**
     * For D_A_L_online_error.log the parts are D, A, L, online and error.log; only the exact word
     * online marks an entry as online. A missing directory gives an empty array.
     */
    private static LogFile[] readAndroidLogs(File dir) {
        File[] files = new File(dir, "soe-log").listFiles((file, s) -> s.endsWith("_warning.log") || s.endsWith("_error.log") || s.endsWith("_info.log"));
        if (files == null) files = new File[0];
        LogFile[] logFiles = new LogFile[files.length];
        for (int i = 0; i < logFiles.length; i++) {
            String[] listSplit = files[i].getName().split("_");
            if (listSplit.length >= 5) {
                logFiles[i] = new LogFile(files[i], listSplit[0], listSplit[1], listSplit[2], "online".equals(listSplit[3]), listSplit[4]);
            }
        }
        return logFiles;
    }

    private static void uploadData(Map<String, String> props, File file, UploadCallback callback) {
        // Posts props and the file together as a form to the upload URL.
        HttpUtils.postFormFile(Constants.getUploadUrl(), props, file, HttpUtils.TEXT, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Status 00000 counts as accepted and any other status triggers onFail; a body
                // that is not JSON or has no status reaches neither callback.
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String status = jsonObject.getString("status");
                    if ("00000".equals(status)) {
                        callback.onSuccess();
                    } else {
                        callback.onFail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * deviceId is this device's Android ID and userId is always empty.
     */
    private static Map<String, String> getUserInfo(Context ctx, String appId) {
        Map<String, String> userInfo = new HashMap<>();
        userInfo.put("sdk", "android");
        userInfo.put("version", "1.2.10.0");
        userInfo.put("os", "Android " + Build.VERSION.RELEASE);
        userInfo.put("appId", appId);
        userInfo.put("deviceId", Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
        userInfo.put("userId", "");
        return userInfo;
    }

    /**
     * Called for both modes, with b choosing the online or offline suffix. Groups entries by appId
     * and writes one upload_ file per appId, stamped with today's date.
     */
    private static void createNewLog(Context ctx, List<LogFile> onlineLogs, boolean b) {
        if (onlineLogs.isEmpty()) return;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String online = b ? "online" : "offline";
        Map<String, List<LogFile>> map = new HashMap<>();
        for (LogFile log : onlineLogs) {
            String appId = log.getAppId();
            if (map.containsKey(appId)) {
                List<LogFile> files = map.get(appId);
                files.add(log);
            } else {
                List<LogFile> files = new ArrayList<>();
                files.add(log);
                map.put(appId, files);
            }
        }
        // 有多少appId，就生成多少文件
        for (String key : map.keySet()) {
            List<LogFile> files = map.get(key);
            String datetime = format.format(new Date());
            // The langType in the name is taken from the appId's first entry.
            File onlineDir = new File(ctx.getExternalFilesDir(null), "upload_" + datetime + '_' + key + '_' + files.get(0).getLangType() + '_' + online + ".log");
            try {
                // 如果这个appId的日志文件upload_xxx.log没有生成，就新生成一个文件
                if (!onlineDir.exists()) {
                    // A false result skips this appId, and its raw entries stay for the next run.
                    if (!onlineDir.createNewFile()) {
                        Log.e("SoeLog", "upload.log 创建失败");
                        continue;
                    }
                    writeLog(files, onlineDir);
                } else {
                    writeLog(files, onlineDir);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FileWriter without append truncates, so the upload_ file ends up holding exactly the current
     * content of all given files, whether it existed before or not.
     */
    private static void writeLog(List<LogFile> all1, File onlineDir) throws IOException {
        // 将日志文件信息汇集到onlineDir文件中
        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(onlineDir));
        for (LogFile logFile : all1) {
            appendToFile(bufferedWriter, logFile);
        }
        bufferedWriter.flush();
        bufferedWriter.close();
    }

    /**
     * Copies lines with newline endings; an unreadable file is printed and skipped, keeping
     * whatever was already copied.
     */
    private static void appendToFile(BufferedWriter out, LogFile logFile) {
        BufferedReader bufferedReader;
        try {
            //读取日志文件
            FileReader fileReader = new FileReader(logFile.getFile());
            bufferedReader = new BufferedReader(fileReader);
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                out.write(str + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports the outcome of one upload; uploadLog uses it to decide which files to delete.
     */
    private interface UploadCallback {
        void onSuccess();

        void onFail();
    }

}
