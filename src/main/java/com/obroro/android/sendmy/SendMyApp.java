/*
 * Application object that creates analytics trackers on demand and caches one per TrackerName. On
 * start it hands itself to the shared AnalyticsController instance, so that controller holds a
 * reference to the app.
 */
package com.obroro.android.sendmy;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.obroro.android.sendmy.track.AnalyticsController_;

import java.util.HashMap;

/**
 * The application: keeps one analytics tracker per TrackerName and hands itself to the
 * AnalyticsController, so that tracked events are sent.
 */
public class SendMyApp extends Application {

    private static final String PROPERTY_ID = "UA-00000000-0";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsController_.getInstance_(this).setApp(this);
    }

    /**
     * Synchronized so that two threads asking for the same name at once still share one Tracker.
     * The first call creates it with PROPERTY_ID, and every later call returns the cached one.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }
}
