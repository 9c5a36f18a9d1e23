/*
 * A timer task that frees the splash screen's logo texture when it runs.
 */
package com.zentafen.three.game.screen.splash;

import com.badlogic.gdx.utils.Timer.Task;

final class LogoHideTask extends Task {
	final SplashScreen screen;

	LogoHideTask(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	public final void run() {
		this.screen.logo.dispose();
	}
}
