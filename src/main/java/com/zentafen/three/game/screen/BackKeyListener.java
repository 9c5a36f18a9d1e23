package com.zentafen.three.game.screen;

import com.badlogic.gdx.f.a.h;

final class BackKeyListener extends h
{
	final PredefinedFillScreen screen;

	BackKeyListener( PredefinedFillScreen screen )
	{
		this.screen = screen;
	}

	@Override
	public final boolean d( int keycode )
	{
		// back (4) or escape (131) key
		if (keycode == 4 || keycode == 131)
		{
			screen.onBackPressed();
			return true;
		}
		return false;
	}
}
