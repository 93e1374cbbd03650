/*
 * Exposes a React Native native module that lets JavaScript open native Android screens and
 * RN-hosting activities, finish the current activity, show toasts, pick images and read the
 * launching intent's "params" extra. Each bridge method looks up the current activity at call
 * time. Image picking starts MyMultiImageSelectorActivity for result with request code 100, which
 * RNActivity.PhotoResult matches in order to compress and upload the chosen files. The
 * activity-launching methods rethrow any failure to JavaScript as
 * JSApplicationIllegalArgumentException, while dataToJS reports failures through its error
 * callback.
 */
package com.galrovo.teacher.rn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.galrovo.teacher.R;
import com.galrovo.teacher.ui.activity.MyMultiImageSelectorActivity;
import com.galrovo.teacher.ui.activity.task.PreviewCustomTaskActivity;
import com.galrovo.teacher.ui.activity.task.PreviewHomeworkActivity;
import com.galrovo.teacher.ui.activity.task.StudyPlanTaskReleaseActivity;
import com.galrovo.teacher.ui.activity.task.UnitTestingTaskReleaseActivity;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.RNActivityManager;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

public class IntentModule extends ReactContextBaseJavaModule {
    /**
     * Keys of the constants map, which JavaScript reads as IntentModule.SHORT and
     * IntentModule.LONG.
     */
    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";

    public IntentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this exact string in NativeModules, so changing it
        // breaks every JS caller.
        return "IntentModule";
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // Values are the platform Toast durations; show() below ignores them and always uses
        // LENGTH_LONG.
        constants.put(DURATION_SHORT_KEY, Toast.LENGTH_SHORT);
        constants.put(DURATION_LONG_KEY, Toast.LENGTH_LONG);
        return constants;
    }

    @ReactMethod
    public void show(String message) {
        Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 打开原生android activity页面
     */
    @ReactMethod
    public void startLocalActivityFromJS(String activityName, String id, int taskType) {
        // activityName must be a fully qualified class name because Class.forName resolves it; an
        // unknown name throws ClassNotFoundException, which the catch turns into a JS-side error.
        try {
            Activity currentActivity = getCurrentActivity();

            // When getCurrentActivity() returns null the call does nothing and reports no error.
            if (currentActivity != null) {
                // 获得要跳转的页面的Class
                Class toActivity = Class.forName(activityName);
                Intent intent = new Intent(currentActivity, toActivity);
                // 将参数写入Intent，以便新页面取出数据
                intent.putExtra("params", id);
                // The target screen receives id under "params" and the task type under
                // "task_type"; dataToJS reads the same "params" key back.
                intent.putExtra("task_type", taskType);
                Log.e("task_type", "task_type: " + taskType);

                // An id of "401" first clears login data and user info, finishes RN pages and
                // posts "refresh_logout" on RxBus, and only then starts the target activity; a
                // null id throws here and surfaces as the JS-side exception.
                if (id.equals("401")) {
                    //退出登录
                    UserManager.getIns().clearLoginData();
                    UserManager.getIns().clearUserInfo();
                    //结束RN所有页面
                    RNActivityManager.finishAllActivity();
                    RxBus.getInstance().post("refresh_logout");
                }
                // 跳转页面
                currentActivity.startActivity(intent);
            }
        } catch (Exception e) {
            // The message JavaScript sees is the fixed prefix followed by the original exception's
            // message.
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    /**
     * 打开原生WebView页面
     */
    @ReactMethod
    public void startLocalWebActivityFromJS(String activityName, String id) {
        // Same flow as startLocalActivityFromJS, except that id travels under the WEBVIEW_DATA_URL
        // extra and no task type is sent.
        try {
            Activity currentActivity = getCurrentActivity();

            if (currentActivity != null) {
                // 获得要跳转的页面的Class
                Class toActivity = Class.forName(activityName);
                Intent intent = new Intent(currentActivity, toActivity);
                // 将参数写入Intent，以便新页面取出数据
                intent.putExtra("WEBVIEW_DATA_URL", id);

                // Same "401" logout handling as above, run before the target activity starts.
                if (id.equals("401")) {
                    //退出登录
                    UserManager.getIns().clearLoginData();
                    UserManager.getIns().clearUserInfo();
                    //结束RN所有页面
                    RNActivityManager.finishAllActivity();
                    RxBus.getInstance().post("refresh_logout");
                }
                // 跳转页面
                currentActivity.startActivity(intent);
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }


    /**
     * 打开图片选择器
     */
    @ReactMethod
    public void toChooseImageFromJS(int Count) {
        // Count is forwarded unchanged as the max_select_count extra.
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                // Permission dialogs must be shown on the UI thread, while React methods run off
                // it; the surrounding try/catch only covers scheduling this runnable, not what
                // runs inside it later.
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both storage permissions are requested together, and the callback's
                        // boolean decides between opening the picker and showing a denial toast.
                        PermissionsHelper.getPermissions(currentActivity, currentActivity,
                                "获取文件读写权限", "用于读取相册和拍照保存图片", new PermissionsHelper.MyClickListener() {
                                    @Override
                                    public void onClick(boolean boo) {
                                        if (boo) {
                                            // 通过Intent传递图片选择器配置
                                            Intent intent = new Intent(currentActivity, MyMultiImageSelectorActivity.class);
                                            // 是否显示拍摄图片
                                            intent.putExtra("show_camera", false);
                                            // 选择模式
                                            intent.putExtra("select_count_mode", 1);
                                            // The picker result returns with request code 100 to
                                            // currentActivity's onActivityResult, which RNActivity
                                            // routes to PhotoResult; that method ignores any other
                                            // code, so both values must stay in sync.
                                            int max_select_count = Count;
                                            // 指定最大值
                                            intent.putExtra("max_select_count", max_select_count);
                                            // 跳转页面
                                            currentActivity.startActivityForResult(intent, 100);
                                        } else {
                                            // On denial JavaScript receives no
                                            // ChooseImagesCallBack event at all.
                                            Toast.makeText(currentActivity, R.string.permission_request_denied, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    /**
     * 打开RN Activity页面
     */
    @ReactMethod
    public void startRNActivityFromJS(String moduleName, String data) {
        // moduleName is the registered JS component to mount and data reaches it as the "data"
        // launch option, via RNActivity's static fields and MyreactDelegate.
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                RNActivity.startActivity(currentActivity, moduleName, data);
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    @ReactMethod
    public void finishRNActivityFromJS(String data) {
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                // Finishes whatever activity getCurrentActivity() returns at call time.
                currentActivity.finish();
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }


    /**
     * 向RN发送数据
     */
    @ReactMethod
    public void dataToJS(Callback successCallback, Callback errorCallback) {
        try {
            Activity currentActivity = getCurrentActivity();
            // There is no null check here: with no current activity getIntent throws, and the
            // catch sends the message to errorCallback instead.
            Intent intent = currentActivity.getIntent();
            // RNActivity.startActivity adds no extras, so RN screens opened that way get the
            // placeholder below; their data arrives as the "data" launch option instead.
            String value = intent.getStringExtra("params");//接收Java传递过来的值
            // A null or empty value is replaced by fixed placeholder text, so a successful call
            // never hands JavaScript an empty string.
            if (TextUtils.isEmpty(value)) {
                value = "没有数据";
            }
            successCallback.invoke(value);
        } catch (Exception e) {
            errorCallback.invoke(e.getMessage());
        }
    }

    @ReactMethod
    public void startLocalActivityReleaseTask(String activityName, int taskType) {
        try {
            Activity currentActivity = getCurrentActivity();

            if (currentActivity != null) {
                // taskType selects the screen: 0, 1, 4 and 5 open PreviewHomeworkActivity, 2 opens
                // UnitTestingTaskReleaseActivity, 3 opens PreviewCustomTaskActivity, and 6 and 7
                // open StudyPlanTaskReleaseActivity. Any other value starts nothing and raises no
                // error. activityName is passed through as the third argument, not resolved as a
                // class.
                switch (taskType) {
                    case 0:
                        PreviewHomeworkActivity.start(currentActivity, taskType, activityName, 1);
                        break;
                    case 1:
                        PreviewHomeworkActivity.start(currentActivity, taskType, activityName, 1);
                        break;
                    case 2:
                        UnitTestingTaskReleaseActivity.start(currentActivity, taskType, activityName, 1);
                        break;
                    case 3:
                        PreviewCustomTaskActivity.start(currentActivity, taskType, activityName, 1);
                        break;
                    case 4:
                        PreviewHomeworkActivity.start(currentActivity, taskType, activityName, 1);
                        break;
                    case 5:
                        PreviewHomeworkActivity.start(currentActivity, taskType, activityName, 1);
                        break;
                    case 6:
                        StudyPlanTaskReleaseActivity.start(currentActivity, taskType, activityName, 1);
                        break;
                    case 7:
                        StudyPlanTaskReleaseActivity.start(currentActivity, taskType, activityName, 1);
                        break;
                }
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    @ReactMethod
    public void startLocalActivityTaskOrderReleaseTask(String activityName, int taskType, String id, String id1) {
        try {
            Activity currentActivity = getCurrentActivity();

            if (currentActivity != null) {
                // Uses the same taskType mapping as startLocalActivityReleaseTask and also
                // forwards id and id1; taskType 4, for example, calls
                // PreviewHomeworkActivity.start(activity, 4, activityName, 1, id, id1).
                switch (taskType) {
                    case 0:
                        PreviewHomeworkActivity.start(currentActivity, taskType, activityName, 1, id, id1);
                        break;
                    case 1:
                        PreviewHomeworkActivity.start(currentActivity, taskType, activityName, 1, id, id1);
                        break;
                    case 2:
                        UnitTestingTaskReleaseActivity.start(currentActivity, taskType, activityName, 1, id, id1);
                        break;
                    case 3:
                        PreviewCustomTaskActivity.start(currentActivity, taskType, activityName, 1, id, id1);
                        break;
                    case 4:
                        PreviewHomeworkActivity.start(currentActivity, taskType, activityName, 1, id, id1);
                        break;
                    case 5:
                        PreviewHomeworkActivity.start(currentActivity, taskType, activityName, 1, id, id1);
                        break;
                    case 6:
                        StudyPlanTaskReleaseActivity.start(currentActivity, taskType, activityName, 1, id, id1);
                        break;
                    case 7:
                        StudyPlanTaskReleaseActivity.start(currentActivity, taskType, activityName, 1, id, id1);
                        break;
                }
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

}
