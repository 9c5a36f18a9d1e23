/*
 * Keeps an interstitial ready: each close requests the next one, and a failed load schedules one
 * retry after 30 seconds, with retryScheduled blocking further retries until InterstitialRetryTask
 * runs.
 */
package com.zentafen.three.game;

import com.google.android.gms.ads.AdListener;

import java.util.Timer;

final class InterstitialAdListener extends AdListener {
    final AndroidLauncher launcher;
    boolean retryScheduled = false;

    InterstitialAdListener(AndroidLauncher androidLauncher) {
        super();
        this.launcher = androidLauncher;
    }

    @Override
    public final void onAdClosed() {
        launcher.requestInterstitial();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        if (retryScheduled) {
            return;
        }
        retryScheduled = true;
        new Timer().schedule(new InterstitialRetryTask(this), 30000);
    }
}
