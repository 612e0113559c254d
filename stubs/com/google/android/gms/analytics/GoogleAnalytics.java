// Stand-in for Google Analytics for Android (com.google.android.gms.analytics): the
// play-services-analytics implementation is not served here. It keeps the settings and trackers
// the app creates and sends no hits.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Map<String, Tracker> trackers = new HashMap<>();
    private volatile boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** In dry-run mode hits are built but never sent (this stand-in never sends them anyway). */
    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /** One tracker per tracking id. */
    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
