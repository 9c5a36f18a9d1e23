/*
 * Starts the level with a given overall number. It stores the number, maps it to a world and an
 * index within that world, loads that level, then builds and shows the game screen. Finally it
 * loads the saved session state and restarts play in LEVELS mode.
 */
package com.zentafen.three.game.screen.level;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.Settings;
import com.zentafen.three.game.screen.game.level.LevelLoader;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

final class LevelClickListener extends ClickListener {
	final int level;

	LevelClickListener(int levelNumber) {
	    this.level = levelNumber;
	}

	@Override
	public final void clicked() {
		Settings settings = GameCore.getInstance().getSettings();
		int lvl = settings.levelNumber = level;

        // Находим мир уровня и номер уровня внутри него
        for (WorldInfo w : GameCore.getInstance().gameInfo.worlds) {
            // Levels count from 1 across worlds; with world sizes 20 and 30, level 25 gives
            // 25-20=5, then 5-30 is not above 0, so the second world at index 5.
            if (lvl - w.levels.size <= 0) {
                settings.currentWorld = w;
                settings.levelIndex = lvl;
                break;
            }
            lvl -= w.levels.size;
        }

        // Дальнейший код загрузки уровня
        final String worldName = GameCore.getInstance().getSettings().currentWorld.name;
        final int levelIndex = GameCore.getInstance().getSettings().levelIndex;

        LevelHelper.currentLevel = LevelLoader.load(worldName, levelIndex);
        GameCore.getInstance().createGameScreen();
        GameCore.getInstance().gameScreen.buildScreen();
        GameCore.getInstance().showScreen(GameCore.getInstance().gameScreen);
        GameSession.loadLevelState();
        GameplayStage.getInstance().restartLevel(GameMode.LEVELS, true);
        GameCore.getInstance().showScreen(GameCore.getInstance().gameScreen);
	}
}
