/*
 * Timer callback that clears the banner's retry flag, so a new failure can schedule another retry,
 * and then requests a fresh banner load.
 */
package com.zentafen.three.game;

import java.util.TimerTask;

final class BannerRetryTask extends TimerTask {
    final BannerAdListener listener;

    BannerRetryTask(BannerAdListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.retryScheduled = false;
        this.listener.launcher.loadBanner();
    }
}
