/*
 * Counts down a delay in whole seconds and keeps it across app pauses by storing the remaining
 * count with a wall-clock timestamp. GameCore.render ticks remainingSeconds down. A separate
 * counter of screen changes, raised only in arcade mode, gates interstitial ads:
 * showInterstitialIfDue sends the show event only when the counter is 2 or more, then resets it to
 * 0.
 */
package com.zentafen.three.game;

import com.badlogic.gdx.math.MathUtils;

public final class AdWatchTimer {
    public int remainingSeconds;
    float elapsedFraction;
    private int interstitialCounter = 1;

    public final void saveWatchTime() {
        GameCore.getInstance().getSettings().preferences.putLong("ad.watch.time", System.currentTimeMillis()).flush();
        GameCore.getInstance().getSettings().preferences.putInteger("adwatch.timeout", this.remainingSeconds).flush();
    }

    public final void restoreWatchTime() {
        long watchTime = GameCore.getInstance().getSettings().preferences.getLong("ad.watch.time", System.currentTimeMillis());
        int diff = (int) ((System.currentTimeMillis() - watchTime) / 1000L);
        this.remainingSeconds = GameCore.getInstance().getSettings().preferences.getInteger("adwatch.timeout", 0);
        // Example: 120 seconds saved and a resume 45 seconds later leaves 75; after 200 seconds
        // away it would be -80, and the clamp turns that into 0.
        this.remainingSeconds -= diff;
        this.remainingSeconds = MathUtils.clamp(remainingSeconds, 0, 600);
    }

    public final void showInterstitialIfDue() {
        if (!GameCore.getInstance().getSettings().isArcadeMode() || interstitialCounter == 0 || interstitialCounter < 2) {
            return;
        }
        GameCore.getInstance().bridge.onEvent("show.interstitial", null);
        interstitialCounter = 0;
    }

    public final void countScreenChange() {
        if (!GameCore.getInstance().getSettings().isArcadeMode()) {
            return;
        }
        this.interstitialCounter++;
    }

    // Callers that leave or restart a level "reset" the timer: it counts as a screen change.
    public final void reset() {
        countScreenChange();
    }
}
