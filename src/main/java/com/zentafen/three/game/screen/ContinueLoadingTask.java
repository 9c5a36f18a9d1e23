/*
 * Runs the main startup once the logo screen is shown, filling the shared GameCore in an order
 * where each step relies on what earlier steps set. It creates the renderer, screen manager, asset
 * loader, settings, fonts, styles, world data, background holder and sounds. It then queues the
 * splash task and derives a starting level from saved star counts. The derived level is stored if
 * it is higher than the saved one, then the ad timer is restored and the lifecycle listener
 * registered.
 */
package com.zentafen.three.game.screen;

import lib.screens.manager.core.base.api.ScreenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.zentafen.three.game.CoreLifecycleListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.Settings;
import com.zentafen.three.game.ShowSplashTask;
import com.zentafen.three.game.resources.AssetLoader;
import com.zentafen.three.game.resources.BitmapFontManager;
import com.zentafen.three.game.resources.SoundControl;
import com.zentafen.three.game.resources.TextureHolder;
import com.zentafen.three.game.resources.UiStyleProvider;
import com.zentafen.three.game.screen.world.logic.GameInfo;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

final class ContinueLoadingTask implements Runnable
{
	final LogoScreen screen;

	ContinueLoadingTask( LogoScreen screen )
	{
		this.screen = screen;
	}

	@Override
	public final void run()
	{
		Gdx.app.log("LogoScreen", "Continue loading");

		// load basic assets
		GameCore core = GameCore.getInstance();
		Gdx.app.log(core.tag, "continueLoading()");

		core.renderer = new ShapeRenderer();
		Gdx.app.log(core.tag, "shapeRenderer set");

		core.screenManager = new ScreenManager(core, core.batch);
		Gdx.app.log(core.tag, "ScreenManager set");

		// Set before fonts, styles and sounds, which all read the asset loader through GameCore.
		core.assetLoader = new AssetLoader();
		core.assetLoader.getAtlas("effect");

		Gdx.app.log(core.tag, "assetManager set");

		// Initialize game settings
		if ( core.settings == null )
		{
			// Settings already present on GameCore are kept, not replaced.
			core.settings = new Settings();
		}
		Gdx.app.log(core.tag, "Settings set");

		core.fontManager = new BitmapFontManager();
		Gdx.app.log(core.tag, "bitmapFontManager set");

		// Must follow fontManager and assetLoader, since its field initializers fetch fonts
		// through both.
		core.uiStyleProvider = new UiStyleProvider();
		Gdx.app.log(core.tag, "uiStyleProvider set");

		core.gameInfo = GameInfo.parse(Gdx.files.internal("maps/worlds.json").readString("UTF-8"));
		Gdx.app.log(core.tag, "gameInfo set");

		core.background = new TextureHolder();
		Gdx.app.log(core.tag, "backgroundManager set");

		core.soundControl = new SoundControl(core.assetLoader);
		Gdx.app.log(core.tag, "soundControl set");

		Gdx.input.isTouched();

		// Posted, so the splash task runs on a later frame, after this method returns.
		Gdx.app.postRunnable(new ShowSplashTask( core ) );

		// last world whose predecessor has its final level completed
		WorldInfo world = GameCore.getInstance().gameInfo.worlds.get(0);

		int worldCount = GameCore.getInstance().gameInfo.worlds.size;

		// Moves on to world i only while the previous world's last level has stars; the first
		// world without them stops the search. The worlds list needs at least one entry for
		// get(0).
		for (int i = 1; i < worldCount; i++)
		{
			if (core.settings.getStarCount(
					GameCore.getInstance().gameInfo.worlds.get(i-1).name,
					GameCore.getInstance().gameInfo.worlds.get(i-1).levels.size) > 0)
			{
				world = GameCore.getInstance().gameInfo.worlds.get(i);
			}
			else
			{
				break;
			}
		}

		// Example: levels 1, 2 and 4 have stars and 3, 5 and 6 have none; levelsFree reaches 3 at
		// level 6, so previousLevels is 6.
		int levelsFree = 0;
		int previousLevels = 0;

		// advance through the world until the third level without stars
		for (int i = 0; i < world.levels.size; i++)
		{
			// Set on every pass, so it ends as the 1-based number of the level where the loop
			// stopped, or the level count if fewer than three levels lack stars.
			previousLevels = i+1;
			if (core.settings.getStarCount(world.name, i+1) <= 0)
			{
				levelsFree++;
				if (levelsFree >= 3)
				{
					break;
				}
			}
		}

		// add the levels of all worlds before the selected one
		for (WorldInfo w : GameCore.getInstance().gameInfo.worlds)
		{
			// Example: if the chosen world is the third and the first two have 20 levels each, 40
			// is added.
			if (world == w)
			{
				break;
			}
			previousLevels += w.levels.size;
		}

		// Math.max stops saved progress from going back, and flush writes the value at once.
		core.settings.preferences.putInteger("com.zentafen.three.game.Settings.CURRENTLEVEL", Math.max(core.settings.getCurrentLevel(), previousLevels)).flush();

		core.adTimer.restoreWatchTime();

		Gdx.app.addLifecycleListener(new CoreLifecycleListener(core));

		core.needsDispose = true;
	}
}
