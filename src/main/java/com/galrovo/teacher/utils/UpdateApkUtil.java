/*
 * Downloads an update APK and opens the system installer for it. updateApk streams the response
 * body to a fixed file on an IO thread. It then switches to the main thread to call the listener
 * and start the install, and an error anywhere in the chain shows a toast instead. The singleton
 * keeps one listener, so setting it again replaces it for any download still running.
 */
package com.galrovo.teacher.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.galrovo.teacher.net.NetWorkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 下载新版本安装包并打开安装界面
 */
public class UpdateApkUtil {

    private static final String TAG = "UpdateApkUtil";
    private static final String APK_NAME = "teacher_update.apk";

    private static UpdateApkUtil instance;

    private DownloadClickListener listener;

    public interface DownloadClickListener {
        /**
         * 下载完成(主线程回调)
         *
         * @param button 1 下载成功
         */
        void onDialogClick(int button);
    }

    public static synchronized UpdateApkUtil getInstance() {
        if (instance == null) {
            instance = new UpdateApkUtil();
        }
        return instance;
    }

    /**
     * 设置下载完成回调
     */
    public void onClickListener(DownloadClickListener listener) {
        this.listener = listener;
    }

    /**
     * 下载安装包，完成后打开安装界面
     */
    public void updateApk(final Activity activity, String url) {
        // The app-specific external Downloads folder is preferred, with internal files as the
        // fallback when it is unavailable. The file name is fixed, so each download overwrites the
        // previous one.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File apk = new File(dir != null ? dir : activity.getFilesDir(), APK_NAME);
        ToastUtils.init(activity).show("正在下载新版本");
        NetWorkClient.getInstance().downloadLatestFeature(url)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        // try-with-resources closes both streams. The body is copied in 8 KB
                        // chunks, so the whole APK is never held in memory.
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } catch (IOException e) {
                            // Rethrowing as unchecked lets the failure leave the Func1 and reach
                            // onError.
                            throw new RuntimeException(e);
                        }
                        return apk;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "download failed", e);
                        ToastUtils.init(activity).show("下载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(File file) {
                        // The listener gets 1 before the installer is opened, whether or not
                        // install then succeeds.
                        if (listener != null) {
                            listener.onDialogClick(1);
                        }
                        install(activity, file);
                    }
                });
    }

    private void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, and a missing installer throws ActivityNotFoundException. Both end
            // in a toast.
            Log.e(TAG, "install failed", e);
            ToastUtils.init(activity).show("无法打开安装程序");
        }
    }
}
