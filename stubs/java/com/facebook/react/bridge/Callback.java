// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react.bridge;

/** A JS function handed to a native module method. */
public interface Callback {
    void invoke(Object... args);
}
