/*
 * Maps 1-based level mode and goal constants to the case numbers 1 to 3; GameplayScreen reads
 * goalTypes as goalTypes[goalType - 1].
 */
package com.zentafen.three.game.screen.game.gameplay;

import com.zentafen.three.game.screen.game.gameplay.board2.BoardState;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelCategory;

public final class SwitchMaps {
    public static final int[] modeTypes = new int[2];
    public static final int[] goalTypes;

    static {
        // Each slot is set in its own try, so a NoSuchFieldError leaves just that slot at 0, which
        // selects default.
        try {
            modeTypes[LevelCategory.MOVES - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeTypes[LevelCategory.TIME - 1] = 2;
        } catch (NoSuchFieldError e) {}
        goalTypes = new int[3];
        try {
            goalTypes[BoardState.FLIP - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            goalTypes[BoardState.OBJECT - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            goalTypes[BoardState.SCORE - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
