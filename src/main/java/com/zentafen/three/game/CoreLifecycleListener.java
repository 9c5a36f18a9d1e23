/*
 * Ties app lifecycle events to the ad timer and to a one-off first-session analytics event. pause
 * saves the timer and a timestamp. resume restores the timer unless a rewarded ad caused the
 * pause, and it logs the first-session level if the app was away for 10 minutes or more.
 */
package com.zentafen.three.game;

import com.badlogic.gdx.LifecycleListener;

public final class CoreLifecycleListener implements LifecycleListener {
    private long sessionStart;
    final GameCore core;

    public CoreLifecycleListener(GameCore core) {
        this.core = core;
    }

    private void logFirstSessionLevel() {
        // Clearing first.session before sending means the event goes out at most once.
        core.settings.preferences.putBoolean("first.session", false).flush();
        int levelNumber = core.settings.getWinLevelCount(core.gameInfo.worlds.first().name);
        core.trackEvent("GAMEPLAY", "FIRST SESSION LEVEL", String.valueOf(levelNumber));
    }

    @Override
    public final void pause() {
        this.sessionStart = System.currentTimeMillis();
        this.core.adTimer.saveWatchTime();
    }

    @Override
    public final void resume() {
        if ((System.currentTimeMillis() - this.sessionStart) / 1000 / 60 >= 10 && this.core.settings.isFirstSession()) {
            this.logFirstSessionLevel();
        }
        if (!this.core.adShowing) {
            this.core.adTimer.restoreWatchTime();
        }
        this.core.adShowing = false;
    }

    @Override
    public final void dispose() {
        if (this.core.settings.isFirstSession()) {
            this.logFirstSessionLevel();
        }
        this.core.adTimer.saveWatchTime();
    }
}
