/*
 * UI-thread task that starts an interstitial load unless one is already loaded or loading, so the
 * many request paths never stack loads.
 */
package com.zentafen.three.game;

import com.google.android.gms.ads.AdRequest;

final class LoadInterstitialTask implements Runnable {
    final AndroidLauncher launcher;

    LoadInterstitialTask(AndroidLauncher androidLauncher) {
        launcher = androidLauncher;
    }

    @Override
    public final void run() {
        if (launcher.interstitialAd.isLoaded() || launcher.interstitialAd.isLoading()) {
            return;
        }
        launcher.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
