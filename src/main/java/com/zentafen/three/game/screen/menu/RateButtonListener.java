package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.f.a.c.e;
import com.zentafen.three.game.GameCore;

final class RateButtonListener extends e {
	final MenuScreen screen;

	RateButtonListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public final void b() {
		// Passes the "rate.us" action to the platform bridge with no payload.
		GameCore.getInstance().bridge.onEvent("rate.us", null);
	}
}
