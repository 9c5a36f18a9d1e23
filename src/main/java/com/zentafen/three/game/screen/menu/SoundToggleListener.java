/*
 * Each click flips the stored sound setting and updates the button's icon to match.
 */
package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.Settings;

final class SoundToggleListener extends ClickListener {
	private MenuButton button;
    final MenuScreen screen;

	public SoundToggleListener(MenuScreen menuScreen, MenuButton soundButton) {
		this.screen = menuScreen;
		this.button = soundButton;
	}

	@Override
	public final void clicked() {
		Settings settings = GameCore.getInstance().getSettings();
		// The negated value is written under "sound.enabled" and flushed at once, so the change
		// persists.
		settings.preferences.putBoolean("sound.enabled", !GameCore.getInstance().getSettings().isSoundEnabled()).flush();
		// The icon follows isSoundEnabled() as read again after the write.
		button.setImage(GameCore.getInstance().getSettings().isSoundEnabled() ? "sound-on-button" : "sound-off-button");
	}
}
