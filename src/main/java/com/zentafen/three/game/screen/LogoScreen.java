/*
 * Shows a centred logo on white while startup goes on. show posts ContinueLoadingTask, render
 * draws the logo each frame with the batch it was given, and hide schedules DisposeLogoTask to
 * free the texture one second later.
 */
package com.zentafen.three.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Timer;

public final class LogoScreen extends ScreenAdapter
{
	private final String tag = "LogoScreen";
	Texture logoTexture;
	private float logoWidth;
	private float logoHeight;
	private float logoX;
	private float logoY;
	private Batch batch;

	public LogoScreen( Batch batch )
	{
		// The logo spans 95% of the screen width, with height 0.26 of that width. On a 1000x600
		// screen it is 950x247, placed at (25, 176.5).
		logoWidth = Gdx.graphics.getWidth() * 0.95f;
		logoHeight = logoWidth * 0.26f;
		logoX = (Gdx.graphics.getWidth() - logoWidth) / 2f;
		logoY = (Gdx.graphics.getHeight() - logoHeight) / 2f;
		this.batch = batch;
		Gdx.app.log(tag, "Logo screen init");
		logoTexture = new Texture("logo.png");
		logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	@Override
	public final void show()
	{
		Gdx.app.log(tag, "Logo screen Show");
		super.show();
		Gdx.app.postRunnable(new ContinueLoadingTask( this ) );
	}

	@Override
	public final void render( float delta )
	{
		// clear colour and depth buffers to white
		Gdx.gl20.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(16640);

		batch.begin();
		batch.draw( logoTexture, logoX, logoY, logoWidth, logoHeight);
		batch.end();
	}

	@Override
	public final void hide()
	{
		// The texture is freed on a timer, not here, so render must not draw this screen after
		// that second has passed.
		Timer.schedule( new DisposeLogoTask( this ), 1.0f);
	}
}
