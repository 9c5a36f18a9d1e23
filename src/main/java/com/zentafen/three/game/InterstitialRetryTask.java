/*
 * Timer callback that requests a new interstitial and then clears the retry flag, so a later
 * failure can schedule another retry.
 */
package com.zentafen.three.game;

import java.util.TimerTask;

final class InterstitialRetryTask extends TimerTask {
    final InterstitialAdListener listener;

    InterstitialRetryTask(InterstitialAdListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.launcher.requestInterstitial();
        this.listener.retryScheduled = false;
    }
}
