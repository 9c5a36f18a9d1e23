package com.zentafen.three.game.screen;

import lib.screens.manager.core.base.api.BaseScreen;
import com.badlogic.gdx.f.a.j;
import com.badlogic.gdx.graphics.g2d.z;
import com.badlogic.gdx.graphics.m;

public abstract class PredefinedFillScreen extends BaseScreen {

    @Override
    public final BaseScreen initStage( z batch )
    {
        m camera = new m();
        // The stage gets a fresh camera on every initStage call.
        stage = new j(new com.badlogic.gdx.utils.c.a_2(camera), batch);

        // Back and escape keys on this stage go to the screen's onBackPressed.
        stage.a( new BackKeyListener( this ) );

        return this;
    }

	@Override
	public final void resize( int width, int height )
	{
		// Passing false leaves the camera position unchanged on resize.
		stage.b_3.a(width, height, false);
	}
}
