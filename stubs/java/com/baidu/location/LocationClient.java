// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry): only the members this app calls.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The location client. This machine has no positioning: start() and requestLocation() are accepted
 * but no fix is ever delivered, so the listeners are never called; stop() stops the client.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    /** 0 when the request was accepted, 1 when the client is not started. */
    public int requestLocation() {
        return started ? 0 : 1;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
