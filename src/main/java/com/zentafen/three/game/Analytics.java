/*
 * Lazily builds and caches one analytics tracker per TrackerTarget behind a process-wide
 * singleton. initialize must run before getInstance, which throws otherwise. PlatformBridge's
 * constructor calls initialize, and SendAnalyticsEventTask then fetches the tracker for
 * currentTarget.
 */
package com.zentafen.three.game;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class Analytics {
    private static Analytics instance;
    TrackerTarget currentTarget = TrackerTarget.APP;
    private final Map<TrackerTarget, Tracker> trackers = new HashMap<>();
    final Context context;

    private Analytics(Context applicationContext) {
        // Keeps the application context rather than the activity passed in, so the singleton holds
        // no reference to the activity.
        context = applicationContext.getApplicationContext();
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new Analytics(context);
        }
    }

    final synchronized Tracker getTracker(TrackerTarget trackerTarget) {
        // The first request for a target creates and caches its tracker, and later calls return
        // the cached one; only APP is handled, and any other target throws.
        if (!this.trackers.containsKey(trackerTarget)) {
            switch (trackerTarget) {
                case APP: {
                    Tracker googleAnalyticsTracker = GoogleAnalytics.getInstance(this.context).newTracker("GA_TRACKING_ID");
                    googleAnalyticsTracker.enableExceptionReporting(true);
                    this.trackers.put(trackerTarget, googleAnalyticsTracker);
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + trackerTarget);
            }
        }
        return this.trackers.get(trackerTarget);
    }
}
