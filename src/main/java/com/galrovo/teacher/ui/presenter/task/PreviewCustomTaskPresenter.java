/*
 * Drives the publish flow of the custom-task preview screen. A chosen video is first measured by
 * its average kilobytes per second. If that rate is too high, the video is re-encoded on a worker
 * thread before upload; chosen images are compressed and then uploaded. Each upload writes the
 * server's returned source paths back into the first TeacherTaskDto of the list and then calls
 * publishTask, which on a "0" response code posts "assign_task_success" on RxBus, opens the
 * success screen and finishes the calling activity. Every network call subscribes on the io
 * scheduler and delivers results on the main thread, and the presenter also loads a released
 * task's detail and re-assigns a task.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.bean.TeacherTaskDto;
import com.galrovo.teacher.bean.UploadImageBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.dialog.CompressDialog;
import com.galrovo.teacher.dialog.VideoCompressDialog;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.task.AssignTaskSuccessActivity;
import com.galrovo.teacher.ui.iView.task.IPreviewCustomTaskView;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.Constants;
import com.galrovo.teacher.utils.FileUtils;
import com.galrovo.teacher.utils.MessageEvent;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.compress.ImageCompressUtils;
import com.galrovo.teacher.utils.compress.ImageOnCompressListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自定义任务预览界面的presenter类
 */
public class PreviewCustomTaskPresenter extends BasePresenter<IPreviewCustomTaskView> {
    /**
     * Compression progress dialog. It is kept as a field so the worker thread can update and
     * dismiss it, and so a dialog left from an earlier call is dismissed before a new one is
     * shown.
     */
    private VideoCompressDialog compressDialog;

    public PreviewCustomTaskPresenter(Activity context, IPreviewCustomTaskView iView) {
        super(context, iView);
    }

    /**
     * 视频压缩
     *
     * @param teacherTaskDtoList 教师任务集合
     */
    public void compressVideo(FragmentManager supportFragmentManager, final Activity activity, final List<TeacherTaskDto> teacherTaskDtoList, final String classNames) {
        // Only the first task's video path is read here; the whole list is passed on unchanged to
        // the upload and publish steps, which again touch only index 0.
        final String url = teacherTaskDtoList.get(0).getVideo();
        if (url.isEmpty()) {
            showToast("\u538b\u7f29\u5931\u8d25\uff0c\u8be5\u89c6\u9891\u65e0\u6cd5\u89e3\u6790");
            return;
        }
        File file = new File(url);
        // Size in kilobytes, later divided by the duration in seconds to get an average rate.
        long length = file.length() / 1024;
        // The player is prepared synchronously only to read the duration; it is released both on
        // the failure path and right after getDuration, so the decoder is not held.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            showToast("\u538b\u7f29\u5931\u8d25\uff0c\u8be5\u89c6\u9891\u65e0\u6cd5\u89e3\u6790");
            return;
        }
        // getDuration gives milliseconds, and integer division truncates to whole seconds, so an
        // 800 ms clip gives 0 here.
        int videoTime = mediaPlayer.getDuration() / 1000;
        mediaPlayer.release();
        Log.i("tag", videoTime + "");
        // Average KB per second, with the divisor raised to at least 1 so clips shorter than a
        // second do not divide by zero. Example: 6,000 KB over 60 s gives 100, which is below 256,
        // so the original file is uploaded directly; 30,720 KB over 60 s gives 512 and goes to
        // compression.
        long code = length / Math.max(videoTime, 1);
        if (code < 256L) {
            List<String> strings = new ArrayList<>();
            strings.add(url);
            uploadVideo(strings, activity, teacherTaskDtoList, classNames);
        } else {
            if (compressDialog != null) {
                compressDialog.dismiss();
            }
            compressDialog = new VideoCompressDialog();
            compressDialog.showThis(supportFragmentManager, CompressDialog.class.getSimpleName());
            // Keeps the source extension (for example ".mp4"), so the output always goes to the
            // one fixed file out.mp4 under the app's MyData folder, and later compressions with
            // the same extension reuse that path.
            String temp = url.substring(url.lastIndexOf("."));
            final String currentOutputVideoPath = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/MyData/out" + temp;
            // The folder and the empty target file are created only when the target does not
            // already exist.
            if (!FileUtils.fileIsExists(currentOutputVideoPath)) {
                FileUtils.createFolderTotal(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/MyData");
                FileUtils.createFile(currentOutputVideoPath);
            }
            // Re-encoding blocks, so it runs on a plain background thread; the toast and the
            // upload are posted back to the UI thread with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MessageEvent msg = new MessageEvent("COMPRESS_STATUS_PROGRESS");
                    try {
                        VideoProcessor.processor(context)
                                .input(url).output(currentOutputVideoPath).progressListener(new VideoProgressListener() {
                            @Override
                            public void onProgress(float progress) {
                                // The listener's fraction is scaled to a percentage and then cut
                                // to an int for the dialog, e.g. 0.437 becomes 43.7 and then 43.
                                float percent = progress * 100;
                                Log.e("onProgress", ">>> " + percent + "%");
                                compressDialog.setCompressProgress((int) percent);
                            }
                        }).process();
                    } catch (Exception e) {
                        // Any exception during processing dismisses the dialog and ends the flow
                        // with a toast; nothing is uploaded or published.
                        e.printStackTrace();
                        compressDialog.dismiss();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("\u538b\u7f29\u5931\u8d25\uff0c\u8be5\u89c6\u9891\u65e0\u6cd5\u89e3\u6790");
                            }
                        });
                        return;
                    }
                    Log.e("compress:", "finished >>> path:" + currentOutputVideoPath);
                    compressDialog.dismiss();
                    // On success the compressed output file, not the original, is the one
                    // uploaded.
                    final List<String> strings = new ArrayList<>();
                    strings.add(currentOutputVideoPath);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadVideo(strings, activity, teacherTaskDtoList, classNames);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 图片压缩处理
     *
     * @param teacherTaskDtoList 教师任务集合
     */
    public void compressImages(final Activity activity, final List<TeacherTaskDto> teacherTaskDtoList, final String classNames) {
        // The first task keeps its image paths as one string, which CommonUtils.StringToList
        // splits into the list to compress.
        final List<String> imageList = CommonUtils.StringToList(teacherTaskDtoList.get(0).getImages());
        // Indeterminate, non-cancelable dialog shown for the whole batch and closed by every
        // callback below except onStart.
        final ProgressDialog dialog = ProgressDialog.show(context, "", context.getString(R.string.text_image_compression), true, false);
        ImageCompressUtils compressUtils = new ImageCompressUtils();
        compressUtils.setOnCompressListener(new ImageOnCompressListener() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(String filePath) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(List<String> filePathList) {
                // Only this batch callback continues the flow to uploadImage; the single-file
                // onSuccess above just closes the dialog.
                dialog.dismiss();
                uploadImage(filePathList, activity, teacherTaskDtoList, classNames);
            }

            @Override
            public void onError() {
                // On a compression error the flow stops after the toast; no upload or publish
                // follows.
                showToast("\u56fe\u7247\u538b\u7f29\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                dialog.dismiss();
            }
        });
        compressUtils.compressImages(context, imageList);
    }
    /**
     * 判断是否为长图
     */
    public static boolean isLongImg(LocalMedia media) {
        // A media item counts as long when its height is strictly greater than three times its
        // width, and null gives false. Example: 1080 wide and 3500 high gives 3500 > 3240, so
        // true; 1080 by 3240 gives false because equality does not count.
        boolean result = false;
        if (media != null) {
            int width = media.getWidth();
            int height = media.getHeight();
            if (height > (width * 3)) {
                result = true;
            }
        }
        return result;
    }
    /**
     * 上传图片
     */
    private void uploadImage(final List<String> imageList, final Activity activity, final List<TeacherTaskDto> teacherTaskDtoList, final String classNames) {
        List<RequestBody> requestBodyList = new ArrayList<>();
        List<RequestBody> nameRequestBodyList = new ArrayList<>();
        // With a null or empty list no request is made, so publishTask is not reached from this
        // path.
        if (imageList != null && !imageList.isEmpty() && imageList.size() > 0) {
            for (String str : imageList) {
                File file = new File(str);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                requestBodyList.add(requestBody);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "images");
            nameRequestBodyList.add(requestBody);
            Observable<BaseListModel<UploadImageBean>> observable = NetWorkClient.getInstance().submitImage(Constants.DEFAULT_IMG_SERVER_URL, requestBodyList, nameRequestBodyList);
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                        @Override
                        public void onNext(BaseListModel<UploadImageBean> baseListModel) {
                            super.onNext(baseListModel);
                            // Unlike uploadVideo, the response code is not checked here, and any
                            // non-empty list is accepted. Each item's source path is collected in
                            // server order and joined into one string. That string replaces the
                            // first task's local image paths before publishing.
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < baseListModel.getList().size(); i++) {
                                    list.add(baseListModel.getList().get(i).getSourcePath());
                                }
                                teacherTaskDtoList.get(0).setImages(CommonUtils.listToString(list));
                                publishTask(activity, teacherTaskDtoList, classNames);
                            }
                        }
                    });
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo(final List<String> videoList, final Activity activity, final List<TeacherTaskDto> teacherTaskDtoList, final String classNames) {
        List<RequestBody> requestBodyList = new ArrayList<>();
        List<RequestBody> nameRequestBodyList = new ArrayList<>();
        if (videoList != null) {
            for (String str : videoList) {
                File file = new File(str);
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/*"), file);
                requestBodyList.add(requestBody);
            }
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "files");
        nameRequestBodyList.add(requestBody);
        Observable<BaseListModel<UploadImageBean>> observable = NetWorkClient.getInstance().submitVideo(Constants.DEFAULT_IMG_SERVER_URL, requestBodyList, nameRequestBodyList);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<UploadImageBean> baseListModel) {
                        super.onNext(baseListModel);
                        // Publishing happens only when the code is "0" and the returned list is
                        // non-empty; the joined server paths then replace the local video path on
                        // the first task.
                        if (baseListModel.code.equals("0")) {
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < baseListModel.getList().size(); i++) {
                                    list.add(baseListModel.getList().get(i).getSourcePath());
                                }
                                String videoPaths = CommonUtils.listToString(list);
                                teacherTaskDtoList.get(0).setVideo(videoPaths);
                                publishTask(activity, teacherTaskDtoList, classNames);
                            }
                        }
                    }
                });
    }

    /**
     * 发布任务
     */
    public void publishTask(final Activity activity, final List<TeacherTaskDto> teacherTaskDto, final String classNames) {
        // Sends the whole task list. On code "0" it posts "assign_task_success" on RxBus for
        // subscribers, opens the success screen with the first task's type and class ids plus the
        // given class names, and finishes the preview activity. Any other code takes no action
        // here beyond what BaseSubscriber does.
        Observable<BaseObjectModel> observable = NetWorkClient.getInstance().publishTask(teacherTaskDto);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            //布置成功刷新界面
                            RxBus.getInstance().post("assign_task_success");
                            AssignTaskSuccessActivity.start(context, teacherTaskDto.get(0).getTaskType(), teacherTaskDto.get(0).getClassIds(), classNames);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * 查看已发布任务页面详情
     *
     * @param taskId   任务id
     * @param taskType 任务类型
     */
    public void getTaskDetail(String taskId, final int taskType) {
        // The view is called only when the code is "0" and data is non-null; otherwise nothing is
        // shown from this call.
        Observable<BaseObjectModel<ReleasedTaskDetailBean>> observable = NetWorkClient.getInstance().getTaskDetail(taskId, taskType);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ReleasedTaskDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ReleasedTaskDetailBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0") && model.getData() != null) {
                            iView.showReleasedTaskDetail(model.getData());
                        }
                    }
                });
    }

    /**
     * 重新布置任务
     *
     * @param taskType   任务类型
     * @param taskName   任务名称
     * @param classIds   班级id集合
     * @param remark     任务说明
     * @param startTime  开始时间
     * @param finishTime 结束时间
     */
    public void assignedPublish(final Activity activity, final int taskType, String taskName, final String classIds, final String classNames, String remark, String startTime, String finishTime, int status) {
        // Re-assigns by class ids, name, time range, remark and status. On code "0" it runs the
        // same success steps as publishTask, but with the taskType and classIds passed in here.
        Observable<BaseObjectModel> observable = NetWorkClient.getInstance().assignedPublish(classIds, taskName, startTime, finishTime, remark, status);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            //布置成功刷新界面
                            RxBus.getInstance().post("assign_task_success");
                            AssignTaskSuccessActivity.start(context, taskType, classIds, classNames);
                            activity.finish();
                        }
                    }
                });
    }
}
