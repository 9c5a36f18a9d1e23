/*
 * Each test opens the timed mode with the menu's time button, or in the classic case switches the
 * same screen to moves mode. The tests then work on the shared counters in GameCore.gameplayState.
 * Score changes are written straight into the counter's score field, and the game loop must pick
 * them up during the following runFor or runUntil. Three seconds are run before play so that the
 * Ready-Go popup has finished. The meter's current value comes from getCurrent(), and level-ups
 * and game over are read from the counter's level and gameOver fields.
 */
package com.zentafen.three.game.screen.game.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.board2.ScoreFormula;
import com.zentafen.three.game.screen.game.gameplay.session.Counter;
import com.zentafen.three.game.screen.game.gameplay.session.TimedCounter;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.LevelUpPopup;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.ReadyGoPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The timed mode from the menu's time button: the meter drains, a full meter levels up, an empty
 * one ends the game. Also the classic mode's level-up score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class TimedModeTest {
    private static GameScreen openTimedMode(GameDriver driver) {
        // Child 1 of the menu's table is the time button, and tapping it replaces the screen at
        // once.
        FlowSteps.tapMenuButton(driver, 1);
        return (GameScreen) driver.screen();
    }

    @Test
    public void meterDrainsWhilePlayingAndTheGameEndsWhenItIsEmpty() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = openTimedMode(driver);

        assertEquals(GameMode.TIMED, GameCore.gameplayState.activeMode);
        assertTrue(FlowSteps.shows(screen.inputHandler, ReadyGoPopup.class));
        assertNotNull(screen.hud.timeModeBar);
        // The timed mode has its own meter bar and hides the goal panel.
        assertFalse(screen.hud.goalPanel.visible);
        TimedCounter counter = GameCore.gameplayState.timedCounter;
        driver.runFor(3);
        int start = counter.getCurrent();
        driver.runFor(10);
        // 30 points a second per level come off while playing.
        assertTrue(counter.getCurrent() <= start - 280 * counter.level);

        // Only a few seconds are left on the meter; then time runs out.
        counter.score = 300 - counter.movesTaken;
        // Up to 20 s is allowed for the meter to empty and the fail dialog to appear.
        FlowSteps.runUntil(driver, 20, () -> screen.findActor("fail-dialog") != null);
        assertNotNull(screen.findActor("fail-dialog"));
        // The counter's gameOver flag is set along with the dialog.
        assertTrue(counter.gameOver);
    }

    @Test
    public void fullMeterLevelsUp() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = openTimedMode(driver);
        driver.runFor(3);
        TimedCounter counter = GameCore.gameplayState.timedCounter;
        int level = counter.level;
        // Points fill the meter up to the level's bonus score.
        counter.score += ScoreFormula.getBonusScore(level) - counter.getCurrent() + 100;
        // The level-up popup must appear within 2 s, and 3 more seconds let it finish before the
        // checks.
        FlowSteps.runUntil(driver, 2, () -> FlowSteps.shows(screen.inputHandler, LevelUpPopup.class));
        assertTrue(FlowSteps.shows(screen.inputHandler, LevelUpPopup.class));
        driver.runFor(3);

        assertEquals(level + 1, counter.level);
        // In this mode the max-score label shows the new level number.
        assertEquals("" + (level + 1), screen.hud.scorePanel.maxScoreLabel.text.toString());
        // After the level-up, the phase returns to 0 and play goes on.
        assertEquals(0, screen.inputHandler.phase);
        assertTrue(screen.inputHandler.isPlaying());
    }

    @Test
    public void matchedClockFillsAFifthOfTheLevelsBonus() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = openTimedMode(driver);
        driver.runFor(3);
        GameplayScreen board = screen.inputHandler.board;
        // The whole board is repainted in the no-move pattern, so only the planted line can match.
        for (int col = 0; col < 8; col++) {
            for (int row = 0; row < 8; row++) {
                board.getCell(col, row).piece.setColorIndex((col + row) % 5);
            }
        }
        board.getCell(2, 3).piece.setColorIndex(5);
        board.getCell(3, 3).piece.setColorIndex(5);
        board.getCell(4, 4).piece.setColorIndex(5);
        // Kind 8 is set on (3,3), the piece the test name calls a clock, so that the match
        // includes it.
        board.getCell(3, 3).piece.setKind(8);
        TimedCounter counter = GameCore.gameplayState.timedCounter;
        int before = counter.getCurrent();

        // Moving (4,4) to (4,3) lines up (2,3), (3,3) and (4,3), which takes in the clock piece.
        driver.drag(board.getCell(4, 4), board.getCell(4, 3));
        driver.runFor(2);
        // Level 1: a fifth of 4000 comes in, against some 60 points drained meanwhile.
        assertTrue(counter.getCurrent() - before + "", counter.getCurrent() > before + 700);
    }

    @Test
    public void classicModeLevelsUpAtItsScoreThreshold() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = openTimedMode(driver);
        // No menu entry starts the classic (moves) mode; the stage is switched to it directly.
        screen.inputHandler.restartLevel(GameMode.MOVES, true);
        driver.runFor(3);
        Counter counter = GameCore.gameplayState.movesCounter;

        // Level 1 needs 3000 points.
        counter.score = 2999;
        driver.runFor(1);
        // At 2999 the counter stays on level 1 even after a second has passed.
        assertEquals(1, counter.level);
        counter.score = 3000;
        // Reaching exactly 3000 is enough, and the level-up is given up to 5 s to happen.
        FlowSteps.runUntil(driver, 5, () -> counter.level == 2);
        assertEquals(2, counter.level);
    }
}
