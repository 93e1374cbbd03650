/*
 * Hosts a React Native screen whose component name and data string come from static fields that
 * startActivity sets just before launching. The delegate passes that string to the component as
 * "data", and reactContext is captured once the React instance is ready so that events can be
 * emitted to JavaScript. SchoolListBean objects posted on RxBus are forwarded as JSON in
 * SelectSchoolCallBack events. Picker results with request code 100 are compressed, uploaded and
 * reported as ChooseImagesCallBack. Each instance registers with RNActivityManager on create, and
 * on destroy removes itself and drops its RxBus subscription.
 */
package com.galrovo.teacher.rn;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.SchoolListBean;
import com.galrovo.teacher.bean.UploadImageBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.Constants;
import com.galrovo.teacher.utils.RNActivityManager;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StatusBarUtil;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.ToastUtils;
import com.galrovo.teacher.utils.WindowUtil;
import com.galrovo.teacher.utils.compress.ImageCompressUtils;
import com.galrovo.teacher.utils.compress.ImageOnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 承载RN页面的Activity
 * */

public class RNActivity extends ReactActivity {
    ReactInstanceManager mReactInstanceManager;
    public static String name;
    /**
     * These fields are static and shared by every instance, so each new RNActivity reads whatever
     * the latest startActivity call stored, including when the system recreates an older one.
     */
    public static String params;
    /**
     * Stays null until the React instance has a context; sendEvent needs it set.
     */
    private ReactContext reactContext;

    private Subscription subscription;

    /**
     * Stores the module name and data in the static fields, then starts the activity with a plain
     * intent that carries no extras.
     */
    public static void startActivity(Activity activity, String moduleName, String path) {
        RNActivity.name = moduleName;
        RNActivity.params = path;
        activity.startActivity(new Intent(activity, RNActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowUtil.TransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        // Subscribes before reactContext may be assigned, so an event in that window is sent with
        // whatever reactContext holds at that moment.
        selectSchoolCallBack();
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), true);
        // Paired with removeActivity in onDestroy.
        RNActivityManager.addActivity(this);
        ReactInstanceManager mReactInstanceManager = getReactNativeHost().getReactInstanceManager();
        // If the React instance is still starting, the context is taken from the initialization
        // callback; otherwise it is taken right away.
        if (mReactInstanceManager.getCurrentReactContext() == null) {
            mReactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    reactContext = context;
                }
            });
        } else {
            reactContext = mReactInstanceManager.getCurrentReactContext();
        }
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     */
    @Override
    protected String getMainComponentName() {
        return name;
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // Builds the delegate from the static params so the component receives them as its "data"
        // launch option.
        return new MyreactDelegate(this, getMainComponentName(), params);
    }

    /**
     * 向RN发送事件
     *
     * @param eventName 事件名
     * @param params    事件数据
     */
    public static void sendEvent(ReactContext reactContext,
                                 String eventName,
                                 String params) {
        System.out.println("reactContext=" + reactContext);
        // Emits to JavaScript listeners subscribed to eventName through DeviceEventEmitter;
        // reactContext must be non-null.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }


    private void selectSchoolCallBack() {
        // observeOn(mainThread) makes onNext, and therefore sendEvent, run on the UI thread.
        subscription = RxBus.getInstance().toObservable(SchoolListBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SchoolListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SchoolListBean resp) {
                        Gson gson = new Gson();
                        // The bean is serialized with Gson, so JavaScript receives a JSON string
                        // rather than an object.
                        sendEvent(reactContext, "SelectSchoolCallBack", gson.toJson(resp));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to PhotoResult, which filters on the request code itself.
        PhotoResult(requestCode, resultCode, data, this);
    }

    public void PhotoResult(int requestCode, int resultCode, Intent data, Activity mContext) {
        // Only a successful result with request code 100, the code
        // IntentModule.toChooseImageFromJS uses, is handled; a cancelled pick produces neither a
        // toast nor an event.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> imageList = data.getStringArrayListExtra("select_result");
            // A missing or empty "select_result" list shows a failure toast instead of
            // compressing.
            if (imageList != null && imageList.size() != 0) {
                List<String> selectedImages = data.getStringArrayListExtra("select_result");
                compressImages(selectedImages, mContext);
            } else {
                ToastUtils.init(this).show("获取图片失败");
            }
        }
    }

    public void compressImages(List<String> images, Context context) {
        List<String> fileName = new ArrayList<String>();
        for (int i = 0; i < images.size(); i++) {
            fileName.add(StringUtils.splitFileName(images.get(i)));
        }
        // The dialog is indeterminate and not cancelable, so it stays up until one of the
        // compression callbacks dismisses it.
        final ProgressDialog pialog = ProgressDialog.show(context, "", context.getString(R.string.text_image_compression), true, false);
        ImageCompressUtils compressUtils = new ImageCompressUtils();
        compressUtils.setOnCompressListener(new ImageOnCompressListener() {

            public void onStart() {
                pialog.show();
            }

            public void onSuccess(String file) {
                pialog.dismiss();
            }

            // Only this list callback continues to upload; the single-file callback just dismisses
            // the dialog.
            @Override
            public void onSuccess(List<String> compressFiles) {
                pialog.dismiss();
                upload(compressFiles, context);
            }

            public void onError() {
                ToastUtils.init(context).show("图片压缩失败，请重试");
                pialog.dismiss();
            }
        });
        compressUtils.compressImages(context, images);
    }


    private void upload(List<String> images, Context context) {
        List<RequestBody> requestBodies = new ArrayList();
        List<RequestBody> params = new ArrayList();
        RequestBody requestBody;
        if (images != null && !images.isEmpty() && images.size() > 0) {
            Iterator iterator = images.iterator();

            while (iterator.hasNext()) {
                String fileName = (String) iterator.next();
                File mImageFile = new File(fileName);
                requestBody = RequestBody.create(MediaType.parse("image/*"), mImageFile);
                requestBodies.add(requestBody);
            }

            params.add(RequestBody.create(MediaType.parse("multipart/form-data"), "images"));
            // The request runs on an IO thread and its response is handled on the main thread.
            NetWorkClient.getInstance().submitImage(Constants.DEFAULT_IMG_SERVER_URL, requestBodies, params)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                public void onNext(BaseListModel<UploadImageBean> resp) {
                    super.onNext(resp);
                    // An event is sent only when the response code is "0" and the list is
                    // non-empty; any other response goes no further than BaseSubscriber's own
                    // onNext.
                    if (resp.code.equals("0")) {
                        //图片上传成功
                        if (resp.getList() != null && resp.getList().size() > 0) {
                            List<UploadImageBean> uploadImageBeans = resp.getList();
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < uploadImageBeans.size(); i++) {
                                // Source paths are collected in list order and joined by
                                // CommonUtils.listToString to form the ChooseImagesCallBack
                                // payload.
                                list.add(uploadImageBeans.get(i).getSourcePath());
                            }

                            Log.e("images", "onNext: " + CommonUtils.listToString(list));
                            sendEvent(reactContext,
                                    "ChooseImagesCallBack",
                                    CommonUtils.listToString(list));
                        }
                    }
                }

            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is posted on every destroy, so its listeners are told to refresh user info whenever
        // an RN screen closes.
        RxBus.getInstance().post("refresh_user_info");
        RNActivityManager.removeActivity(this);
        // Unsubscribing stops the destroyed screen from forwarding later SchoolListBean posts to
        // JavaScript.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
