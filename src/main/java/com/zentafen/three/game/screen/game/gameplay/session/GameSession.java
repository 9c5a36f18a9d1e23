package com.zentafen.three.game.screen.game.gameplay.session;

import com.zentafen.three.game.screen.game.gameplay.board2.BoardState;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelCategory;
import com.zentafen.three.game.screen.game.gameplay.board2.ObjectiveType;

public final class GameSession {

    public static int minLevel;
    public static int timerSeconds;
    public static int movesUsed;
    public static int targetScore;
    public static int startingMoves;

    public static ObjectiveType currentState;
    public static int currentScore;
    public static int stars;
    public static int lives;
    public static int coins;

    public static boolean levelStarted;
    public static boolean gameOver;
    public static boolean hasBonus;

    public static int boostersUsed;
    public static int bonusCount;
    public static int movesLeft;
    public static int lastScore;
    public static float progress;
    public static boolean won;

    public static int getLevelSpan() {
        return timerSeconds - minLevel + 1;
    }

    public static void loadLevelState() {
        ObjectiveType fetchedState = LevelHelper.getObjectiveType();
        currentState = fetchedState;

        // The starting move count also feeds the target score through a mirrored index, so both
        // change together when the level data changes.
        int fetchedStart = LevelHelper.getStartMoves();
        startingMoves = fetchedStart;
        targetScore = LevelHelper.mirrorIndex(fetchedStart);

        int limitType = fetchedState.getLimitType();
        // Only one of the time limit or the move limit is loaded; the other keeps whatever value
        // it had from an earlier level.
        if (limitType == LevelCategory.MOVES) {
            timerSeconds = LevelHelper.getLimit();
        } else if (limitType == LevelCategory.TIME) {
            movesUsed = LevelHelper.getLimit();
        }

        int bonusType = fetchedState.getGoalType();
        // Booster levels load two counts, extra-move levels load one; any other bonus type leaves
        // these fields untouched.
        if (bonusType == BoardState.OBJECT) {
            boostersUsed = LevelHelper.getFirstObjectCount();
            bonusCount = LevelHelper.getSecondObjectCount();
        } else if (bonusType == BoardState.SCORE) {
            movesLeft = LevelHelper.getGoalScore();
        }
    }
}
