package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.f.a.c.e;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.level.PredefinedLevelsScreen;

/**
 * Opens the level selection screen when clicked; the stored screen reference is not used.
 */
final class LevelsButtonListener extends e {
	final MenuScreen screen;

	LevelsButtonListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public final void b() {
		GameCore.getInstance().showScreen(PredefinedLevelsScreen.class);
	}
}
