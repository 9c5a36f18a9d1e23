package com.zentafen.three.game.screen.game.gameplay.session;

import com.zentafen.three.game.screen.game.gameplay.board2.ScoreFormula;

/**
 * Counter for timed play, where movesTaken holds the start time for the level rather than moves.
 */
public final class TimedCounter extends Counter {
    public float drain;
    public float elapsed;
    final LevelController owner2;

    public TimedCounter(LevelController owner) {
        super(owner);
        owner2 = owner;
        initTimer();
    }

    private void initTimer() {
        // The start time is half the bonus score for the level, rounded down by integer division.
        movesTaken = ScoreFormula.getBonusScore(level) / 2;
        elapsed = 0.0f;
    }

    @Override
    public final void advance() {
        super.advance();
        initTimer();
    }

    @Override
    public final void reset() {
        super.reset();
        initTimer();
        drain = 0.0f;
    }

    // Start value minus the elapsed time rounded to the nearest int
    public final int getRemaining() {
        return movesTaken - (int)(elapsed + 0.5f);
    }

    // Value of the timed bar: the start value plus the score, which the drain lowers over time
    public final int getCurrent() {
        return movesTaken + score;
    }
}
