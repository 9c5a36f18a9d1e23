/*
 * Handles a click on the win dialog's replay button by rebuilding the game screen and restarting
 * the current level in levels mode. Unlike the next listener, it changes no settings and loads no
 * level, so LevelHelper.currentLevel stays the level just played.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

final class ReplayListener2 extends ClickListener {
	final WinDialog owner;

	ReplayListener2(WinDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void clicked() {
		GameCore.getInstance().createGameScreen();
		GameCore.getInstance().gameScreen.buildScreen();
		GameCore.getInstance().showScreen(GameCore.getInstance().gameScreen);
		GameSession.loadLevelState();
		GameplayStage.getInstance().restartLevel(GameMode.LEVELS, true);
		GameCore.getInstance().showScreen(GameCore.getInstance().gameScreen);
		GameCore.getInstance().adTimer.countScreenChange();
	}
}
