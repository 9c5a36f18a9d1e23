/*
 * Retries a failed banner load once after 30 seconds; retryScheduled stops further failures from
 * adding timers until BannerRetryTask clears it and reloads.
 */
package com.zentafen.three.game;

import com.google.android.gms.ads.AdListener;

import java.util.Timer;

final class BannerAdListener extends AdListener {
    final AndroidLauncher launcher;
    boolean retryScheduled = false;
    private Timer retryTimer;

    BannerAdListener(AndroidLauncher androidLauncher) {
        super();
        this.launcher = androidLauncher;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (retryScheduled) {
            return;
        }
        retryScheduled = true;
        if (retryTimer == null) {
            // One Timer thread is created on first need and reused for every retry.
            retryTimer = new Timer();
        }
        retryTimer.schedule(new BannerRetryTask(this), 30000);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }
}
