/*
 * UI-thread task that loads a rewarded video for the ad unit id it was built with, using a default
 * request.
 */
package com.zentafen.three.game;

import com.google.android.gms.ads.AdRequest;

final class LoadRewardedAdTask implements Runnable {
    final AndroidLauncher launcher;
    final String adUnitId;

    LoadRewardedAdTask(AndroidLauncher androidLauncher, String adUnitId) {
        this.launcher = androidLauncher;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        launcher.rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
    }
}
