// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react;

/** Implemented by the Application that hosts React screens. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
