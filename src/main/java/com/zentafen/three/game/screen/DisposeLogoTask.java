/*
 * Timer task that frees the logo screen's texture; LogoScreen schedules it one second after being
 * hidden.
 */
package com.zentafen.three.game.screen;

import com.badlogic.gdx.utils.Timer;

final class DisposeLogoTask extends Timer.Task
{
	final LogoScreen screen;

	DisposeLogoTask( LogoScreen screen )
	{
		this.screen = screen;
	}

	@Override
	public final void run()
	{
		screen.logoTexture.dispose();
	}
}
