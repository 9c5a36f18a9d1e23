/*
 * UI-thread handler for show.interstitial that asks the launcher to show an interstitial, or to
 * load one if none is ready.
 */
package com.zentafen.three.game;

final class ShowInterstitialCommand implements Runnable {
    final PlatformBridge bridge;

    ShowInterstitialCommand(PlatformBridge platformBridge) {
        bridge = platformBridge;
    }

    @Override
    public final void run() {
        bridge.launcher.showInterstitial();
    }
}
