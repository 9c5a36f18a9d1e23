/*
 * UI-thread task for ga.event: builds an analytics event from the category, action and label
 * arguments, sends it on the current tracker and dispatches queued hits at once. Any exception,
 * including one from calling Analytics before initialize, is caught and ignored, so a failed event
 * never stops the game.
 */
package com.zentafen.three.game;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

final class SendAnalyticsEventTask implements Runnable {
    final PlatformBridge bridge;

    SendAnalyticsEventTask(PlatformBridge platformBridge) {
        bridge = platformBridge;
    }

    @Override
    public final void run() {
        try {
            String category = bridge.eventParams.get("category");
            String action = bridge.eventParams.get("action");
            String label = bridge.eventParams.get("label");
            Analytics analyticsInstance = Analytics.getInstance();
            analyticsInstance.getTracker(analyticsInstance.currentTarget).send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
            GoogleAnalytics.getInstance(analyticsInstance.context).dispatchLocalHits();
        } catch (Exception ex) {

        }
    }
}
