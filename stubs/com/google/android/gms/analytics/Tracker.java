// Stand-in for Google Analytics for Android's Tracker (com.google.android.gms.analytics): keeps the
// tracking id and the switches the app sets; sends nothing.
package com.google.android.gms.analytics;

public class Tracker {

    private final String trackingId;
    private volatile boolean advertisingIdCollection;
    private volatile boolean exceptionReporting;
    private volatile boolean autoActivityTracking;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        this.advertisingIdCollection = enabled;
    }

    public void enableExceptionReporting(boolean enable) {
        this.exceptionReporting = enable;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        this.autoActivityTracking = enabled;
    }
}
