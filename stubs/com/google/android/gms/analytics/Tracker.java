// Stand-in for Google Analytics for Android's Tracker (com.google.android.gms.analytics): keeps the
// tracking id and the switches the app sets; sends nothing.
package com.google.android.gms.analytics;

public class Tracker {

    private final String trackingId;
    private volatile boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        this.advertisingIdCollection = enabled;
    }
}
