/*
 * Handles a click on the win dialog's next button by moving the settings to the following level,
 * or to the first level of the next world when the current world's last level was just completed.
 * It then loads that level's data and rebuilds and shows the game screen. The rebuild and restart
 * steps are the same as in the replay listener, ending with a screen change counted on the ad
 * timer.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.Settings;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.level.LevelLoader;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

final class NextListener extends ClickListener {
	final WinDialog owner;

	NextListener(WinDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void clicked() {
		int levelIndex = GameCore.getInstance().getSettings().levelIndex;
		int worldLevelCount = GameCore.getInstance().getSettings().currentWorld.levels.size;

		// last level of this world: continue with the first level of the next world
		if (levelIndex == worldLevelCount) {
			int currentWorldIndex = GameCore.getInstance().gameInfo.worlds.indexOf(GameCore.getInstance().getSettings().currentWorld, true);

			// This relies on WinDialog hiding the next button after the last level of the last
			// world; otherwise currentWorldIndex + 1 would run past the end of the world list.
			WorldInfo nextWorld = GameCore.getInstance().gameInfo.worlds.get(currentWorldIndex + 1);
			GameCore.getInstance().getSettings().currentWorld = nextWorld;
			// Levels are 1-based, so -1 is pre-incremented to 0 below and clamped up to 1, the
			// next world's first level.
			levelIndex = -1;
			worldLevelCount = GameCore.getInstance().getSettings().currentWorld.levels.size;
		}

		// From level 4 of a 20-level world this gives 5; the clamp keeps the index within 1 to
		// worldLevelCount.
		int nextLevelIndex = MathUtils.clamp(++levelIndex, 1, worldLevelCount);
		Settings settings = GameCore.getInstance().getSettings();
		settings.levelIndex = nextLevelIndex;
		// levelNumber becomes the global level number: the level index plus the level counts of
		// every earlier world, e.g. level 3 after worlds of 20 and 25 gives 48.
		settings.levelNumber = nextLevelIndex;

		for (WorldInfo worldInfo : GameCore.getInstance().gameInfo.worlds) {
			if (worldInfo == settings.currentWorld) {
				break;
			}

			settings.levelNumber += worldInfo.levels.size;
		}

		LevelLoader loader = new LevelLoader();
		// The level is loaded before the screen is rebuilt, so the new game screen works from the
		// level just chosen.
		LevelHelper.currentLevel = loader.load(GameCore.getInstance().getSettings().currentWorld.name, nextLevelIndex);
		GameCore.getInstance().createGameScreen();
		GameCore.getInstance().gameScreen.buildScreen();
		GameCore.getInstance().showScreen(GameCore.getInstance().gameScreen);
		GameSession.loadLevelState();
		GameplayStage.getInstance().restartLevel(GameMode.LEVELS, true);
		GameCore.getInstance().showScreen(GameCore.getInstance().gameScreen);
		GameCore.getInstance().adTimer.countScreenChange();
	}
}
