/*
 * Input listener that sends back and escape key presses to the screen's onBackPressed.
 */
package com.zentafen.three.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import lib.screens.manager.core.base.api.BaseScreen;

public final class BackKeyListener extends InputListener
{
	final BaseScreen screen;

	public BackKeyListener( BaseScreen screen )
	{
		this.screen = screen;
	}

	@Override
	public final boolean keyDown( int keycode )
	{
		// back (4) or escape (131) key
		if (keycode == 4 || keycode == 131)
		{
			screen.onBackPressed();
			// Returning true marks the key as handled; other keys return false and are left to
			// other listeners.
			return true;
		}
		return false;
	}
}
