/*
 * Shows the interstitial if one is loaded; otherwise it only requests a load, so this attempt
 * shows nothing.
 */
package com.zentafen.three.game;

final class ShowInterstitialTask implements Runnable {
    final AndroidLauncher launcher;

    ShowInterstitialTask(AndroidLauncher androidLauncher) {
        launcher = androidLauncher;
    }

    @Override
    public final void run() {
        if (launcher.interstitialAd.isLoaded()) {
            launcher.interstitialAd.show();
        } else {
            launcher.requestInterstitial();
        }
    }
}
