/*
 * Shows a centred logo on a white background while assets load. buildScreen loads the logo texture
 * and posts AssetLoaderTask 0.3 s later. render draws the logo each frame, and hide leaves
 * disposing the texture to LogoHideTask one second later.
 */
package com.zentafen.three.game.screen.splash;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import lib.screens.manager.core.base.api.BaseScreen;

public class SplashScreen extends BaseScreen {
	private final String tag = "SplashScreen";
	public static final String[] atlasNames = {"backgrounds", "common", "effect", "game-screen", "menu-screen", "world-icons"};

	Texture logo;

	private float logoWidth = Gdx.graphics.getWidth() * .95f;
	/**
	 * The height is 26% of the width, so logoWidth must be initialised first. On a 1080×1920
	 * screen the logo is 1026 × 266.76, drawn at (27, 826.62).
	 */
	private float logoHeight = logoWidth * .26f;
	 private float logoX = (Gdx.graphics.getWidth() - logoWidth) / 2;
	 private float logoY = (Gdx.graphics.getHeight() - logoHeight) / 2;

	@Override
	public final void buildScreen() {
		Gdx.app.log(tag, "init()");
		logo = new Texture("logo.png");
		Gdx.app.log(tag, "before postTask");
		postDelayed(0.3f, new AssetLoaderTask(this));
	}

	@Override
	public final void render(float delta) {
		Gdx.gl20.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(16640);
		getStage().act(delta);
		if (logo != null) {
			getStage().batch.begin();

			getStage().batch.draw(logo, logoX, logoY, logoWidth, logoHeight);
			getStage().batch.end();
		}
	}

	@Override
	public final void hide() {
		super.hide();
		Timer.schedule(new LogoHideTask(this), 1);
	}

	@Override
	public final void onBackPressed() {
		Gdx.app.exit();
	}
}
