// Stand-in for Google Analytics' Tracker (written from this game's callers): no analytics service is reached;
// every hit sent is kept in `hits` and logged to System.out.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    public final List<Map<String, String>> hits = new ArrayList<>();
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    // No exception reports are sent anywhere.
    public void enableExceptionReporting(boolean enable) {
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hits.add(hit);
        System.out.println("Analytics hit [" + trackingId + "]: " + hit);
    }
}
