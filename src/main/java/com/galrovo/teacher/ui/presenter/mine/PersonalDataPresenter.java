/*
 * Drives the avatar change on the personal data screen: a gallery or camera result is sent to a
 * 1:1 crop screen, the cropped file is compressed and uploaded to the image server, and the
 * returned path is sent as the new avatar. Each step starts the next one from its success
 * callback, so PhotoResult must receive the gallery (100), camera (101) and crop (200) results in
 * turn. Once the profile edit succeeds, the user info is reloaded, stored locally, announced on
 * RxBus and shown by the view.
 */
package com.galrovo.teacher.ui.presenter.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.UploadImageBean;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.CropImageActivity;
import com.galrovo.teacher.ui.iView.mine.IPersonalDataView;
import com.galrovo.teacher.utils.CameraUtil;
import com.galrovo.teacher.utils.Constants;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.utils.compress.ImageCompressUtils;
import com.galrovo.teacher.utils.compress.ImageOnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalDataPresenter extends BasePresenter<IPersonalDataView> {
    public PersonalDataPresenter(Context context, IPersonalDataView iView) {
        super(context, iView);
    }

    /**
     * 相册或相机回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @param activity
     */
    public void PhotoResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // Any result other than RESULT_OK, such as the user backing out of the picker, camera or
        // crop screen, is ignored with no message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:// 相册
                    // The picker returns its paths under "select_result"; only the first path is
                    // cropped even if several were chosen.
                    ArrayList<String> select = data.getStringArrayListExtra("select_result");
                    if (select != null && select.size() != 0) {
                        List<String> imagePathList = data.getStringArrayListExtra("select_result");
                        // aspectX and aspectY of 1 ask the crop screen for a square crop, and its
                        // result comes back to PhotoResult with request code 200.
                        Intent intent = new Intent(context, CropImageActivity.class).putExtra("imagePath", imagePathList.get(0))
                                .putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("type", 1);
                        activity.startActivityForResult(intent, 200);
                    } else {
                        showToast("获取图片失败");
                    }
                    break;
                case 101:// 相机
                    // The camera result carries no path in the intent, so the captured file's path
                    // is read from CameraUtil; an empty path shows the failure toast.
                    String imagePath = CameraUtil.getRealFilePath();
                    if (!TextUtils.isEmpty(imagePath)) {
                        List<String> imageList = new ArrayList<>();
                        imageList.add(imagePath);
                        if (imageList.size() != 0) {
                            Intent cropIntent = new Intent(context, CropImageActivity.class).putExtra("imagePath", imageList.get(0))
                                    .putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("type", 1);
                            activity.startActivityForResult(cropIntent, 200);
                        }
                    } else {
                        showToast("获取图片失败");
                    }
                    break;
                case 200:// 裁剪
                    // The crop screen returns its single output path under "select_result" as a
                    // plain string rather than a list.
                    String croppedPath = data.getStringExtra("select_result");
                    List<String> croppedList = new ArrayList<>();
                    croppedList.add(croppedPath);
                    if (croppedList.size() != 0) {
                        compressImages(croppedList);
                    }
                    break;
            }
        }
    }

    /**
     * 压缩图片
     *
     * @param paths
     */
    public void compressImages(List<String> paths) {
        List<String> fileNameList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String fileName = StringUtils.splitFileName(path);
            fileNameList.add(fileName);
        }
        // The dialog is indeterminate and not cancelable, so it stays up until one of the
        // compression callbacks dismisses it.
        ProgressDialog dialog = ProgressDialog.show(context, "",
                context.getString(R.string.text_image_compression), true, false);

        ImageCompressUtils compressUtils = new ImageCompressUtils();
        // Every callback except onStart dismisses the dialog; only the list form of onSuccess goes
        // on, passing the list it receives straight to upload, which opens each entry as a file
        // path.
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
            public void onSuccess(List<String> fileNameList) {
                dialog.dismiss();
                upload(fileNameList);
            }

            @Override
            public void onError() {
                // A compression failure ends the chain here: nothing is uploaded and the avatar is
                // left unchanged.
                showToast("图片压缩失败，请重试");
                dialog.dismiss();
            }
        });

        // Results arrive only through the listener set above, which is registered before
        // compression starts so that no callback is missed.
        compressUtils.compressImages(context, paths);
    }

    /**
     * 上传图片
     */
    private void upload(List<String> filePathList) {
        List<RequestBody> requestBodyList = new ArrayList<>();
        List<RequestBody> descriptionList = new ArrayList<>();

        // A null or empty list sends no request.
        if (filePathList != null && !filePathList.isEmpty() && filePathList.size() > 0) {
            for (String path : filePathList) {
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                requestBodyList.add(requestBody);
            }

            RequestBody description =
                    RequestBody.create(MediaType.parse("multipart/form-data"), "images");
            descriptionList.add(description);

            NetWorkClient.getInstance().submitImage(Constants.DEFAULT_IMG_SERVER_URL,
                    requestBodyList, descriptionList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                        @Override
                        public void onNext(BaseListModel<UploadImageBean> model) {
                            super.onNext(model);
                            if (model.getList() != null &&
                                    model.getList().size() > 0) {
                                List<UploadImageBean> list = model.getList();
                                // Only the first uploaded image's source path is used; it is sent
                                // as the image argument, with sex and name passed as null.
                                userInfoEdit(list.get(0).getSourcePath(), null, null);
                            }
                        }
                    });
        }
    }

    /**
     * 修改用户信息：头像/原图
     *
     * @param imgOriginPath 原图文件路径（头像路径）
     * @param sex           性别
     * @param name          姓名
     */
    public void userInfoEdit(String imgOriginPath, Integer sex, String name) {
        // The image path goes in the first argument and sex and name in the third and fourth, with
        // the second left null; a code of "0" triggers a fresh getUserInfo so the local data
        // matches the server.
        NetWorkClient.getInstance().userInfoEdit(imgOriginPath, null, sex, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            getUserInfo();
                        }
                    }
                });
    }


    /**
     * 更新用户信息
     */
    public void getUserInfo() {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> model) {
                        super.onNext(model);
                        // The info is saved before the "refresh_user_info_avatar" event is posted,
                        // so a subscriber that reads UserManager on that event gets the new data;
                        // the view is told to redraw last.
                        if (model.code.equals("0") && model.getData() != null) {
                            UserInfoBean userInfoBean = model.getData();

                            // 存储到本地
                            UserManager.getIns().saveUserInfo(userInfoBean);
                            RxBus.getInstance().post("refresh_user_info_avatar");
                            iView.showUserInfo();
                        }
                    }
                });
    }
}
