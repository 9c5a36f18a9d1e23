// Stand-in for Google Analytics' GoogleAnalytics (written from this game's callers): no analytics service is reached;
// it hands out trackers that keep and log their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    // Hits are kept by their trackers; there is nowhere to send them.
    public void dispatchLocalHits() {
    }
}
