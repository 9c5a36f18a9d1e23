/*
 * Handler for the show.test.heyzap event; it shows an interstitial the same way show.interstitial
 * does.
 */
package com.zentafen.three.game;

final class ShowTestAdTask implements Runnable {
    final PlatformBridge bridge;

    ShowTestAdTask(PlatformBridge platformBridge) {
        bridge = platformBridge;
    }

    @Override
    public final void run() {
        bridge.launcher.showInterstitial();
    }
}
