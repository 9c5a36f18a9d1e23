/*
 * The splash screen's load step: it loads every atlas in SplashScreen.atlasNames in order, logging
 * each one. It then loads the remaining game assets, and only after that shows the menu, whose
 * images come from those atlases.
 */
package com.zentafen.three.game.screen.splash;

import com.badlogic.gdx.Gdx;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.assets.AssetLoader;
import com.zentafen.three.game.screen.menu.MenuScreen;

final class AssetLoaderTask implements Runnable {

	final SplashScreen screen;

	AssetLoaderTask(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	public final void run() {
		for (String atlasName : SplashScreen.atlasNames) {
			GameCore.getInstance().assetLoader.loadAtlas(atlasName);
			Gdx.app.log("SplashScreen", "atlas loaded: " + atlasName);
		}

		AssetLoader.loadAssets();
		Gdx.app.log("SplashScreen", "After game Asset init");
		GameCore.getInstance().showScreen(MenuScreen.class);
	}
}
