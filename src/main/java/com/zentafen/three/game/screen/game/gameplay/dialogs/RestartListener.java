/*
 * Restarts the current game from the pause dialog. Arcade mode rebuilds the game screen, reloads
 * the level's goals and limits into GameSession, restarts in LEVELS mode and resets the ad timer.
 * Any other mode switches the gameplay state to TIMED on the first world, rebuilds and restarts,
 * and sends no bridge command.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

final class RestartListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final PauseDialog owner;

    RestartListener(PauseDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public final void clicked() {
        if (GameCore.getInstance().getSettings().isArcadeMode()) {
            GameCore.getInstance().createGameScreen();
            GameCore.getInstance().gameScreen.buildScreen();
            GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
            // GameSession is refilled from the level data before restartLevel, so the restart sees
            // this level's limits and targets.
            GameSession.loadLevelState();
            GameplayStage.getInstance().restartLevel(GameMode.LEVELS, true);
            GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
            GameCore.getInstance().adTimer.reset();
        } else {
            // The current world is set to the first one before the game screen is created and
            // built.
            GameCore.getInstance().getSettings().currentWorld = GameCore.getInstance().gameInfo.worlds.first();
            GameCore.gameplayState.setMode(GameMode.TIMED);
            GameCore.getInstance().createGameScreen();
            GameCore.getInstance().gameScreen.buildScreen();
            GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
            GameplayStage.getInstance().restartLevel(GameMode.TIMED, false);
            GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
        }
    }
}
