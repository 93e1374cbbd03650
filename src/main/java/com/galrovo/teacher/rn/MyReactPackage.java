/*
 * Registers IntentModule with React Native so JavaScript can call it, and supplies no custom
 * native view managers.
 */
package com.galrovo.teacher.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new IntentModule is built for each ReactApplicationContext the package is asked to
        // serve.
        modules.add(new IntentModule(reactContext));

        return modules;
    }

    //用于注册原生 UI 组件供 JS 代码 require 调用
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
