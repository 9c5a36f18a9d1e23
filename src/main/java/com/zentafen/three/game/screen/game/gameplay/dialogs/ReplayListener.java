/*
 * Handles the replay button in the failure dialog. Arcade mode rebuilds the game screen, reloads
 * the level's goals and limits into GameSession, restarts in LEVELS mode and resets the ad timer.
 * Any other mode returns to the first world in TIMED mode, rebuilds and restarts, then asks the
 * platform bridge to show an interstitial.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

final class ReplayListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final FailDialog owner;

    ReplayListener(FailDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public final void clicked() {
        if (GameCore.getInstance().getSettings().isArcadeMode()) {
            GameCore.getInstance().createGameScreen();
            GameCore.getInstance().gameScreen.buildScreen();
            GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
            // Level data is loaded after the screen is built and before restartLevel, so
            // GameSession already holds this level's limits and targets when the restart runs.
            GameSession.loadLevelState();
            GameplayStage.getInstance().restartLevel(GameMode.LEVELS, true);
            GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
            GameCore.getInstance().adTimer.reset();
        } else {
            // Timed replays always restart from the first world, whatever world was current.
            GameCore.getInstance().getSettings().currentWorld = GameCore.getInstance().gameInfo.worlds.first();
            GameCore.gameplayState.setMode(GameMode.TIMED);
            GameCore.getInstance().createGameScreen();
            GameCore.getInstance().gameScreen.buildScreen();
            GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
            GameplayStage.getInstance().restartLevel(GameMode.TIMED, false);
            GameCore.getInstance().setScreen(GameCore.getInstance().gameScreen);
            // The command is sent with no payload, after the new screen is set.
            GameCore.getInstance().bridge.sendCommand("show.interstitial", null);
        }
    }
}
