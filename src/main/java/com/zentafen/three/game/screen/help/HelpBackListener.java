/*
 * Click listener that forwards each click to the HelpScreen's onBackPressed, which returns to the
 * menu screen.
 */
package com.zentafen.three.game.screen.help;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HelpBackListener extends ClickListener {
	final HelpScreen screen;

	HelpBackListener(HelpScreen help) {
	    this.screen = help;
	}

	@Override
    public final void clicked() {
	    screen.onBackPressed();
	}
}
