/*
 * Opens the store on each click by adding a new StoreDialog to the menu screen, so every click
 * adds another dialog.
 */
package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.screen.game.gameplay.popup.store.StoreDialog;

final class StoreButtonListener extends ClickListener {
	final MenuScreen screen;

	StoreButtonListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public final void clicked() {
		this.screen.addActor(new StoreDialog("store-diamond-icon"));
	}
}
