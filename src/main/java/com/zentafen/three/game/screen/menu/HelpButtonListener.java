/*
 * Click handler for the help button: each click asks GameCore to show the help screen, and the
 * stored menu screen is never read.
 */
package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.help.HelpScreen;

final class HelpButtonListener extends ClickListener {
	final MenuScreen screen;

	HelpButtonListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public final void clicked() {
		GameCore.getInstance().showScreen(HelpScreen.class);
	}
}
