// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The context of a React instance: the native modules and the activity in front. There is no JS
 * engine, so a JS module (e.g. RCTDeviceEventEmitter) is a proxy whose calls are only logged.
 */
public class ReactContext extends ContextWrapper {
    private static final String TAG = "ReactContext";
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    }
                    return "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : jsInterface.getName() + " (no JS engine)";
                }
                Log.d(TAG, "no JS engine: dropped " + jsInterface.getSimpleName() + "." + method.getName() + " " + java.util.Arrays.deepToString(args));
                return null;
            }
        });
    }

    /** The module the packages created for this context, or null. */
    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    /** Registers the modules the packages made (done by the ReactInstanceManager). */
    public void registerNativeModules(List<NativeModule> modules) {
        nativeModules.addAll(modules);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /** The activity came to the front (called by the ReactInstanceManager). */
    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The activity went away (called by the ReactInstanceManager). */
    public void onHostDestroy() {
        currentActivity = null;
    }
}
