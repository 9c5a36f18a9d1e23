/*
 * Reads level files of "World 1" straight through LevelLoader, without the game's menus, and
 * checks cell types, obstacle flags, objective type, limits, goal and star thresholds. Before each
 * test an AndroidApplication is built under Robolectric and initialized with an empty Game, so the
 * engine's file access is in place when load reads a file. Levels 1, 5, 6 and 9 cover the four
 * objective types asserted here, and a level number with no file must throw.
 */
package com.zentafen.three.game.screen.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zentafen.three.game.screen.game.gameplay.board2.ObjectiveType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelLoaderTest {
    @Before
    public void startEngine() {
        // The backend sets the engine's file access, as it does when the launcher starts.
        Robolectric.buildActivity(AndroidApplication.class).get().initializeForView(new Game() {
            @Override
            public void create() {
            }
        }, new AndroidApplicationConfiguration());
    }

    @Test
    public void readsCellsObstaclesLimitGoalAndStars() {
        LevelData level = LevelLoader.load("World 1", 1);

        assertEquals(BlockType.TILE_Y, level.cellAt(0, 0).typeId);
        assertEquals(BlockType.TILE_V, level.cellAt(0, 1).typeId);
        assertEquals(BlockType.TILE_G, level.cellAt(7, 7).typeId);
        // (7,0) is frozen only, (7,1) chained only and (7,7) both, so each flag is set apart from
        // the other.
        assertTrue(level.cellAt(7, 0).hasFlag(Obstacle.frozen));
        assertFalse(level.cellAt(7, 0).hasFlag(Obstacle.chains));
        assertTrue(level.cellAt(7, 1).hasFlag(Obstacle.chains));
        assertTrue(level.cellAt(7, 7).hasFlag(Obstacle.frozen) && level.cellAt(7, 7).hasFlag(Obstacle.chains));
        assertFalse(level.cellAt(3, 3).hasFlag(Obstacle.frozen));

        assertEquals(ObjectiveType.MovesScore, level.type);
        assertEquals(20, level.limit);
        assertEquals(20, level.goalValue);
        // Level 1 allows 20 moves and asks for a score of 1000; 2000 and 3000 are the higher
        // thresholds.
        assertEquals(1000, level.goal);
        assertEquals(5, level.difficulty);
        assertTrue(level.enabled);
        assertEquals(2000, level.threshold);
        assertEquals(3000, level.bonusThreshold);
    }

    @Test
    public void limitAndRulesBytesPickTheObjective() {
        // The objective comes from the file: 5 is moves-object, 6 time-score, 9 time-flip.
        assertEquals(ObjectiveType.MovesObject, LevelLoader.load("World 1", 5).type);
        LevelData timed = LevelLoader.load("World 1", 6);
        assertEquals(ObjectiveType.TimeScore, timed.type);
        // For the timed level the goal value is its 60 seconds.
        assertEquals(60, timed.goalValue);
        assertEquals(ObjectiveType.TimeFlip, LevelLoader.load("World 1", 9).type);
    }

    /**
     * Any RuntimeException, or a subclass of it, passes.
     */
    @Test(expected = RuntimeException.class)
    public void missingLevelFileFails() {
        LevelLoader.load("World 1", 999);
    }
}
