// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react.bridge;

/** A Java object exposed to JS under getName(). */
public interface NativeModule {
    String getName();
}
