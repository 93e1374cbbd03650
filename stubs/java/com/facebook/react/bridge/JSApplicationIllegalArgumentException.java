// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react.bridge;

/** Thrown by a native module when JS passed something it cannot use. */
public class JSApplicationIllegalArgumentException extends RuntimeException {
    public JSApplicationIllegalArgumentException(String detailMessage) {
        super(detailMessage);
    }
}
