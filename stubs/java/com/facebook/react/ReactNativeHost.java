// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react;

import android.app.Application;

import java.util.List;

/** Holds the app's React configuration and its single ReactInstanceManager. */
public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    /** Made once, from getPackages(). */
    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = new ReactInstanceManager(application, getPackages());
        }
        return reactInstanceManager;
    }
}
