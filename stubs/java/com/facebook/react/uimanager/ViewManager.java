// Stand-in for React Native (com.facebook.react, no JS engine or renderer on the JVM): only the members this app calls.
package com.facebook.react.uimanager;

import android.view.View;

/** Makes native views for JS components (the app registers none). */
public abstract class ViewManager<T extends View, C> {
    public abstract String getName();
}
