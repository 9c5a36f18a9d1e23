/*
 * Click handler for the levels button: each click asks GameCore to show the predefined levels
 * screen, and the menu screen is only kept as a field.
 */
package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.level.PredefinedLevelsScreen;

final class LevelsButtonListener extends ClickListener {
	final MenuScreen screen;

	LevelsButtonListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public final void clicked() {
		GameCore.getInstance().showScreen(PredefinedLevelsScreen.class);
	}
}
