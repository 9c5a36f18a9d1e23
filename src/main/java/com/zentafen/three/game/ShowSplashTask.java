/*
 * Runnable that switches GameCore to the splash screen through the screen manager and logs the
 * change; screenManager must be set before it runs.
 */
package com.zentafen.three.game;

import com.badlogic.gdx.Gdx;
import com.zentafen.three.game.screen.splash.SplashScreen;

public final class ShowSplashTask implements Runnable {
    final GameCore core;

    public ShowSplashTask(GameCore core) {
        this.core = core;
    }

    @Override
    public final void run() {
        this.core.showScreen(SplashScreen.class);
        Gdx.app.log(this.core.tag, "SplashScreen set");
    }
}
