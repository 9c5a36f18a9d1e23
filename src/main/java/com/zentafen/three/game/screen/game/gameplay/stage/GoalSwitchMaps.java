package com.zentafen.three.game.screen.game.gameplay.stage;

import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;

/**
 * Translates GameMode values, which are 1-based, into the case numbers used in switch statements.
 */
final class GoalSwitchMaps {
    /**
     * Indexed by mode - 1, so MOVES (1) reads slot 0 and gives case 1. Mode 0 would index -1 and
     * throw.
     */
    static final int[] modeToIndex = new int[3];

    static {
        modeToIndex[GameMode.MOVES - 1] = 1;
        modeToIndex[GameMode.TIMED - 1] = 2;
        modeToIndex[GameMode.LEVELS - 1] = 3;
    }
}
