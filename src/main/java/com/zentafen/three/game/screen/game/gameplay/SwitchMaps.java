package com.zentafen.three.game.screen.game.gameplay;

import com.zentafen.three.game.screen.game.gameplay.board2.GoalType;
import com.zentafen.three.game.screen.game.gameplay.board2.ModeType;

/**
 * Tables that translate ModeType and GoalType values, which are 1-based, into the case numbers
 * used in switch statements.
 */
public final class SwitchMaps {
    public static final int[] modeTypes = new int[ModeType.values().length];
    public static final int[] goalTypes;

    static {
        // Each entry is set in its own try, so a constant that is missing leaves its slot at 0,
        // and a switch sends 0 to its default case.
        try {
            modeTypes[ModeType.PRIMARY - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeTypes[ModeType.SECONDARY - 1] = 2;
        } catch (NoSuchFieldError e) {}
        goalTypes = new int[GoalType.values().length];
        try {
            goalTypes[GoalType.SCORE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            goalTypes[GoalType.BONUS - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            goalTypes[GoalType.TARGET - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
