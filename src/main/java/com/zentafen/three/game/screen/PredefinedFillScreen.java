/*
 * Base screen that builds its stage on a ScreenViewport, so one world unit is one pixel, and
 * attaches a BackKeyListener that sends back and escape keys to the screen.
 */
package com.zentafen.three.game.screen;

import lib.screens.manager.core.base.api.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;

public abstract class PredefinedFillScreen extends BaseScreen {

    @Override
    public final BaseScreen initStage( SpriteBatch batch )
    {
        OrthographicCamera camera = new OrthographicCamera();
        stage = new Stage(new com.badlogic.gdx.utils.viewport.ScreenViewport(camera), batch);

        stage.addListener( new BackKeyListener( this ) );

        return this;
    }

	@Override
	public final void resize( int width, int height )
	{
		// Passing false keeps the camera where it is instead of centring it on the new size.
		stage.viewport.update(width, height, false);
	}
}
