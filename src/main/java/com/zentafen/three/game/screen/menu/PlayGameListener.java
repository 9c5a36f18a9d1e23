/*
 * Click handler for the timed-play button: it resets the settings and gameplay state for a timed
 * game, then creates, builds and shows the game screen and restarts its level.
 */
package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

/**
 * Starts a timed game in the world returned by worlds.first().
 */
final class PlayGameListener extends ClickListener {
	final MenuScreen screen;

	PlayGameListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public final void clicked() {
		GameCore.getInstance().getSettings().setArcadeMode(false);
		// Array.first() throws on an empty array, so at least one world must have been parsed.
		GameCore.getInstance().getSettings().currentWorld = GameCore.getInstance().gameInfo.worlds.first();
		GameCore.gameplayState.setMode(GameMode.TIME);
		// Creating the game screen comes first, because every following line reads gameScreen back
		// from GameCore.
		GameCore.getInstance().createGameScreen();
		GameCore.getInstance().gameScreen.buildScreen();
		GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
		GameplayStage.getInstance().restartLevel(GameMode.TIME, false);
		GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
	}
}
