// Stand-in for Google Analytics' Tracker (not served here): each hit goes to the log under tag "Tracker".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        // The hit is only logged, whereas the library's tracker sends it off the device.
        Log.i("Tracker", trackingId + " " + params);
    }
}
