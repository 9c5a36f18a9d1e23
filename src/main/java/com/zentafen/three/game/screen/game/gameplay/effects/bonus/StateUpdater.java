/*
 * Applies a one-shot bonus when run, chosen by the active mode in the shared gameplay state: timed
 * games gain score and level games gain time. Any other mode changes nothing, since the switch has
 * no default.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.bonus;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.action.OnceAction;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.board2.ScoreFormula;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.session.TimedCounter;

public class StateUpdater extends OnceAction {

    StateUpdater () {
    }

    @Override
    public final void run() {
        switch (GameCore.gameplayState.activeMode) {
            case GameMode.TIMED:
                TimedCounter counter = GameCore.gameplayState.timedCounter;

                // Adds a fifth of the bonus score for the counter's level, so a bonus score of 500
                // adds 100 to the score.
                float bonus = ScoreFormula.getBonusScore(counter.level) * 0.2f;
                counter.score += bonus;

                break;

            case GameMode.LEVELS:
                // The time left moves in steps of 5 only until the level ends, and is clamped so it
                // never exceeds timeLimit.
                if (!GameSession.levelEnded && (GameSession.timeLeft += 5) > GameSession.timeLimit) {
                    GameSession.timeLeft = GameSession.timeLimit;
                }

                break;
        }
    }
}
