/*
 * Holds the running level's state in static fields shared by gameplay code: limits, goal targets,
 * progress counts and end flags. loadLevelState fills the limits and targets from LevelHelper. It
 * leaves progress counts, flags, movesLeft and timeLeft as they were.
 */
package com.zentafen.three.game.screen.game.gameplay.session;

import com.zentafen.three.game.screen.game.gameplay.board2.BoardState;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelCategory;
import com.zentafen.three.game.screen.game.gameplay.board2.ObjectiveType;

public final class GameSession {

    public static int movesLeft;
    public static int moveLimit;
    public static int timeLimit;
    public static int bonusCombo;
    public static int colorCount;

    public static ObjectiveType currentState;
    public static int bricksCleared;
    public static int brickCount;
    public static int object1Count;
    public static int object2Count;

    public static boolean levelEnded;
    public static boolean gameOver;
    public static boolean goalReached;

    public static int object1Target;
    public static int object2Target;
    public static int targetPoints;
    public static int lastScore;
    public static float timeLeft;
    public static boolean won;

    /**
     * Gives the 1-based number of the current move. With moveLimit 20 it is 1 while movesLeft is
     * 20, and 20 when one move remains.
     */
    public static int getMoveNumber() {
        return moveLimit - movesLeft + 1;
    }

    public static void loadLevelState() {
        ObjectiveType fetchedState = LevelHelper.getObjectiveType();
        currentState = fetchedState;

        // The colour count also sets the bonus combo through a mirrored index, so both
        // change together when the level data changes.
        int fetchedColors = LevelHelper.getStartMoves();
        colorCount = fetchedColors;
        bonusCombo = LevelHelper.mirrorIndex(fetchedColors);

        // Only the limit that matches the level's limit type is written; the other keeps its value
        // from an earlier level.
        int limitType = fetchedState.getLimitType();
        if (limitType == LevelCategory.MOVES) {
            moveLimit = LevelHelper.getLimit();
        } else if (limitType == LevelCategory.TIME) {
            timeLimit = LevelHelper.getLimit();
        }

        // An OBJECT goal sets both object targets and a SCORE goal sets targetPoints; any other
        // goal type writes none of them, so earlier values remain.
        int bonusType = fetchedState.getGoalType();
        if (bonusType == BoardState.OBJECT) {
            object1Target = LevelHelper.getFirstObjectCount();
            object2Target = LevelHelper.getSecondObjectCount();
        } else if (bonusType == BoardState.SCORE) {
            targetPoints = LevelHelper.getGoalScore();
        }
    }
}
