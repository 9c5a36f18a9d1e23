package com.zentafen.three.game.screen.splash;

import com.badlogic.gdx.utils.bs;

/**
 * Releases the splash logo texture; scheduled from hide().
 */
final class LogoHideTask extends bs {
	final SplashScreen screen;

	LogoHideTask(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	public final void run() {
		this.screen.logo.dispose();
	}
}
