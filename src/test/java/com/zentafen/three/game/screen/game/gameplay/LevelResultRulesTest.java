/*
 * These tests call the star and result rules directly rather than playing a level. startAtMenu is
 * still called first to set up GameCore and its settings. LevelController.recordLevelResult reads
 * the world and level from settings, so each test sets currentWorld and levelIndex before
 * recording results. It then writes stars, best score, win count and the unlocked level into the
 * preferences, and the tests read those back through Settings.
 */
package com.zentafen.three.game.screen.game.gameplay;

import static org.junit.Assert.assertEquals;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.Settings;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.session.LevelController;
import com.zentafen.three.game.screen.game.level.LevelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Stars from a level's thresholds, and what a result writes to the preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelResultRulesTest {
    @Test
    public void starsFollowTheLevelsThresholds() {
        GameDriver.startAtMenu();
        // World 1 level 3: 3000 for two stars, 4000 for three.
        LevelHelper.currentLevel = LevelLoader.load("World 1", 3);

        // Even a score of 0 gives one star; stars never go below 1 for a finished level.
        assertEquals(1, LevelHelper.getStarCount(0));
        assertEquals(1, LevelHelper.getStarCount(2999));
        // The thresholds are inclusive: 2999 gives one star and 3000 gives two. The same holds at
        // 4000 for three stars.
        assertEquals(2, LevelHelper.getStarCount(3000));
        assertEquals(2, LevelHelper.getStarCount(3999));
        assertEquals(3, LevelHelper.getStarCount(4000));
    }

    @Test
    public void resultKeepsTheBestAndUnlocksTheNextLevelOnly() {
        GameDriver.startAtMenu();
        Settings settings = GameCore.getInstance().getSettings();
        // Levels 1 to 3 are open at the start.
        assertEquals(3, settings.getCurrentLevel());
        // The first world is the one named "World 1" in the reads below.
        settings.currentWorld = GameCore.getInstance().gameInfo.worlds.get(0);
        settings.levelIndex = 3;

        LevelController.recordLevelResult(2, 3500);
        // A second result that is lower (1 star, 3100) leaves the stored 2 stars and 3500
        // unchanged.
        LevelController.recordLevelResult(1, 3100);
        assertEquals(2, settings.getStarCount("World 1", 3));
        assertEquals(3500, settings.getLevelScore("World 1", 3));
        assertEquals(4, settings.getCurrentLevel());
        assertEquals(3, settings.getWinLevelCount("World 1"));

        // A higher result replaces both the stars and the score.
        LevelController.recordLevelResult(3, 4200);
        assertEquals(3, settings.getStarCount("World 1", 3));
        assertEquals(4200, settings.getLevelScore("World 1", 3));

        // Winning an earlier level again lowers neither the unlocked level nor the win count.
        settings.levelIndex = 1;
        LevelController.recordLevelResult(1, 1000);
        assertEquals(4, settings.getCurrentLevel());
        assertEquals(3, settings.getWinLevelCount("World 1"));
        // Level 1 still gets its own star entry, separate from level 3.
        assertEquals(1, settings.getStarCount("World 1", 1));
    }
}
