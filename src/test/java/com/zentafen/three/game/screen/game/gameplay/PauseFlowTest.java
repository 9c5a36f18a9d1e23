/*
 * Each test plays a level opened from the list with FlowSteps and drives pausing through the HUD
 * pause button, BACK, or leaving and coming back. Level 6 is used where the clock matters because
 * it is time-limited, which lets GameSession.timeLeft show whether time is frozen. Pause dialog
 * buttons are picked by panel child index: 2 resumes, 3 restarts and 4 goes to the menu. Restart
 * and menu replace the screen, so later reads use the screen that driver.screen() returns.
 */
package com.zentafen.three.game.screen.game.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.level.PredefinedLevelsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pause during a level: the pause button or BACK opens the pause dialog; resume, restart, menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PauseFlowTest {
    @Test
    public void pauseStopsTheClockAndBackOrResumeGoesOn() {
        GameDriver driver = GameDriver.startAtMenu();
        FlowSteps.unlockLevels(6);
        GameScreen screen = FlowSteps.openLevel(driver, 6);
        driver.runFor(4);

        driver.tap(screen.hud.pauseButton);
        assertNotNull(screen.findActor("pause-dialog"));
        // The dialog opens and the paused flag is set right after the tap, with no time run.
        assertTrue(screen.paused);
        float timeLeft = GameSession.timeLeft;
        driver.runFor(5);
        // Over five simulated seconds of pause, timeLeft does not move at all (the delta is 0).
        assertEquals(timeLeft, GameSession.timeLeft, 0);

        // With the dialog open, BACK closes it and resumes play.
        driver.pressBack();
        driver.runFor(0.3f);
        assertNull(screen.findActor("pause-dialog"));
        assertFalse(screen.paused);
        driver.runFor(2);
        // Two seconds after resuming, more than one second has come off the clock.
        assertTrue(GameSession.timeLeft < timeLeft - 1);

        // With no dialog open, BACK opens it at once, without any time run.
        driver.pressBack();
        assertNotNull(screen.findActor("pause-dialog"));
        driver.tap(FlowSteps.dialogButton(screen, "pause-dialog", 2));
        driver.runFor(0.3f);
        assertNull(screen.findActor("pause-dialog"));
        assertFalse(screen.paused);
    }

    @Test
    public void returningToATimedLevelOpensThePauseDialog() {
        GameDriver driver = GameDriver.startAtMenu();
        FlowSteps.unlockLevels(6);
        GameScreen screen = FlowSteps.openLevel(driver, 6);
        driver.runFor(4);
        float timeLeft = GameSession.timeLeft;

        // leave and comeBack take the app to the background and back. The pause dialog is then
        // open, and the clock has kept its value to within 0.1 s.
        driver.leave();
        driver.comeBack();
        driver.runFor(2);
        assertNotNull(screen.findActor("pause-dialog"));
        assertTrue(screen.paused);
        assertEquals(timeLeft, GameSession.timeLeft, 0.1f);

        // Touches reach the game again: the dialog's resume button goes on with the level.
        driver.tap(FlowSteps.dialogButton(screen, "pause-dialog", 2));
        driver.runFor(0.3f);
        assertNull(screen.findActor("pause-dialog"));
        assertFalse(screen.paused);
    }

    @Test
    public void restartBeginsTheLevelAgainAndMenuGoesToTheLevelList() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = FlowSteps.openLevel(driver, 1);
        driver.runFor(4);
        assertTrue(FlowSteps.swapForMatch(driver, screen));
        // Waiting for the board to go idle lets the swap and any cascade finish, so the move count
        // has settled at 19.
        FlowSteps.runUntil(driver, 5, () -> screen.inputHandler.board.isIdle());
        assertEquals(19, GameSession.movesLeft);

        driver.tap(screen.hud.pauseButton);
        // Restart replaces the screen straight away, with the full 20 moves again.
        driver.tap(FlowSteps.dialogButton(screen, "pause-dialog", 3));
        GameScreen restarted = (GameScreen) driver.screen();
        assertTrue(restarted != screen);
        assertEquals(20, GameSession.movesLeft);

        driver.runFor(4);
        driver.tap(restarted.hud.pauseButton);
        // Child 4 leaves the level for the level list screen.
        driver.tap(FlowSteps.dialogButton(restarted, "pause-dialog", 4));
        driver.runFor(1);
        assertTrue(driver.screen() instanceof PredefinedLevelsScreen);
    }
}
