/*
 * UI-thread task, posted by AndroidLauncher.loadBanner, that loads a fresh banner with a default
 * request.
 */
package com.zentafen.three.game;

import com.google.android.gms.ads.AdRequest;

final class LoadBannerTask implements Runnable {
    final AndroidLauncher launcher;

    LoadBannerTask(AndroidLauncher androidLauncher) {
        launcher = androidLauncher;
    }

    @Override
    public final void run() {
        launcher.bannerAd.loadAd(new AdRequest.Builder().build());
    }
}
