// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    /** JS module that receives device events (get it with ReactContext.getJSModule). */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
