/*
 * Click handler for the rate button; it only forwards the event "rate.us", with no data, to
 * GameCore's bridge.
 */
package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;

final class RateButtonListener extends ClickListener {
	final MenuScreen screen;

	RateButtonListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public final void clicked() {
		GameCore.getInstance().bridge.onEvent("rate.us", null);
	}
}
