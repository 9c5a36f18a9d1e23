/*
 * Each test starts a fresh game at the menu through GameDriver, opens a level from the list with
 * FlowSteps, and advances simulated time with runFor before reading the HUD, the GameSession
 * statics and the saved settings. Goals are reached or missed by writing GameSession.lastScore or
 * movesLeft directly, after which the game's own update loop must detect the change. Dialogs are
 * looked up by actor name and their buttons by panel child index, so these tests depend on the
 * order in which each dialog adds its children. Waits use runUntil, which polls in quarter-second
 * steps up to a limit.
 */
package com.zentafen.three.game.screen.game.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.Settings;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.board2.ObjectiveType;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.ArcadeBannerPopup;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Goal levels from the level list: start with the limit and goal HUD, win with the result saved
 * and next, fail on the last move or when time runs out and replay, the object goal piece, and a
 * level with a tutorial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelFlowTest {
    @Test
    public void levelStartsWithIntroThenPlaysWithMovesAndGoalHud() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = FlowSteps.openLevel(driver, 1);

        assertEquals(1, GameCore.getInstance().getSettings().levelIndex);
        // Right after opening, the intro banner is on the stage and input is not yet in play.
        assertTrue(FlowSteps.shows(screen.inputHandler, ArcadeBannerPopup.class));
        assertFalse(screen.inputHandler.isPlaying());
        // Four simulated seconds are enough for the intro to close; the other tests use the same
        // wait before playing.
        driver.runFor(4);
        assertTrue(screen.inputHandler.isPlaying());
        assertEquals(0, screen.inputHandler.phase);
        assertFalse(FlowSteps.shows(screen.inputHandler, ArcadeBannerPopup.class));
        // A moves-limited level builds no time bar. Level 1 starts with 20 moves and a goal of
        // 1000.
        assertNull(screen.hud.timeBar);
        assertEquals("20", screen.hud.movesPanel.movesLabel.text.toString());
        assertEquals("1000", screen.hud.goalPanel.firstGoalLabel.text.toString());
        // The help layer stays hidden on level 1, unlike level 2 in the tutorial test below.
        assertFalse(screen.helpLayer.visible);
    }

    @Test
    public void objectLevelPlacesItsGoalPieceAndShowsTheCount() {
        GameDriver driver = GameDriver.startAtMenu();
        // Level 5 lies past the three levels open at the start, so the saved current level is
        // raised before the list is tapped.
        FlowSteps.unlockLevels(5);
        GameScreen screen = FlowSteps.openLevel(driver, 5);
        driver.runFor(4);

        int objects = 0;
        for (int col = 0; col < 8; col++) {
            for (int row = 0; row < 8; row++) {
                Tile piece = screen.inputHandler.board.getCell(col, row).piece;
                // Only kinds 14 and 15 are counted. The whole 8 by 8 board must hold exactly one
                // of them.
                if (piece != null && (piece.kind == 14 || piece.kind == 15)) {
                    objects++;
                }
            }
        }
        assertEquals(1, objects);
        // The third goal label starts at zero against a count of 2.
        assertEquals("0/2", screen.hud.goalPanel.thirdGoalLabel.text.toString());
    }

    @Test
    public void tutorialLevelOpensOnlyItsStepsCellsAndMovesOnAfterTheMove() {
        GameDriver driver = GameDriver.startAtMenu();
        // Level 2 needs no unlock because levels 1 to 3 are open at the start.
        GameScreen screen = FlowSteps.openLevel(driver, 2);
        driver.runFor(4);
        GameplayScreen board = screen.inputHandler.board;

        // Step 1 of maps/World 1/2.tutorial: four open cells, two blocked ones.
        assertTrue(screen.helpLayer.visible);
        assertEquals(4, screen.helpLayer.visibleRects.length);
        assertEquals(2, screen.helpLayer.disallowedRects.length);
        // A matching swap on the bottom row, away from the open cells, is refused.
        driver.drag(board.getCell(4, 0), board.getCell(5, 0));
        driver.runFor(2);
        // The count still reads 20, so the refused swap spent no move.
        assertEquals(20, GameSession.movesLeft);
        // The step's own swap is played and the tutorial moves on to step 2 (the bottom row).
        driver.drag(board.getCell(4, 2), board.getCell(4, 3));
        driver.runFor(3);
        // A single accepted swap takes the count from 20 to 19.
        assertEquals(19, GameSession.movesLeft);
        // Step 2 opens the bottom row, which is all 8 columns, so 8 rectangles.
        assertEquals(8, screen.helpLayer.visibleRects.length);
    }

    @Test
    public void reachingTheGoalWinsSavesTheResultAndNextOpensTheFollowingLevel() {
        GameDriver driver = GameDriver.startAtMenu();
        // Levels 1 to 3 are open from the start; level 3 is the last open one.
        GameScreen screen = FlowSteps.openLevel(driver, 3);
        driver.runFor(4);
        // swapForMatch returns false when it finds no matching swap anywhere, so this assertion
        // also checks that the board has a move.
        assertTrue(FlowSteps.swapForMatch(driver, screen));
        driver.runFor(2);
        // A single swap has been spent, so level 3 must start with 22 moves.
        assertEquals(21, GameSession.movesLeft);
        // The score goal is met through the session's score; the game's own flow does the rest.
        GameSession.lastScore = LevelHelper.currentLevel.goal;
        // The game must notice the goal on its own: waiting up to 40 s covers ending any cascade
        // and converting the moves left into points.
        FlowSteps.runUntil(driver, 40, () -> screen.findActor("win-dialog") != null);

        assertNotNull(screen.findActor("win-dialog"));
        Settings settings = GameCore.getInstance().getSettings();
        // Each move left became 1000 points before the result was saved.
        assertTrue(GameSession.lastScore >= LevelHelper.currentLevel.goal + 21 * 1000);
        assertEquals(3, settings.getStarCount("World 1", 3));
        assertEquals(GameSession.lastScore, settings.getLevelScore("World 1", 3));
        // With levels 1 and 2 not played in this test, the win count of 3 comes from this result
        // alone. The current level moves to 4, the one after level 3.
        assertEquals(3, settings.getWinLevelCount("World 1"));
        assertEquals(4, settings.getCurrentLevel());
        // The dialog counts its score up to the final score, beside the best score.
        driver.runFor(1.5f);
        assertEquals("" + GameSession.lastScore, label(screen, 7));
        assertEquals("" + GameSession.lastScore, label(screen, 5));

        // Panel child 3 of the win dialog is the next button.
        driver.tap(FlowSteps.dialogButton(screen, "win-dialog", 3));
        driver.runFor(0.5f);
        GameScreen next = (GameScreen) driver.screen();
        // A new GameScreen instance is built for the next level, not the old one reused.
        assertTrue(next != screen);
        assertEquals(4, settings.levelIndex);
        // Level 4 is a flip goal with 25 moves.
        assertEquals(ObjectiveType.MovesFlip, LevelHelper.currentLevel.type);
        assertEquals(25, GameSession.movesLeft);
        // The flip goal counts the level's bricks, both on the board and in the HUD.
        assertTrue(GameSession.brickCount > 0);
        assertEquals(GameSession.brickCount, next.hud.goalPanel.goalCount);
        assertEquals("0/" + GameSession.brickCount, next.hud.goalPanel.secondGoalLabel.text.toString());
    }

    @Test
    public void replayOnTheWinDialogStartsTheSameLevelAgain() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = FlowSteps.openLevel(driver, 1);
        driver.runFor(4);
        assertTrue(FlowSteps.swapForMatch(driver, screen));
        driver.runFor(2);
        GameSession.lastScore = LevelHelper.currentLevel.goal;
        FlowSteps.runUntil(driver, 40, () -> screen.findActor("win-dialog") != null);

        // Panel child 2 of the win dialog is replay.
        driver.tap(FlowSteps.dialogButton(screen, "win-dialog", 2));
        driver.runFor(0.5f);
        GameScreen replay = (GameScreen) driver.screen();
        assertTrue(replay != screen);
        assertEquals(1, GameCore.getInstance().getSettings().levelIndex);
        assertEquals(20, GameSession.movesLeft);
        // The score set to reach the goal does not carry over: the session score is back to 0 and
        // moves are back to 20.
        assertEquals(0, GameSession.lastScore);
    }

    @Test
    public void lastMoveWithoutTheGoalFailsAndReplayStartsTheLevelAgain() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = FlowSteps.openLevel(driver, 1);
        driver.runFor(4);
        // One move is left; a real swap spends it.
        GameSession.movesLeft = 1;
        assertTrue(FlowSteps.swapForMatch(driver, screen));
        FlowSteps.runUntil(driver, 15, () -> screen.findActor("fail-dialog") != null);

        assertNotNull(screen.findActor("fail-dialog"));
        assertNull(screen.findActor("win-dialog"));
        // A failed level records no stars.
        assertEquals(0, GameCore.getInstance().getSettings().getStarCount("World 1", 1));

        // Panel child 2 of the fail dialog is replay. The four seconds that follow cover the new
        // level's intro, so play has already started when it is checked.
        driver.tap(FlowSteps.dialogButton(screen, "fail-dialog", 2));
        driver.runFor(4);
        GameScreen replay = (GameScreen) driver.screen();
        assertTrue(replay != screen);
        assertEquals(20, GameSession.movesLeft);
        assertTrue(replay.inputHandler.isPlaying());
    }

    @Test
    public void timeLimitedLevelCountsDownAndFailsWhenTimeRunsOut() {
        GameDriver driver = GameDriver.startAtMenu();
        FlowSteps.unlockLevels(6);
        GameScreen screen = FlowSteps.openLevel(driver, 6);
        // Only 0.1 s is run, so the clock label still shows the full minute.
        driver.runFor(0.1f);

        // A timed level has no moves panel; this is the opposite of level 1, which has no time
        // bar.
        assertNull(screen.hud.movesPanel);
        assertEquals("01:00", screen.hud.timeBar.timeLabel.text.toString());
        assertEquals("2500", screen.hud.goalPanel.firstGoalLabel.text.toString());
        driver.runFor(14);
        // 14 s include the intro, and more than 5 of the 60 s must already be gone.
        assertTrue(GameSession.timeLeft < 55);
        // Up to 60 more seconds is enough for the rest of the minute to run out.
        FlowSteps.runUntil(driver, 60, () -> screen.findActor("fail-dialog") != null);

        assertNotNull(screen.findActor("fail-dialog"));
        // The label stops at 00:00 and does not show a negative time.
        assertEquals("00:00", screen.hud.timeBar.timeLabel.text.toString());
    }

    /**
     * Reads a win dialog child as a Label, using the same panel index order as dialogButton.
     */
    private static String label(GameScreen screen, int index) {
        return ((com.badlogic.gdx.scenes.scene2d.ui.Label) FlowSteps.dialogButton(screen, "win-dialog", index)).text.toString();
    }
}
