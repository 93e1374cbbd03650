/*
 * React Native module that lets JavaScript show toasts, post events to native code and start
 * third-party sharing. Methods marked @ReactMethod are callable from JS under the module name from
 * getName. The three notification methods ignore their argument and post a fixed string on RxBus,
 * so native subscribers must match those exact keys. ShareThird parses a JSON share description,
 * dispatches by platform index and installs a listener that toasts on failure or cancel.
 */
package com.galrovo.teacher.rn;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.galrovo.teacher.bean.ShareObject;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.ShareUtils;
import com.galrovo.teacher.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * RN和原生交互的Java类
 */

@SuppressWarnings("ALL")
public class EventModule extends ReactContextBaseJavaModule {

    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";

    public EventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * The map is exposed as constants on the JS module, so EventModule.SHORT equals
     * Toast.LENGTH_SHORT and EventModule.LONG equals Toast.LENGTH_LONG.
     */
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put(DURATION_SHORT_KEY, Toast.LENGTH_SHORT);
        constants.put(DURATION_LONG_KEY, Toast.LENGTH_LONG);
        return constants;
    }


    @ReactMethod
    public void show(String message) {
        // Always uses the long duration; show takes no duration argument.
        Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @ReactMethod
    public void createClassSuccess(String mesg) {
        // The message argument is unused; subscribers react to the key string alone.
        RxBus.getInstance().post("create_class_success");
    }

    @ReactMethod
    public void releaseClassNotificationSuccess(String mesg) {
        // Posts "create_class_notification_success", a key that differs from the method name, and
        // that key is what subscribers must listen for.
        RxBus.getInstance().post("create_class_notification_success");
    }

    @ReactMethod
    public void refreshClassNotificationSuccess(String mesg) {
        RxBus.getInstance().post("refresh_class_notification_success");
    }


    /**
     * in selects the platform: 0 shares to WeChat, 1 to QQ, 2 to WeChat Moments, and any other
     * value shares nothing but still installs the listener. Nothing at all happens when no
     * activity is in front.
     */
    @ReactMethod
    public void ShareThird(String shareObjectStr, int in) {

        Gson gson = new Gson();
        // Gson returns null for null input and throws JsonSyntaxException on malformed JSON, which
        // then escapes this method.
        ShareObject shareObject = gson.fromJson(shareObjectStr, ShareObject.class);

        final Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {

            switch (in) {
                case 0:
                    //分享微信
                    ShareUtils.getIns().shareWechat(shareObject);
                    break;
                case 1:
                    //分享QQ
                    ShareUtils.getIns().shareQQ(shareObject);
                    break;
                case 2:
                    //分享朋友圈
                    ShareUtils.getIns().shareWechatMoments(shareObject);
                    break;
            }

            // The listener captures currentActivity for its toasts; onComplete is left empty, so a
            // successful share is silent.
            ShareUtils.getIns().setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.init(currentActivity).show("分享失败" + throwable.getMessage());
                    Log.d("leo", "分享失败" + throwable);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.init(currentActivity).show("分享取消");
                }
            });
        }
    }


    @Override
    public String getName() {
        // JavaScript looks the module up under this exact string.
        return "EventModule";
    }
}
