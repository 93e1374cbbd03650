// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Starts the JS component for a ReactActivity. With no renderer the root view is an empty
 * FrameLayout; the component name and launch options it would have started with are kept.
 */
public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;
    private Bundle loadedLaunchOptions;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    /** Initial props for the JS component; none by default. */
    protected Bundle getLaunchOptions() {
        return null;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    /** The launch options read when the component was loaded (null before onCreate). */
    public Bundle getLoadedLaunchOptions() {
        return loadedLaunchOptions;
    }

    protected void onCreate(Bundle savedInstanceState) {
        loadedLaunchOptions = getLaunchOptions();
        activity.setContentView(new FrameLayout(activity));
    }

    protected void onResume() {
        ReactInstanceManager manager = instanceManager();
        if (manager != null) {
            manager.onHostResume(activity);
        }
    }

    protected void onDestroy() {
        ReactInstanceManager manager = instanceManager();
        if (manager != null) {
            manager.onHostDestroy(activity);
        }
    }

    private ReactInstanceManager instanceManager() {
        Application app = activity.getApplication();
        return app instanceof ReactApplication ? ((ReactApplication) app).getReactNativeHost().getReactInstanceManager() : null;
    }
}
