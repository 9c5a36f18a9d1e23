package com.zentafen.three.game;

import android.content.Intent;
import android.net.Uri;

final class RateUsTask implements Runnable {
    final PlatformBridge bridge;

    RateUsTask(PlatformBridge platformBridge) {
        bridge = platformBridge;
    }

    // Opens the game's store page, where the player can rate it.
    @Override
    public final void run() {
        // The store link is built from the running package name, so it always points at this app's
        // own page.
        bridge.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bridge.launcher.getPackageName())));
    }
}
