package com.zentafen.three.game.screen.splash;

import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.h;
import com.badlogic.gdx.utils.br;
import lib.screens.manager.core.base.api.BaseScreen;

/**
 * Shows a centered logo on a white background while the atlases load.
 */
public class SplashScreen extends BaseScreen {
	private final String tag = "SplashScreen";
	/**
	 * The asset loader loads exactly these atlases; the menu needs "backgrounds" and
	 * "menu-screen".
	 */
	public static final String[] atlasNames = {"backgrounds", "common", "effect", "game-screen", "menu-screen", "world-icons"};

	s logo;

	private float logoWidth = h.b.a() * .95f;
	/**
	 * The logo height is fixed at 26% of its width, so the logo keeps that aspect ratio.
	 */
	private float logoHeight = logoWidth * .26f;
	 private float logoX = (h.b.a() - logoWidth) / 2;
	 private float logoY = (h.b.b() - logoHeight) / 2;

	@Override
	public final void buildScreen() {
		h.a.c(tag, "init()");
		logo = new s("logo.png");
		h.a.c(tag, "before postTask");
		// Loading is delayed by 0.3 seconds so the logo can be drawn at least once first.
		postDelayed(0.3f, new AssetLoaderTask(this));
	}

	@Override
	public final void render(float delta) {
		h.h.glClearColor(1, 1, 1, 1);
		// 16640 combines the color and depth buffer bits.
		h.g.glClear(16640);
		getStage().a(delta);
		if (logo != null) {
			getStage().c_3.a();

			getStage().c_3.a(logo, logoX, logoY, logoWidth, logoHeight);
			getStage().c_3.c();
		}
	}

	@Override
	public final void hide() {
		super.hide();
		// The logo texture is released one second after hiding, not at once, so a frame still in
		// flight can finish drawing it.
		br.a(new LogoHideTask(this), 1);
	}

	@Override
	public final void onBackPressed() {
		h.a.e();
	}
}
