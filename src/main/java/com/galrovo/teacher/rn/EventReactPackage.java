/*
 * Registers EventModule with React Native. Each call builds a new EventModule bound to the given
 * context, and the package contributes no view managers.
 */
package com.galrovo.teacher.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * RN和原生交互的Java类
 */

@SuppressWarnings("ALL")
public class EventReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list holding exactly this one module.
        return Arrays.<NativeModule>asList(
                new EventModule(reactContext)
        );
    }


    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
