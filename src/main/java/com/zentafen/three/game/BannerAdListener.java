package com.zentafen.three.game;

import com.google.android.gms.ads.AdListener;

import java.util.Timer;

final class BannerAdListener extends AdListener {
    final AndroidLauncher launcher;
    boolean retryScheduled = false;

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
        new Timer().schedule(new BannerRetryTask(this), 30000);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }
}
