/*
 * Stand-in for Google Analytics v2's tracker (no registry serves that library): it logs the
 * events it is given, as the library does in debug mode.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

    private final String trackingId;
    private final boolean debug;

    Tracker(String trackingId, boolean debug) {
        this.trackingId = trackingId;
        this.debug = debug;
    }

    public void sendEvent(String category, String action, String label, Long value) {
        if (debug)
            Log.i("GAV2", trackingId + " event: " + category + " / " + action + " / " + label + " / " + value);
    }
}
